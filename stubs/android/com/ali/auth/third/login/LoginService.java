/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * the Taobao sign-in service is not here, so authorisation always fails; sign-out and cookie refresh succeed.
 */
package com.ali.auth.third.login;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.callback.RefreshCookieCallback;
import com.ali.auth.third.login.callback.LogoutCallback;

public class LoginService {

    public void auth(LoginCallback callback) {
        callback.onFailure(-1, "淘宝授权服务不可用");
    }

    public void logout(LogoutCallback callback) {
        callback.onSuccess();
    }

    public void refreshCookie(RefreshCookieCallback callback) {
        callback.onSuccess();
    }
}
