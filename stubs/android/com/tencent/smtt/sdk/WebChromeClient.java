/*
 * Stand-in for Tencent X5 (TBS) WebView, not served: hands on to android.webkit.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
