/*
 * Receives the value a page script returned, as a String.
 */
package com.by.yuquan.app.webview.base;

/**
 * 网页执行脚本后的返回值。
 */
public interface CallBackWebViewListerner {
    void callBack(String value);
}
