/*
 * Holds the current UserInfo in a static field and three PublishSubjects, one each for user info,
 * login state and session state, behind one lazily built instance. The setters store and emit,
 * while login and logout hand data to App. login does not touch the field or emit anything, and
 * logout emits nothing by itself. Subscribers see only events sent after they subscribe.
 */
package app.events;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;

import rx.subjects.PublishSubject;

public class UserSession {

    private volatile static UserSession instance;
    private PublishSubject<Boolean> sessionStateSubject = null;
    private static UserInfo userInfo;
    private PublishSubject<UserInfo> userInfoSubject = null;
    private PublishSubject<Boolean> loginStateSubject = null;

    private UserSession() {
        userInfoSubject = PublishSubject.create();
        loginStateSubject = PublishSubject.create();
        sessionStateSubject = PublishSubject.create();
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * A false value runs logout first, so the field is already null when subscribers hear false;
     * true only emits.
     */
    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            logout();
        }
        if (loginStateSubject != null) {
            loginStateSubject.onNext(loggedIn);
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfoSubject != null) {
            userInfoSubject.onNext(this.userInfo);
        }
    }

    public rx.Observable<Boolean> observeLoginState() {
        return loginStateSubject.asObservable();
    }

    public void logout() {
        userInfo = null;
        App.clearUserInfo();
    }

    public rx.Observable<Boolean> observeSessionState() {
        return sessionStateSubject.asObservable();
    }

    /**
     * Emits true on the session state: a request was answered 401.
     */
    public void notifySessionExpired() {
        sessionStateSubject.onNext(true);
    }

    public rx.Observable<UserInfo> observeUserInfo() {
        return userInfoSubject.asObservable();
    }

    /**
     * A null argument returns at once with nothing saved.
     */
    public void login(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        App.saveUserInfo(userInfo, true);
    }

}
