/*
 * Receives results from the WeChat open SDK. Every intent, first or new, is passed to
 * handleIntent, which calls onResp. The last response and the code of a successful authorization
 * are kept in static fields for the screen that started the request, and the activity then closes.
 */
package com.by.yuquan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.by.yuquan.app.base.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：保存授权结果，由发起授权的页面在 onResume 里读取。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static, so it outlives this activity and keeps its value until the next response overwrites
	 * it.
	 */
	public static BaseResp resp;
	/**
	 * Set only on a successful authorization response; a failed or cancelled one leaves the
	 * previous code in place.
	 */
	public static String code = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareUtils.getInstance(this).getWxapi().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent current when an existing instance is reused.
		setIntent(intent);
		ShareUtils.getInstance(this).getWxapi().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		resp = baseResp;
		if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
			code = ((SendAuth.Resp) baseResp).code;
		}
		finish();
	}
}
