/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * hands out the sign-in service stand-in.
 */
package com.ali.auth.third.core;

import com.ali.auth.third.login.LoginService;

public class MemberSDK {

    private static final LoginService LOGIN_SERVICE = new LoginService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return type == LoginService.class ? (T) LOGIN_SERVICE : null;
    }
}
