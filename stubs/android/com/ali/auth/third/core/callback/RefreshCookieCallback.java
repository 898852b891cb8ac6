/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * cookie refresh result.
 */
package com.ali.auth.third.core.callback;

public interface RefreshCookieCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
