/*
 * Contract for showing and hiding a loading indicator, implemented by BaseActivity and
 * BaseFragment.
 */
package app.ui;

public interface LoadingView {


    void showLoading();

    void hideLoading();

}
