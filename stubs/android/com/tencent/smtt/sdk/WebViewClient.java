/*
 * Stand-in for Tencent X5 (TBS) WebView, not served: hands on to android.webkit.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
