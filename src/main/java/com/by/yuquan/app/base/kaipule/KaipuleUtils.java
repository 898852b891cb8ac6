/*
 * Opens a link in the app named by JD_PACKAGE when that app can handle it. Otherwise the link
 * opens in AutoTitleWebViewActivity1, passed in the "url" extra.
 */
package com.by.yuquan.app.base.kaipule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

/**
 * 京东链接：装了京东 App 就在京东里打开，否则在网页里打开。
 */
public class KaipuleUtils {

	private static final String JD_PACKAGE = "com.jingdong.app.mall";
	private static KaipuleUtils kaipuleUtils;
	private Context context;

	public static KaipuleUtils getInstance(Context context) {
		if (kaipuleUtils == null) {
			kaipuleUtils = new KaipuleUtils();
		}
		// The shared instance keeps the context of the latest caller, and openUrlToApp starts
		// activities from that context.
		kaipuleUtils.context = context;
		return kaipuleUtils;
	}

	public void openUrlToApp(String url) {
		Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(JD_PACKAGE);
		// resolveActivity returns null when that package is not installed or has no matching
		// activity.
		if (app.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(app);
			return;
		}
		Intent web = new Intent(context, AutoTitleWebViewActivity1.class);
		web.putExtra("url", url);
		context.startActivity(web);
	}
}
