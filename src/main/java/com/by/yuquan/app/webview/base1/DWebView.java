/*
 * An X5 WebView that turns on JavaScript and DOM storage and exposes a DWebView1.Bridge under
 * Bridge.NAME. addJavascriptObject registers an API object on that bridge under a namespace.
 */
package com.by.yuquan.app.webview.base1;

import android.content.Context;
import android.util.AttributeSet;

import com.by.yuquan.app.webview.google.DWebView1;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView 加上与 DWebView1 相同的 JS 桥。
 */
public class DWebView extends WebView {

    /**
     * There is one bridge per view, registered once in the constructor, so later
     * addJavascriptObject calls add to the same interface.
     */
    private final DWebView1.Bridge bridge = new DWebView1.Bridge();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(bridge, DWebView1.Bridge.NAME);
    }

    public void addJavascriptObject(Object api, String namespace) {
        bridge.add(api, namespace);
    }
}
