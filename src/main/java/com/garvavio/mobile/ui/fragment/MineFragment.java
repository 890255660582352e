/*
 * Profile screen that shows either the current user's details or a logged-out placeholder. It is
 * redrawn from App's cached user on every resume. While its view exists, it is also updated from
 * UserSession streams and RxBus LoginOut events. onViewClicked routes taps: settings always opens,
 * any other tap opens the login screen while logged out, and otherwise the tap opens the matching
 * page or posts a logout. MineFragment_ViewBinding fills the view fields.
 */
package com.garvavio.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.events.UserSession;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.LoginOut;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.CollectActivity;
import com.garvavio.mobile.ui.activity.FansActivity;
import com.garvavio.mobile.ui.activity.FollowActivity;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.NickNameActivity;
import com.garvavio.mobile.ui.activity.NoticeActivity;
import com.garvavio.mobile.ui.activity.PasswordActivity;
import com.garvavio.mobile.ui.activity.ReplyActivity;
import com.garvavio.mobile.ui.activity.SettingsActivity;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.RxBus;
import com.trello.rxlifecycle2.android.FragmentEvent;

import rx.Subscription;

public class MineFragment extends BaseFragment {

    View viewRedDot;
    ImageView ivHead;
    ImageView ivNotice;
    TextView tvName;
    TextView tvSign;
    TextView tvPost;
    TextView tvReply;
    TextView tvFollow;
    TextView tvFans;
    TextView btnOut;

    Subscription infoSubscription;
    Subscription loginStateSubscription;

    public void onViewClicked(View view) {
        // Settings is checked before the login gate, so it stays reachable while logged out.
        if (view.getId() == R.id.tv_settings) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            return;
        }
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Once logged in, any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btn: // 退出登录
                logout();
                break;
            case R.id.tv_collect: // 收藏
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            // The avatar and the account row open the same page.
            case R.id.iv_head:
            case R.id.tv_account: // 账号信息
                startActivity(new Intent(getActivity(), NickNameActivity.class));
                break;
            case R.id.tv_password: // 修改密码
                startActivity(new Intent(getActivity(), PasswordActivity.class));
                break;
            case R.id.ll_reply:
                startActivity(new Intent(getActivity(), ReplyActivity.class));
                break;
            case R.id.ll_fans: // 粉丝
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
            case R.id.ll_follow: // 关注
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.iv_notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Both subscriptions are kept in fields so onDestroyView() can release them. They deliver on the main
        // thread because their handlers touch views.
        infoSubscription = UserSession.getInstance().observeUserInfo()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserInfoAction(this));

        loginStateSubscription = UserSession.getInstance().observeLoginState()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoginStateAction(this));
    }

    @Override
    public void afterCreateView() {
        // This RxBus stream is RxJava 2 and is released by bindUntilEvent(DESTROY_VIEW). The
        // UserSession streams are RxJava 1 and are released by hand in onDestroyView. Each stream
        // uses its own library's main-thread scheduler.
        RxBus.getDefault().toObservable(LoginOut.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(out -> showLoggedOutState());
    }

    /**
     * Nothing is fetched here; content comes from onResume and the subscriptions.
     */
    @Override
    public void loadData() {
    }

    private void logout() {
        // Bound to DESTROY rather than DESTROY_VIEW, and this fragment is passed twice to
        // LogoutCallback.
        HttpRequest.post("user/logout")
                .asObject(String.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new LogoutCallback(this, this));
    }

    /**
     * Resets every profile view to its logged-out form: a placeholder avatar, a login label, an
     * empty signature and zero counters, with the notice icon, red dot and logout button hidden.
     * It touches bound views, so it must run only while the view exists.
     */
    final void showLoggedOutState() {
        ImageLoader.load(getContext(), "", ivHead, R.mipmap.none_avatar, R.mipmap.none_avatar);
        tvName.setText("登录");
        tvSign.setText("");
        tvPost.setText("0");
        tvReply.setText("0");
        tvFollow.setText("0");
        tvFans.setText("0");
        ivNotice.setVisibility(View.GONE);
        viewRedDot.setVisibility(View.GONE);
        btnOut.setVisibility(View.GONE);
    }

    void showUserInfo(UserInfo info) {
        // A null user leaves the current display as it is rather than switching to the logged-out
        // form.
        if (info == null) return;
        ImageLoader.load(getContext(), info.avatarUrl, ivHead, R.mipmap.none_avatar, R.mipmap.none_avatar);
        tvName.setText(info.nickname);

        String sign = info.signature;
        // A signature of "{}" is treated like an empty one and replaced with the default text.
        if (TextUtils.isEmpty(sign) || "{}".equals(sign)) {
            sign = "用户惜字如金，没有留下信息";
        }
        tvSign.setText(sign);
        tvPost.setText(info.articleCount);
        tvReply.setText(info.commentCount);
        tvFollow.setText(info.followCount);
        tvFans.setText(info.fansCount);
        // The notice icon, red dot and logout button hidden by showLoggedOutState come back.
        ivNotice.setVisibility(View.VISIBLE);
        viewRedDot.setVisibility(View.VISIBLE);
        btnOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null cached user is treated as logged out. The screen is rebuilt from App's cached
        // user every time onResume() runs.
        UserInfo info = App.getUserInfo();
        if (info != null) {
            showUserInfo(info);
        } else {
            showLoggedOutState();
        }
    }

    @Override
    public void onDestroyView() {
        // Null checks cover onDestroyView() running when initView never set the subscriptions. They are
        // released before super.onDestroyView().
        if (infoSubscription != null) {
            infoSubscription.unsubscribe();
        }
        if (loginStateSubscription != null) {
            loginStateSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
