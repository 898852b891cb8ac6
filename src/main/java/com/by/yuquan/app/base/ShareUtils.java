package com.by.yuquan.app.base;

import android.content.Context;

import com.by.yuquan.app.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：登录授权与分享。
 */
public class ShareUtils {

	private static ShareUtils shareUtils;
	private final Context context;
	private final IWXAPI wxapi;

	private ShareUtils(Context context) {
		this.context = context.getApplicationContext();
		String appId = this.context.getString(R.string.wx_app_id);
		wxapi = WXAPIFactory.createWXAPI(this.context, appId, true);
		wxapi.registerApp(appId);
	}

	public static ShareUtils getInstance(Context context) {
		if (shareUtils == null) {
			shareUtils = new ShareUtils(context);
		}
		return shareUtils;
	}

	public IWXAPI getWxapi() {
		return wxapi;
	}

	public boolean isWeiXinAppInstall() {
		return wxapi.isWXAppInstalled();
	}
}
