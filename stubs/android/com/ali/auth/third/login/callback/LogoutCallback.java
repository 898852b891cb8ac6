/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * sign-out result.
 */
package com.ali.auth.third.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
