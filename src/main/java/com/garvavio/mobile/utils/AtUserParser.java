/*
 * Builds one UserModel per "@name" mention found in a text and sets only its user name. Repeated
 * mentions of the same name give separate entries.
 */
package com.garvavio.mobile.utils;

import android.content.Context;

import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the users mentioned in a text as "@name", the name ending at a blank, "@" or "#".
 */
public class AtUserParser {

    /**
     * A name is one or more characters other than whitespace, "@" or "#". "a@b@c" yields b and c,
     * and a lone "@" yields nothing.
     */
    private static final Pattern AT_USER = Pattern.compile("@([^\\s@#]+)");

    /**
     * In order of appearance, e.g. "hi @Tom and @Ann " gives Tom and Ann. A null text gives an
     * empty list.
     */
    public static ArrayList<UserModel> parseAtUsers(Context context, String text) {
        ArrayList<UserModel> users = new ArrayList<>();
        if (text == null) {
            return users;
        }
        Matcher matcher = AT_USER.matcher(text);
        // Each find resumes after the previous match, so mentions never overlap.
        while (matcher.find()) {
            UserModel user = new UserModel();
            user.setUser_name(matcher.group(1));
            users.add(user);
        }
        return users;
    }
}
