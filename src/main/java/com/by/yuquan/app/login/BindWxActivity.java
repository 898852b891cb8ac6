/*
 * Links a new WeChat login to a phone number; the "obj" extra carries access_token and openid from
 * the WeChat login. The code button starts a countdown that requests an SMS, and submit sends all
 * fields to bindWeixin. On response code "0", the returned data is stored through
 * LoginSelectActivity.saveSession and the page closes.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.CountDownTime;

import java.util.HashMap;

/**
 * 新微信用户绑定手机号，extra obj 为微信登录返回的 access_token、openid。
 */
public class BindWxActivity extends BaseActivity {

	private EditText bind_mobile, bind_smscode, bind_invite;
	private TextView bind_getsms;
	private HashMap obj;
	/**
	 * Receives this page's handler. This class posts only message 2 itself, so messages 0 and 1
	 * arrive through this countdown.
	 */
	private CountDownTime countDownTime = new CountDownTime();
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindwx_layout);
		setTitleName("绑定手机号");
		obj = (HashMap) getIntent().getSerializableExtra("obj");
		bind_mobile = (EditText) findViewById(R.id.bind_mobile);
		bind_smscode = (EditText) findViewById(R.id.bind_smscode);
		bind_invite = (EditText) findViewById(R.id.bind_invite);
		bind_getsms = (TextView) findViewById(R.id.bind_getsms);
		bind_getsms.setOnClickListener(this);
		findViewById(R.id.bind_submit).setOnClickListener(this);
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// 0 shows arg1 with an S suffix, 1 restores the button text, and 2 saves the
				// session and finishes.
				switch (msg.what) {
					case 0:
						bind_getsms.setText(msg.arg1 + "S");
						break;
					case 1:
						bind_getsms.setText("获取验证码");
						break;
					case 2:
						LoginSelectActivity.saveSession(BindWxActivity.this, (HashMap) msg.obj);
						finish();
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		final String mobile = bind_mobile.getText().toString().trim();
		// Both buttons need a mobile number, so this check comes before the id test.
		if (TextUtils.isEmpty(mobile)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (v.getId() == R.id.bind_getsms) {
			countDownTime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
				@Override
				public void execute() {
					// The request is passed to countDownTime, which decides when execute runs.
					LoginService.getInstance(BindWxActivity.this).getSmsCode(mobile, LoginService.BING);
				}
			});
		} else if (v.getId() == R.id.bind_submit) {
			LoginService.getInstance(this).bindWeixin(mobile, bind_smscode.getText().toString().trim(),
					bind_invite.getText().toString().trim(), String.valueOf(obj.get("access_token")),
					String.valueOf(obj.get("openid")), new ServiceCallBack() {
						@Override
						public void success(HashMap msg) {
							// Any other code leaves the page open with no message.
							if ("0".equals(String.valueOf(msg.get("code")))) {
								Message.obtain(handler, 2, msg.get("data")).sendToTarget();
							}
						}

						@Override
						public void fail(HashMap msg) {
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		// Stopped before the activity is destroyed, so the countdown no longer drives this page's
		// handler.
		countDownTime.stop();
		super.onDestroy();
	}
}
