/*
 * Lets the user reset the password with an SMS code. The phone field is prefilled from the cached
 * profile's "mobile". The code button starts a CountDownTime that drives this screen's handler and
 * triggers the SMS request, and submit sends phone, code and new password to reSetPWD. Handler
 * what 0 shows arg1 seconds on the button, 1 restores its label, and 2 confirms success and closes
 * the screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 修改密码：手机验证码 + 新密码。
 */
public class ChangePWDActivity extends BaseActivity {

	@BindView(R.id.userPhone)
	public EditText userOldPhone;
	@BindView(R.id.userYZM)
	public EditText userYZM;
	@BindView(R.id.userNewPWD)
	public EditText userNewPWD;
	@BindView(R.id.getYzmBtn)
	public TextView getYzmBtn;

	private Handler handler;
	private CountDownTime countdowntime = new CountDownTime();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepwdactivity_layout);
		unbinder = ButterKnife.bind(this);
		setTitleName("修改密码");
		// A missing or unparsable profile leaves the phone field empty, and the exception is
		// dropped.
		try {
			HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class);
			userOldPhone.setText(String.valueOf(user.get("mobile")));
		} catch (Exception e) {
		}
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						getYzmBtn.setText(msg.arg1 + "S");
						break;
					case 1:
						getYzmBtn.setText("获取验证码");
						break;
					case 2:
						Toast.makeText(ChangePWDActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
						finish();
						break;
				}
				return false;
			}
		});
	}

	@OnClick(R.id.getYzmBtn)
	public void getYzmBtn(View v) {
		// final so the execute callback below can capture it. An empty number stops before any
		// countdown starts.
		final String mobile = userOldPhone.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// CountDownTime decides when execute runs. The handler it receives updates the button
		// label through messages 0 and 1.
		countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
			@Override
			public void execute() {
				LoginService.getInstance(ChangePWDActivity.this).getSmsCode(mobile, LoginService.SMS_TYPE_UPDATE);
			}
		});
	}

	@OnClick(R.id.submit)
	public void submit() {
		String password = userNewPWD.getText().toString();
		// The new password is given for both password arguments, so the screen needs no separate
		// confirmation field. On failure nothing happens and the screen stays open.
		LoginService.getInstance(this).reSetPWD(userOldPhone.getText().toString().trim(), userYZM.getText().toString().trim(),
				password, password, new ServiceCallBack() {
					@Override
					public void success(HashMap msg) {
						handler.sendEmptyMessage(2);
					}

					@Override
					public void fail(HashMap msg) {
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown started in getYzmBtn so it no longer posts to this screen's handler
		// once it is destroyed.
		countdowntime.stop();
		super.onDestroy();
	}
}
