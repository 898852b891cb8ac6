/*
 * Settings screen that renders the cached "USERINFO" profile, the Taobao auth status and the cache
 * size, and opens sub-screens for editing. onResume redraws from the cache at once, then refetches
 * the profile and passes it to handler message 3, which saves and redraws it. Worker threads and
 * network callbacks report back through the same handler. Logout removes the stored token, profile
 * and user id, then finishes.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.core.callback.LoginCallback;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.aliBaichuan.BaiChuanUtils;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

/**
 * 设置：个人信息、账号绑定、版本、缓存、退出登录。
 */
public class SettingMainActivity extends BaseActivity {

	@BindView(R.id.right_text_layout)
	public LinearLayout right_text_layout;
	@BindView(R.id.right_text)
	public TextView right_text;
	@BindView(R.id.userid)
	public TextView userid;
	@BindView(R.id.nicheng_text)
	public TextView nicheng_text;
	@BindView(R.id.wxNumber_text)
	public TextView wxNumber_text;
	@BindView(R.id.user_logo)
	public ImageView user_logo;
	@BindView(R.id.totalcachesize)
	public TextView totalcachesize;
	@BindView(R.id.weixin_right_txt)
	public TextView weixin_right_txt;
	@BindView(R.id.bingding_zfb_txt)
	public TextView bingding_zfb_txt;
	@BindView(R.id.zfbNumber_text)
	public TextView zfbNumber_text;
	@BindView(R.id.weixin_binding_right_txt)
	public TextView weixin_binding_right_txt;
	@BindView(R.id.versionName)
	public TextView versionName;
	@BindView(R.id.taobao_shouquan)
	public TextView taobao_shouquan;
	@BindView(R.id.realname_label)
	public TextView realname_label;
	@BindView(R.id.realname_text)
	public TextView realname_text;
	@BindView(R.id.changeRealname)
	public TextView changeRealname;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingmainactivity_layout);
		unbinder = ButterKnife.bind(this);
		setTitleName("设置");
		versionName.setText(AppUtils.getVerName(this));
		// what 0 redraws, 1 puts obj into the Taobao auth label, 2 toasts obj, and 3 stores obj as
		// the new profile JSON and redraws.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						initView();
						break;
					case 1:
						taobao_shouquan.setText(String.valueOf(msg.obj));
						break;
					case 2:
						Toast.makeText(SettingMainActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
						break;
					case 3:
						// 已退出登录时不再写回用户信息
						if (!isFinishing()) {
							SharedPreferencesUtils.put(SettingMainActivity.this, "USERINFO", new Gson().toJson(msg.obj));
							initView();
						}
						break;
				}
				return false;
			}
		});
		// Asks for the Taobao auth status once per creation. Only status "1" shows as authorized;
		// any other value shows as unauthorized.
		GoodService.getInstance(this).getTbAuth(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				HashMap data = (HashMap) msg.get("data");
				Message.obtain(handler, 1, "1".equals(String.valueOf(data.get("status"))) ? "已授权" : "未授权").sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Draws the cached data right away so the screen is filled while the refetch below is in
		// flight.
		initView();
		// 子页面可能改了绑定信息，回来时重新取一次
		LoginService.getInstance(this).getUserInfo(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				// A response without data is ignored and the cached profile stays.
				if (msg.get("data") != null) {
					Message.obtain(handler, 3, msg.get("data")).sendToTarget();
				}
			}

			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	/**
	 * Never returns null. An empty pref makes Gson return null, and that becomes an empty map, as
	 * does any parse error.
	 */
	private HashMap userInfo() {
		try {
			HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class);
			return user == null ? new HashMap() : user;
		} catch (Exception e) {
			return new HashMap();
		}
	}

	/**
	 * Missing keys become "", so the isEmpty checks in initView fall back to labels such as "去填写"
	 * or "未绑定".
	 */
	private static String value(HashMap user, String key) {
		Object value = user.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	private void initView() {
		HashMap user = userInfo();
		userid.setText(value(user, "uid"));
		nicheng_text.setText(TextUtils.isEmpty(value(user, "nickname")) ? "暂无昵称" : value(user, "nickname"));
		// An empty or failing avatar URL shows the default logo through error and fallback.
		Glide.with(this).load(value(user, "avatar")).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(user_logo);
		wxNumber_text.setText(value(user, "wx_number"));
		weixin_right_txt.setText(TextUtils.isEmpty(value(user, "wx_number")) ? "去填写" : "修改");
		realname_label.setText("真实姓名");
		realname_text.setText(value(user, "realname"));
		changeRealname.setText(TextUtils.isEmpty(value(user, "realname")) ? "去填写" : "修改");
		zfbNumber_text.setText(value(user, "withdraw_to"));
		bingding_zfb_txt.setText(TextUtils.isEmpty(value(user, "withdraw_to")) ? "去绑定" : "更换");
		weixin_binding_right_txt.setText(TextUtils.isEmpty(value(user, "wechat_openid")) ? "未绑定" : "已绑定");
		// The size is recomputed by walking the cache directory on every redraw.
		totalcachesize.setText(Formatter.formatFileSize(this, size(getCacheDir())));
	}

	/**
	 * A file contributes its length. A directory contributes the sum of its children, and a null
	 * listFiles counts as 0. For example, a directory holding files of 100 and 300 bytes gives
	 * 400.
	 */
	private static long size(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long total = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				total += size(child);
			}
		}
		return total;
	}

	/**
	 * Depth-first: children are removed before their directory, so each directory is empty when
	 * deleted. Failed deletes are ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the sub-screen closes without a result intent.
		if (data == null) {
			return;
		}
		// The field is chosen by resultCode, not requestCode: 2 updates the WeChat number and 3
		// the real name. An empty extra leaves the label unchanged.
		if (resultCode == 2 && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
			wxNumber_text.setText(data.getStringExtra("wx_number"));
		} else if (resultCode == 3 && !TextUtils.isEmpty(data.getStringExtra("realname"))) {
			realname_text.setText(data.getStringExtra("realname"));
		}
	}

	@OnClick(R.id.right_text_layout)
	public void onEditBtnClick() {
	}

	@OnClick(R.id.changeRealname)
	public void changeRealname() {
		Intent intent = new Intent(this, ChangeRealNameActivity.class);
		// The cached nickname is passed under the "nackname" extra, and the result comes back with
		// code 3.
		intent.putExtra("nackname", value(userInfo(), "nickname"));
		startActivityForResult(intent, 3);
	}

	@OnClick(R.id.checkappupdate)
	public void checkappupdate() {
		UpdateAppUtil.getInstance(this).updateApp(true, null);
	}

	@OnClick(R.id.clearData)
	public void clearData() {
		// Disk work runs on a worker thread because Glide's clearDiskCache must not run on the
		// main thread.
		final File cache = getCacheDir();
		new Thread() {
			@Override
			public void run() {
				Glide.get(SettingMainActivity.this).clearDiskCache();
				delete(cache);
				// Recreates the cache directory, since delete removed the directory itself as
				// well.
				cache.mkdirs();
				// Toast first, then message 0 redraws so the cache size label shows the new total.
				Message.obtain(handler, 2, "清除成功").sendToTarget();
				handler.sendEmptyMessage(0);
			}
		}.start();
		// Glide's clearMemory must run on the main thread, so it stays outside the worker.
		Glide.get(this).clearMemory();
	}

	@OnClick(R.id.changeNickname)
	public void changeNickname() {
		final EditText edit = new EditText(this);
		edit.setText(value(userInfo(), "nickname"));
		new AlertDialog.Builder(this).setTitle("修改昵称").setView(edit).setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final String nickname = edit.getText().toString().trim();
						// Blank input only shows a toast. The dialog still closes, because the
						// positive button dismisses it.
						if (TextUtils.isEmpty(nickname)) {
							Toast.makeText(SettingMainActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
							return;
						}
						// Only the nickname argument is filled and the other fields are sent as
						// empty strings. On success the cache is updated locally with no refetch.
						MySelfService.getInstance(SettingMainActivity.this).changeUserInfo("", nickname, "", "", "", "", new ServiceCallBack() {
							@Override
							public void success(HashMap msg) {
								// Re-reads the cache when the callback runs and changes only
								// nickname, keeping any newer fields.
								HashMap user = userInfo();
								user.put("nickname", nickname);
								SharedPreferencesUtils.put(SettingMainActivity.this, "USERINFO", new Gson().toJson(user));
								Message.obtain(handler, 2, "修改成功").sendToTarget();
								handler.sendEmptyMessage(0);
							}

							@Override
							public void fail(HashMap msg) {
							}
						});
					}
				}).show();
	}

	@OnClick(R.id.setting_clear)
	public void clearMemory() {
		// Does the same thing as the clearData button.
		clearData();
	}

	@OnClick(R.id.exit_login)
	public void exitLoginClick() {
		// The prefs are removed before finish. A profile fetch that answers later is kept out of
		// storage by the isFinishing check in message 3.
		SharedPreferencesUtils.remove(this, "TOKEN");
		SharedPreferencesUtils.remove(this, "USERINFO");
		SharedPreferencesUtils.remove(this, "USERID");
		// Errors from the Baichuan logout are dropped so the local logout still finishes.
		try {
			BaiChuanUtils.getInstance(this).exitAlbc();
		} catch (Exception e) {
		}
		finish();
	}

	@OnClick(R.id.weixNumber_layout)
	public void addWeiNumber() {
		// Request code 2. The returned wx_number is applied in onActivityResult.
		startActivityForResult(new Intent(this, WeixNumberActivity.class), 2);
	}

	@OnClick(R.id.messageremind_layout)
	public void settingMsgRemid() {
	}

	@OnClick(R.id.bingding_zfb_layout)
	public void bindingZFB() {
		startActivity(new Intent(this, AddAccountNumberActivity.class));
	}

	@OnClick(R.id.bingding_wx_layout)
	public void bindingWX() {
		startActivity(new Intent(this, BindUnbindWxActivity.class));
	}

	@OnClick(R.id.myLabelLayout)
	public void myLabelClick() {
	}

	@OnClick(R.id.chagedPhone)
	public void chagedPhone() {
		startActivity(new Intent(this, ChangePhoneActivity.class));
	}

	@OnClick(R.id.chagedPWD)
	public void chagedPWD() {
		startActivity(new Intent(this, ChangePWDActivity.class));
	}

	@OnClick(R.id.privacy_settings_layout)
	public void setPrivacy() {
		startActivity(new Intent(this, PrivacySettingsActivity.class));
	}

	@OnClick(R.id.taobaorenzheng)
	public void taobaorenzheng() {
		// Success sets the label directly without asking the server again. Failure toasts the
		// SDK's message.
		BaiChuanUtils.getInstance(this).auth(new LoginCallback() {
			@Override
			public void onSuccess() {
				Message.obtain(handler, 1, "已授权").sendToTarget();
			}

			@Override
			public void onFailure(int code, String msg) {
				Message.obtain(handler, 2, msg).sendToTarget();
			}
		});
	}
}
