/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * sign-in result.
 */
package com.ali.auth.third.core.callback;

public interface LoginCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
