/*
 * Opens the inherited web page screen, but first turns on remote debugging of page content; the
 * setting is static, so it applies to every WebView in the process.
 */
package com.by.yuquan.app.webview.google;

import android.os.Bundle;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

/**
 * 调试用：打开输入的网址，可用 Chrome 调试网页；extra url。
 */
public class TestWebViewActiuvity1 extends AutoTitleWebViewActivity1 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DWebView1.setWebContentsDebuggingEnabled(true);
	}
}
