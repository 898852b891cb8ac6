/*
 * Login screen with four modes sharing one form: password login, SMS login, registration and
 * password reset, plus WeChat login. setMode shows the fields each mode uses and renames the
 * submit button. onClick switches modes, requests SMS codes through a countdown, or submits the
 * form. Every response comes back as a message to one handler. The handler saves the session,
 * hands an unbound WeChat user to BindWxActivity, or returns to password mode after a register or
 * reset. WeChat authorization is picked up in onResume from WXEntryActivity's static fields.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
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
import com.by.yuquan.app.base.ShareUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

/**
 * 登录页：手机号+密码、手机号+验证码登录，注册，找回密码，微信登录。
 */
public class LoginSelectActivity extends BaseActivity {

	/**
	 * These values also index the submit button names in setMode, so they must stay 0 to 3.
	 */
	private static final int MODE_PASSWORD = 0;
	private static final int MODE_SMS = 1;
	private static final int MODE_REGISTER = 2;
	private static final int MODE_RESET = 3;

	private int mode = MODE_PASSWORD;
	private EditText login_mobile, login_password, login_repassword, login_smscode, login_invite;
	private TextView login_getsms, login_submit;
	private View login_password_layout, login_repassword_layout, login_sms_layout, login_invite_layout;
	private CountDownTime countDownTime = new CountDownTime();
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginselect_layout);
		setTitleName("登录");
		login_mobile = (EditText) findViewById(R.id.login_mobile);
		login_password = (EditText) findViewById(R.id.login_password);
		login_repassword = (EditText) findViewById(R.id.login_repassword);
		login_smscode = (EditText) findViewById(R.id.login_smscode);
		login_invite = (EditText) findViewById(R.id.login_invite);
		login_getsms = (TextView) findViewById(R.id.login_getsms);
		login_submit = (TextView) findViewById(R.id.login_submit);
		login_password_layout = findViewById(R.id.login_password_layout);
		login_repassword_layout = findViewById(R.id.login_repassword_layout);
		login_sms_layout = findViewById(R.id.login_sms_layout);
		login_invite_layout = findViewById(R.id.login_invite_layout);
		int[] ids = {R.id.login_mode_pwd, R.id.login_mode_sms, R.id.login_mode_register, R.id.login_mode_reset,
				R.id.login_getsms, R.id.login_submit, R.id.login_wx};
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
		initHandler();
		setMode(MODE_PASSWORD);
	}

	private void initHandler() {
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Messages 0 and 1 come through countDownTime. 0 shows arg1 seconds and disables
				// the button so a second request cannot start; 1 restores the button. 2 is a
				// login, 3 is a WeChat account with no phone, and 4 is a register or reset success
				// carrying its toast text.
				switch (msg.what) {
					case 0:
						login_getsms.setText(msg.arg1 + "S");
						login_getsms.setEnabled(false);
						break;
					case 1:
						login_getsms.setText("获取验证码");
						login_getsms.setEnabled(true);
						break;
					case 2:
						saveSession(LoginSelectActivity.this, (HashMap) msg.obj);
						Toast.makeText(LoginSelectActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
						finish();
						break;
					case 3:
						// The WeChat data from the response goes to BindWxActivity as "obj", and
						// this page closes.
						Intent intent = new Intent(LoginSelectActivity.this, BindWxActivity.class);
						intent.putExtra("obj", (HashMap) msg.obj);
						startActivity(intent);
						finish();
						break;
					case 4:
						Toast.makeText(LoginSelectActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
						setMode(MODE_PASSWORD);
						break;
				}
				return false;
			}
		});
	}

	/**
	 * 保存登录返回的用户信息、token 和 uid
	 */
	static void saveSession(Context context, HashMap user) {
		SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(user));
		// String.valueOf stores the text "null" when "token" or "uid" is missing.
		SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(user.get("token")));
		SharedPreferencesUtils.put(context, "USERID", String.valueOf(user.get("uid")));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从微信授权回来后用 code 登录
		if (WXEntryActivity.resp != null && WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK
				&& !"".equals(WXEntryActivity.code)) {
			// Code "0" means the account is known and logs in; any other code sends the data on to
			// be bound to a phone number.
			LoginService.getInstance(this).weiLogin(WXEntryActivity.code, new ServiceCallBack() {
				@Override
				public void success(HashMap msg) {
					Message message = new Message();
					message.what = "0".equals(String.valueOf(msg.get("code"))) ? 2 : 3;
					message.obj = msg.get("data");
					handler.sendMessage(message);
				}

				@Override
				public void fail(HashMap msg) {
				}
			});
			// Cleared at once so a later onResume does not send the same code again.
			WXEntryActivity.code = "";
		}
	}

	/**
	 * Fields shown per mode: password mode shows the password only; SMS mode shows the code only;
	 * register shows password, code, repeated password and invite; reset shows the same without
	 * invite.
	 */
	private void setMode(int mode) {
		this.mode = mode;
		login_password_layout.setVisibility(mode == MODE_SMS ? View.GONE : View.VISIBLE);
		login_sms_layout.setVisibility(mode == MODE_PASSWORD ? View.GONE : View.VISIBLE);
		login_repassword_layout.setVisibility(mode >= MODE_REGISTER ? View.VISIBLE : View.GONE);
		login_invite_layout.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
		String[] names = {"登录", "登录", "注册", "重置密码"};
		// mode indexes names directly, so it must be 0 to 3.
		login_submit.setText(names[mode]);
	}

	@Override
	public void onClick(View v) {
		String mobile = login_mobile.getText().toString().trim();
		switch (v.getId()) {
			case R.id.login_mode_pwd:
				setMode(MODE_PASSWORD);
				break;
			case R.id.login_mode_sms:
				setMode(MODE_SMS);
				break;
			case R.id.login_mode_register:
				setMode(MODE_REGISTER);
				break;
			case R.id.login_mode_reset:
				setMode(MODE_RESET);
				break;
			case R.id.login_getsms:
				if (TextUtils.isEmpty(mobile)) {
					Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
					return;
				}
				final String smsMobile = mobile;
				// Password mode also falls through to LOGIN, even though its code field is hidden.
				final String type = mode == MODE_REGISTER ? LoginService.SMS_TYPE_REGISTER
						: mode == MODE_RESET ? LoginService.SMS_TYPE_RESET : LoginService.LOGIN;
				countDownTime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
					@Override
					public void execute() {
						LoginService.getInstance(LoginSelectActivity.this).getSmsCode(smsMobile, type);
					}
				});
				break;
			case R.id.login_submit:
				submit(mobile);
				break;
			case R.id.login_wx:
				// ShareUtils supplies the WeChat API; when the app is not installed, only a toast
				// is shown.
				if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
					Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
					return;
				}
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_xb_live_state";
				// The result arrives through WXEntryActivity and is handled in onResume when this
				// page comes back to the front.
				ShareUtils.getInstance(this).getWxapi().sendReq(req);
				break;
		}
	}

	private void submit(String mobile) {
		// The password is not trimmed, unlike the mobile number and the code.
		String password = login_password.getText().toString();
		String smsCode = login_smscode.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		LoginService service = LoginService.getInstance(this);
		if (mode == MODE_PASSWORD || mode == MODE_SMS) {
			// Only the field for the current mode is sent; the other goes as an empty string.
			service.login(mobile, mode == MODE_PASSWORD ? password : "", mode == MODE_SMS ? smsCode : "", new ServiceCallBack() {
				@Override
				public void success(HashMap msg) {
					// The data goes to the handler, which stores it as the session and closes the
					// page.
					Message.obtain(handler, 2, msg.get("data")).sendToTarget();
				}

				@Override
				public void fail(HashMap msg) {
				}
			});
		} else if (mode == MODE_REGISTER) {
			// Both password fields are sent as typed; nothing here compares them.
			service.register(mobile, smsCode, login_invite.getText().toString().trim(), password,
					login_repassword.getText().toString(), doneCallBack("注册成功，请登录"));
		} else {
			service.reSetPWD(mobile, smsCode, password, login_repassword.getText().toString(), doneCallBack("密码已重置，请登录"));
		}
	}

	/**
	 * Shared by register and reset. On success it posts message 4 with the text; the handler shows
	 * it as a toast and switches back to password mode so the user can log in.
	 */
	private ServiceCallBack doneCallBack(final String text) {
		return new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				Message.obtain(handler, 4, text).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
			}
		};
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so it no longer posts to this page's handler after the page is gone.
		countDownTime.stop();
		super.onDestroy();
	}
}
