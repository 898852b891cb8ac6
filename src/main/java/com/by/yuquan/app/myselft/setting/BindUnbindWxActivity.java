/*
 * Shows whether the cached "USERINFO" profile has a WeChat openid and lets the user bind or
 * unbind. Unbinding posts type "2" at once. Binding sends a WeChat auth request, and onResume then
 * posts type "1" with the code left in WXEntryActivity's static fields. A successful request sends
 * handler message 1, which refetches the profile, stores it and sends message 0 to redraw the
 * labels.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.ShareUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

/**
 * 绑定/解绑微信：绑定要先到微信授权，回来后用授权 code 绑定。
 */
public class BindUnbindWxActivity extends BaseActivity {

	/**
	 * Codes passed as the second argument of requestBindUnbindWx: "1" binds with an auth code, "2"
	 * unbinds with an empty code.
	 */
	private static final String TYPE_BIND = "1";
	private static final String TYPE_UNBIND = "2";

	private TextView bindwx_status, bindwx_btn;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindunbindwxactivity_layout);
		setTitleName("微信绑定");
		bindwx_status = (TextView) findViewById(R.id.bindwx_status);
		bindwx_btn = (TextView) findViewById(R.id.bindwx_btn);
		bindwx_btn.setOnClickListener(this);
		// what 0 only redraws from the cache. Any other what first refetches the profile, so the
		// redraw that follows sees the new binding state.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0) {
					initView();
				} else {
					// 绑定状态变了，重新取用户信息
					LoginService.getInstance(BindUnbindWxActivity.this).getUserInfo(new ServiceCallBack() {
						@Override
						public void success(HashMap data) {
							SharedPreferencesUtils.put(BindUnbindWxActivity.this, "USERINFO", new Gson().toJson(data.get("data")));
							// The redraw goes through the handler rather than a direct initView
							// call, so it runs on the looper of the thread that created the
							// handler in onCreate.
							handler.sendEmptyMessage(0);
						}

						@Override
						public void fail(HashMap data) {
						}
					});
				}
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		initView();
		// This runs on every resume, including the return from WeChat. The code is reset to ""
		// after use so a later resume does not submit it again, because the static resp is left
		// set.
		if (WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK
				&& !"".equals(WXEntryActivity.code)) {
			request(WXEntryActivity.code, TYPE_BIND);
			WXEntryActivity.code = "";
		}
	}

	private boolean isBound() {
		try {
			// A missing pref is read as "", which Gson parses to null, so user.get throws. That
			// exception, like any parse error, is caught and counts as unbound.
			HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class);
			return !TextUtils.isEmpty(String.valueOf(user.get("wechat_openid")));
		} catch (Exception e) {
			return false;
		}
	}

	private void initView() {
		boolean bound = isBound();
		bindwx_status.setText(bound ? "已绑定微信" : "未绑定微信");
		bindwx_btn.setText(bound ? "解除绑定" : "绑定微信");
	}

	private void request(String code, String type) {
		MySelfService.getInstance(this).requestBindUnbindWx(code, type, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// A bound user is unbound straight away, with an empty code and no confirmation.
		if (isBound()) {
			request("", TYPE_UNBIND);
			return;
		}
		if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
			Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		// The auth result comes back through WXEntryActivity and is only acted on in onResume.
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_xb_live_state";
		ShareUtils.getInstance(this).getWxapi().sendReq(req);
	}
}
