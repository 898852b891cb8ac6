/*
 * The same web page screen with its title bar hidden.
 */
package com.by.yuquan.app.webview;

/**
 * 没有标题栏的整页网页（H5 路由页面）；extra url。
 */
public class AutoWebViewActivity1 extends AutoTitleWebViewActivity1 {

	@Override
	protected boolean showTitle() {
		return false;
	}
}
