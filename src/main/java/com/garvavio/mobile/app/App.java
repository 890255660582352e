/*
 * Keeps the current user in one of two places, chosen by the REMEMBER flag: SpUtil as JSON, or the
 * static field. getUserInfo reads whichever place the flag names, and isLoggedIn only checks the
 * result for null.
 */
package com.garvavio.mobile.app;

import com.alibaba.fastjson.JSON;
import com.garvavio.mobile.bean.LoginOut;
import com.garvavio.mobile.bean.UserInfo;
import com.melnozo.utils.JsonUtils;
import com.melnozo.utils.RxBus;
import com.melnozo.utils.SpUtil;

/**
 * The logged-in user. A remembered user is kept in SpUtil and survives a restart; any other
 * user lives only as long as the process.
 */
public class App {
    private static final String REMEMBER = "remember_token";
    private static final String USER = "user_info";

    private static UserInfo userInfo;

    public static UserInfo getUserInfo() {
        if (SpUtil.getBoolean(REMEMBER, false))
            return JsonUtils.parseObject(SpUtil.getString(USER), UserInfo.class);
        return userInfo;
    }

    public static void saveUserInfo(UserInfo user, boolean remember) {
        SpUtil.put(REMEMBER, remember);
        SpUtil.put(USER, remember ? JSON.toJSONString(user) : "");
        // Only one place holds the user. Remembering clears the field, and not remembering clears
        // the stored JSON.
        userInfo = remember ? null : user;
    }

    public static boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public static boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    public static void clearUserInfo() {
        // REMEMBER is left as it was.
        SpUtil.put(USER, "");
        userInfo = null;
    }

    public static void logout() {
        clearUserInfo();
        // Posted only after the user is cleared.
        RxBus.getDefault().post(new LoginOut());
    }
}
