/*
 * Loads the url extra into a DWebView1 with a JS object registered, shows each received page title
 * in the title bar, and lets the back key move through web history before leaving. Subclasses hide
 * the title bar by overriding showTitle.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;
import com.by.yuquan.app.webview.google.DWebView1;

/**
 * 网页，标题栏显示网页标题；extra url。网页可通过 JS 桥调用 WebViewBaseObject1。
 */
public class AutoTitleWebViewActivity1 extends BaseActivity {

	public DWebView1 webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autotitlewebviewactivity1_layout);
		webView = (DWebView1) findViewById(R.id.webView);
		// The title stays blank until the page reports its own through onReceivedTitle.
		setTitleName("");
		findViewById(R.id.titleBar).setVisibility(showTitle() ? View.VISIBLE : View.GONE);
		// Remote WebView debugging follows the app's AppApplication.ISDUG flag.
		DWebView1.setWebContentsDebuggingEnabled(AppApplication.ISDUG);
		webView.addJavascriptObject(new WebViewBaseObject1(this), null);
		// A plain WebViewClient keeps link navigation inside this WebView instead of opening a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				setTitleName(title);
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	protected boolean showTitle() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first goes back in the page history; only when there is none does the
		// activity handle it.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
