/*
 * Base activity: onCreate registers it in ActivityStack, sets the content from getLayoutId, binds
 * views with ButterKnife, then calls initData and initExtra, and onDestroy unregisters it.
 * setContentView also styles the status bar, the overridden start and finish methods play slide
 * animations, and a single LoadingDialog is created on demand and dropped on hide.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.melnozo.utils.KeyboardUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.utils.UiUtils;

import app.core.AnimRes;
import app.activity.ActivityStack;
import app.ui.LoadingView;
import app.ui.loading.LoadingDialog;
import app.lifecycle.ui.base.components.LifecycleActivity;

public abstract class BaseActivity extends LifecycleActivity implements LoadingView {


    public AppCompatActivity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the installed
        // content.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initExtra();
    }


    protected boolean isFitsSystemWindows() {
        return true;
    }

    protected int getStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    public void setContentView(View view) {
        view.setFitsSystemWindows(isFitsSystemWindows());
        super.setContentView(view);
        if (isFitsSystemWindows()) {
            // With fits-system-windows on, the status bar is tinted with getStatusBarColor (white
            // by default); otherwise it is made transparent so the content can draw under it.
            UiUtils.setStatusBarColor(this, ContextCompat.getColor(getApplication(), getStatusBarColor()));
        } else {
            UiUtils.setTransparentStatusBar(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates getLayoutId() whatever layoutResID is, then routes through the View overload,
        // so overrides of that overload, such as the title-bar wrapper, also apply to layouts set
        // by id.
        setContentView(getLayoutInflater().inflate(getLayoutId(), null));
    }


    public abstract void initData(Bundle savedInstanceState);


    public void initExtra() {
    }


    public void showToast(String text) {
        if (!isFinishing()) {
            ToastUtils.show(text);
        }
    }

    public abstract int getLayoutId();


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(AnimRes.activity_right_enter, AnimRes.activity_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(AnimRes.activity_right_enter, AnimRes.activity_left_out);
    }

    @Override
    public void finish() {
        KeyboardUtils.hideSoftInput(this);
        hideLoading();
        super.finish();
        overridePendingTransition(0, AnimRes.activity_right_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }


    private LoadingDialog loadingDialog;

    public void showLoadingDialog(String msg, boolean canCancel) {

        // The cancelable flag takes effect only when the dialog is created; later calls reuse the
        // existing dialog until hideLoading clears it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, canCancel);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(msg);
    }


    @Override
    public void showLoading() {
        showLoadingDialog(null, true);
    }


    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so the next show builds a new dialog with that call's
        // cancelable flag.
        loadingDialog = null;
    }
}
