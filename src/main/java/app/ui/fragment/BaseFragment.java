/*
 * Fragment base that keeps its inflated root when the view is re-created. The first onCreateView
 * inflates getLayoutId, binds with ButterKnife and calls initView, while later calls detach the
 * kept root from its old parent and bind it again. onResume calls loadData once, or on every
 * resume when isLazyLoad is true, and loading calls go to the host when it is a BaseActivity.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.LoadingView;
import app.ui.base.BaseActivity;
import app.lifecycle.ui.base.components.LifecycleFragment;

public abstract class BaseFragment extends LifecycleFragment implements LoadingView{


    protected View rootView;

    protected Activity activity;

    private boolean isDataLoaded;

    private Unbinder unbinder;


    private boolean isViewCreated;

    private boolean isViewDestroyed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached host for the loading calls; it is null after onDetach, so those calls do nothing
        // then.
        activity = getActivity();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected boolean isLazyLoad(){
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isDataLoaded is set before loadData, so the first resume loads and later resumes reload
        // only when isLazyLoad returns true.
        if(!isDataLoaded||isLazyLoad()){
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        isViewCreated = true;
        isViewDestroyed = false;
        if (rootView == null) {
            // Inflated without a parent; the fragment framework attaches the returned view to the
            // container.
            rootView = inflater.inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this, rootView);
            initView(rootView, savedInstanceState);
        } else {
            ViewGroup parentGroup = (ViewGroup) rootView.getParent();
            // A kept root may still belong to the previous container, and a view that has a parent
            // cannot be added to another.
            if (parentGroup != null) {
                parentGroup.removeView(rootView);
            }
            // Bound again to the same views of the kept root; the binding ends in onDestroy.
            unbinder = ButterKnife.bind(this, rootView);
        }
        afterCreateView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        isViewDestroyed = true;
        super.onDestroyView();
    }

    /**
     * The root view is kept for the next onCreateView, so its bound views stay set until the
     * fragment itself goes: a reply that lands while the view is away fills the kept views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected abstract int getLayoutId();


    public void afterCreateView() {}

    public abstract void loadData();

    public void showLoadingDialog(String msg, boolean canCancel) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog(msg, canCancel);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(null, true);
    }

    @Override
    public void hideLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }


}
