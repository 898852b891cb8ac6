/*
 * Opens the screen for a server-supplied link path. The private constructor fills one route table
 * once, and getInstance creates the single instance on its first call and returns it afterwards.
 * startActivity looks the link's url up in that table. On a hit it opens the mapped activity
 * directly; otherwise it opens a web view at the base HTML url with the path appended.
 */
package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.component.model.Linked;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.app.myselft.CustomerServiceActivity;
import com.by.yuquan.app.myselft.MyCollectionActivity;
import com.by.yuquan.app.myselft.MyFootprintActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.fans.MyFansActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.setting.BindUnbindWxActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * 服务器配置的链接按路由打开页面；没有对应页面的路由打开 H5 页面。
 */
public class ActivityManager {

	/**
	 * Created by the first getInstance call and null until then.
	 */
	private static ActivityManager activityManager;
	/**
	 * Keys match exactly, so "/home" matches but "/home/" or "/home?x=1" does not and falls
	 * through to the web view.
	 */
	private final HashMap<String, Class> routes = new HashMap<>();

	private ActivityManager() {
		routes.put("/home", MainTabAcitivity.class);
		routes.put("/search", HomeMainSearchActivity.class);
		routes.put("/info", SettingMainActivity.class);
		routes.put("/wxbind", BindUnbindWxActivity.class);
		routes.put("/collection", MyCollectionActivity.class);
		routes.put("/footprint", MyFootprintActivity.class);
		routes.put("/fans", MyFansActivity.class);
		routes.put("/orders", MyOrderMainActivity.class);
		routes.put("/about", AboutActivity.class);
		routes.put("/service", CustomerServiceActivity.class);
		routes.put("/exchange", ExchangeMainActivity.class);
		routes.put("/webtest", TestWebViewActiuvity.class);
	}

	public static ActivityManager getInstance() {
		if (activityManager == null) {
			activityManager = new ActivityManager();
		}
		return activityManager;
	}

	public void startActivity(Context context, Linked linked) {
		String route = linked.getUrl();
		Intent intent;
		// Example: url "/fans" opens MyFansActivity, while url "/rank" opens AutoWebViewActivity1
		// with BASE_HTML_URL + "/rank" as its "url" extra.
		if (routes.containsKey(route)) {
			intent = new Intent(context, routes.get(route));
		} else {
			intent = new Intent(context, AutoWebViewActivity1.class);
			intent.putExtra("url", Url.getInstance().BASE_HTML_URL + route);
		}
		context.startActivity(intent);
	}
}
