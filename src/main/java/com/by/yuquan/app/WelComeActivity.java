/*
 * Splash screen that checks the network, loads app configuration from local preferences and the
 * server at the same time, then leaves for the guide or main screen. The home, "my" and slide
 * sections each add to CONFIG_TIMES, either from cache or from a good server reply when the cache
 * was empty. A one-second timer thread adds one more. Every increment posts message 0, and the
 * handler navigates when the count is exactly 4. Failed section loads share ERROR_NUM, and the
 * tenth failure schedules a delayed finish. Other requests fill AppApplication statics without
 * touching the count.
 */
package com.by.yuquan.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.base.PreloadImages;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WelComeActivity extends Activity {

	private ImageView iv_bg;
	private Handler handler;
	private int CONFIG_TIMES = 0;// 配置完成计数（达到4时跳转）
	private int ERROR_NUM = 0;// 在线读取失败次数（达到10次时退出）
	private PreloadImages preloadImages;
	/**
	 * Set when this section loaded from cache; after that, server replies only refresh data and
	 * never count again, and failures stop retrying.
	 */
	boolean config_1_isOK = false;
	boolean config_2_isOK = false;
	boolean config_3_isOK = false;

	@Override
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_layout);
		preloadImages = new PreloadImages(this);
		iv_bg = (ImageView) findViewById(R.id.iv_bg);

		try {
			initHandler();
		} catch (Exception e) {

		}
		// Default picture, shown before any server-supplied logo replaces it.
		iv_bg.setImageResource(R.mipmap.welcome);

		// 检测网路情况
		if (!HttpUitl.checkNetwork(this)) {
			Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
			// Without a network no configuration is loaded; the user is sent to wireless settings,
			// and onRestart checks again on return.
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			startActivity(intent);
		} else {
			initConfig();
			startTime();

		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// 检测网路情况
		if (!HttpUitl.checkNetwork(this)) {
			Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			startActivity(intent);
		} else {
			// Configuration is loaded again each time the activity returns to the foreground with
			// a network.
			initConfig();
			startTime();
		}
	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void onResume() {
		super.onResume();
	}

	private void initHandler() throws Exception{
		// The callback runs on the thread that created the handler, so counter checks, navigation
		// and finish all happen there.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Several queued messages can all see 4: only the first one navigates.
					if (CONFIG_TIMES == 4 && !isFinishing()) {
						// 判断是否是第一次进入 如果是第一次 那么跳转到 引导页面 如果不是则跳转到主页
						if ((boolean) SharedPreferencesUtils.get(WelComeActivity.this, "frist", false)) {
							// 进入到主页
							Intent intent = new Intent(WelComeActivity.this, MainTabAcitivity.class);
							startActivity(intent);

							// 然后关闭掉当前页面
							finish();
						} else {
							// 跳转到引导页面之前 做一个记录
							SharedPreferencesUtils.put(WelComeActivity.this, "frist", true);
							// 进入到引导页面
							Intent intent = new Intent(WelComeActivity.this, GuideActivity.class);
							startActivity(intent);
							// 然后关闭掉当前页面
							finish();
						}
					}
					break;
				// Sent once ERROR_NUM reaches 10.
				case 1:
					sleepExit();
					break;
				// Posted by sleepExit after its delay.
				case 2:
					finish();
					break;
				case 4:
					JsonObject result = (JsonObject) msg.obj;
					// toString on a JSON string element returns it with its quotes, so a value abc
					// prints as "abc" and replace strips the quotes before Glide loads it.
					String url = result.get("appLoginLogo").toString().replace("\"", "");
					RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
							.skipMemoryCache(false);
					if (!TextUtils.isEmpty(url)) {
						Glide.with(WelComeActivity.this).load(url).apply(options).thumbnail(0.5f).into(iv_bg);
					}
					// Configuration loading starts only after the logo reply arrives.
					initConfig();
					startTime();
					break;
				case 5:
					// A non-zero reply code keeps the bundled picture and then loads configuration
					// as in case 4.
					iv_bg.setImageResource(R.mipmap.welcome);
					initConfig();
					startTime();
				// Case 5 has no break and falls into default, which only breaks.
				default:
					break;
				}
				// Returning false lets the Handler's own handleMessage run too.
				return false;
			}
		});
	}


	// 请求欢迎页图片
	private void requestBgImage() {
		// Code "0" posts the data with message 4, and any other code posts message 5; a failed
		// request posts nothing.
		LoginService.getInstance(this).getWelcomeImage(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {

				String code = String.valueOf(msg.get("code"));
				if ("0".equals(code)) {
					JsonObject result = (JsonObject) msg.get("data");
					Message.obtain(handler, 4, result).sendToTarget();
				} else {
					Message.obtain(handler, 5).sendToTarget();
				}
			}

			@Override
			public void fail(HashMap map) {

			}
		});
	}

	private void creteCahnnel(){
		//添加 推荐channel  和 一般subscribe channel
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

			//添加Group
			createNotifycationGroup("chat","推荐消息");
			// Groups are created first so the channels below can name them.
			createNotifycationGroup("subs","普通消息");

			// The "chat" channel goes into group "chat" and "subscribe" into group "subs".
			createNotificationChannel("chat", "chat", "推荐消息", NotificationManager.IMPORTANCE_HIGH);
			createNotificationChannel("subscribe", "subs", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);

		}

	}

	@TargetApi(Build.VERSION_CODES.O)
	private void createNotificationChannel(String channelId, String group, String channelName, int importance) {

		// Creating a channel needs API 26, which the version check in the caller guarantees.
		NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
		channel.setGroup(group);
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if(notificationManager!=null){
			notificationManager.createNotificationChannel(channel);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createNotifycationGroup(String groupId,String groupName){
		NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupName);
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if(notificationManager!=null){
			notificationManager.createNotificationChannelGroup(group);
		}
	}

	// sleep后finish
	private void sleepExit() {

		// The wait runs on its own thread so the UI thread is not blocked; the finish is posted
		// back through the handler.
		new Thread() {
			@Override
			public void run() {

				try {
					Thread.sleep(5 * 1000);
				} catch (Exception e) {

				}
				handler.sendEmptyMessage(2);
				// A Thread built without a Runnable does nothing in run, so this call has no
				// effect.
				super.run();
			}
		}.start();
	}

	// 首页
	private void config_1() {
		String HOMEN_CONTENT = String.valueOf(SharedPreferencesUtils.get(WelComeActivity.this, "HOMEN_CONTENT", ""));
		String HOMEN_CHILD_CONTENT = String
				.valueOf(SharedPreferencesUtils.get(WelComeActivity.this, "HOMEN_CHILD_CONTENT", ""));
		String FOOTERDATA = String.valueOf(SharedPreferencesUtils.get(WelComeActivity.this, "FOOTERDATA", ""));
		String THEME = String.valueOf(SharedPreferencesUtils.get(WelComeActivity.this, "THEME", ""));
		// THEME is not part of the check, so it may be parsed from an empty string.
		if (!TextUtils.isEmpty(HOMEN_CONTENT) && !TextUtils.isEmpty(HOMEN_CHILD_CONTENT)
				&& !TextUtils.isEmpty(FOOTERDATA)) {
			AppApplication.HOMEN_CONTENT = new Gson().fromJson(HOMEN_CONTENT, List.class);
			AppApplication.HOMEN_CHILD_CONTENT = new Gson().fromJson(HOMEN_CHILD_CONTENT, List.class);
			AppApplication.FOOTERDATA = new Gson().fromJson(FOOTERDATA, HashMap.class);
			AppApplication.THEME = new Gson().fromJson(THEME, HashMap.class);
			preloadImages.proloadHomeImg();
			CONFIG_TIMES++;
			handler.sendEmptyMessage(0);
			config_1_isOK = true;
		}
		// The server request is always sent, even when the cache was used, so the stored copy is
		// refreshed for the next launch.
		ConfigService.getInstance(WelComeActivity.this).getAppConfig("1", new ServiceCallBack() {
			@SuppressWarnings("unchecked")
			public void success(HashMap data) {
				String code = String.valueOf(data.get("code"));
				if ("0".equals(code)) {
					// An exception in this block counts as a failed request: it is retried like one.
					try {
						HashMap dt = (HashMap) data.get("data");
						AppApplication.FOOTERDATA = new Gson().fromJson(String.valueOf(dt.get("footer")),
								HashMap.class);
						SharedPreferencesUtils.put(WelComeActivity.this, "FOOTERDATA", String.valueOf(dt.get("footer")));
						AppApplication.THEME = new Gson().fromJson(String.valueOf(dt.get("theme")), HashMap.class);
						SharedPreferencesUtils.put(WelComeActivity.this, "THEME", String.valueOf(dt.get("theme")));

						ArrayList contentData = new Gson().fromJson(String.valueOf(dt.get("content")),
								ArrayList.class);

						boolean ishasViewpager = false;

						// Splits the content list at the first item named "edit-header-category":
						// with five items and the marker at index 1, HOMEN_CONTENT gets items 0 to
						// 1 and HOMEN_CHILD_CONTENT items 2 to 4.
						for (int i = 0; i < contentData.size(); i++) {
							if ("edit-header-category".equals(String
									.valueOf(((LinkedTreeMap) contentData.get(i)).get("name")))) {
								AppApplication.HOMEN_CONTENT = contentData.subList(0, i + 1);
								AppApplication.HOMEN_CHILD_CONTENT = contentData.subList(i + 1, contentData.size());
								SharedPreferencesUtils.put(WelComeActivity.this, "HOMEN_CONTENT",
										new Gson().toJson(contentData.subList(0, i + 1)));
								SharedPreferencesUtils.put(WelComeActivity.this, "HOMEN_CHILD_CONTENT",
										new Gson().toJson(contentData.subList(i + 1, contentData.size())));
								ishasViewpager = true;
								break;
							}
						}
						// With no marker, every item becomes child content, HOMEN_CONTENT keeps
						// its earlier value, and neither content key is written to preferences.
						if (!ishasViewpager) {
							AppApplication.HOMEN_CHILD_CONTENT = contentData;
						}
		
						preloadImages.proloadHomeImg();
						if(!config_1_isOK){

							CONFIG_TIMES++;
							handler.sendEmptyMessage(0);
						}
						//如果本地然后配置在线配置同时通过，那么就不会走刷新了
					} catch (Exception e) {
						fail(data);
					}
				} else {
					//只有如果本地不通过才刷新
					if(!config_1_isOK){
						// ERROR_NUM is shared with config_2 and config_3, so the tenth failure of
						// any mix, say six here and four in slides, posts the exit message and
						// ends retrying.
						ERROR_NUM++;
						// 10次内继续请求
						if (ERROR_NUM == 10) {
							handler.sendEmptyMessage(1);
						}
						if (ERROR_NUM < 10) {
							// The retry reruns the whole method, reading the cache again before
							// sending a new request.
							config_1();
						}
					}

				}
			}

			public void fail(HashMap map) {
				//只有如果本地不通过才刷新
				if(!config_1_isOK){
					ERROR_NUM++;
					// 10次内继续请求
					if (ERROR_NUM == 10) {
						handler.sendEmptyMessage(1);
					}
					if (ERROR_NUM < 10) {
						config_1();
					}
				}

			}
		});
	}

	// 我的
	private void config_2() {
		String MYSELFTCONFIG = String.valueOf(SharedPreferencesUtils.get(WelComeActivity.this, "MYSELFTCONFIG", ""));
		if (!TextUtils.isEmpty(MYSELFTCONFIG)) {
			// On a server reply the raw content string is stored under this key, which is why the
			// cache can be parsed straight back into a list.
			AppApplication.MYSELFTCONFIG = new Gson().fromJson(MYSELFTCONFIG, ArrayList.class);
			preloadImages.proloadMyselfImg();
			CONFIG_TIMES++;
			handler.sendEmptyMessage(0);
			config_2_isOK = true;
		}
		ConfigService.getInstance(WelComeActivity.this).getAppConfig("2", new ServiceCallBack() {
			@SuppressWarnings("unchecked")
			public void success(HashMap data) {
				String code = String.valueOf(data.get("code"));
				if ("0".equals(code)) {
					try {
						HashMap dt = (HashMap) data.get("data");

						AppApplication.MYSELFTCONFIG = new Gson().fromJson(String.valueOf(dt.get("content")),
								ArrayList.class);
						SharedPreferencesUtils.put(WelComeActivity.this, "MYSELFTCONFIG",
								String.valueOf(dt.get("content")));
						preloadImages.proloadMyselfImg();
						// As with the home section, this counts only when the cache was empty.
						if(!config_2_isOK){
							CONFIG_TIMES++;
							handler.sendEmptyMessage(0);
						}

					} catch (Exception e) {
						fail(data);
					}
				} else {
					if(!config_2_isOK){
						ERROR_NUM++;
						// 10次内继续请求
						if (ERROR_NUM == 10) {
							handler.sendEmptyMessage(1);
						}
						if (ERROR_NUM < 10) {
							config_2();
						}
					}

				}
			}

			public void fail(HashMap map) {
				if(!config_2_isOK){
					ERROR_NUM++;
					// 10次内继续请求
					if (ERROR_NUM == 10) {
						handler.sendEmptyMessage(1);
					}
					if (ERROR_NUM < 10) {
						config_2();
					}
				}
			}
		});
	}

	// 微商城搜索配置
	private void config_6(){
		// Fire-and-forget: this request and the three similar ones never count toward navigation
		// and never retry, so a failure only leaves their statics unchanged.
		ConfigService.getInstance(WelComeActivity.this).get_search_guide_info(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				if(msg.get("data")!=null){
					AppApplication.SUPERSEARCH_DATA = (HashMap)msg.get("data");
					preloadImages.preloadSuperSearch();
				}
			}

			@Override
			public void fail(HashMap map) {

			}
		});
	}

	private void getUserConfig(){
		ConfigService.getInstance(WelComeActivity.this).getConfig("user-config", new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				if(msg.get("data")!=null){
					try{
						HashMap<String,Object> data = (HashMap<String, Object>) msg.get("data");
						// A reply of the wrong shape is swallowed and USER_CONFIG keeps its
						// previous value.
						AppApplication.USER_CONFIG = (HashMap<String, Object>) data.get("user-config");
					}catch (Exception e){

					}

				}
			}

			@Override
			public void fail(HashMap map) {

			}
		});
	}

	// 素材
	private void config_5() {
		ConfigService.getInstance(WelComeActivity.this).getMaterialConfig(new ServiceCallBack() {

			public void success(HashMap msg) {
				// Unlike the other sections, the reply code is not checked, so the data is
				// assigned whatever it holds.
				AppApplication.MATERIAL_TOP_DATA = (HashMap) msg.get("data");
				preloadImages.preloadMaterial();
			}

			public void fail(HashMap map) {

			}
		});

	}

	// 超级返
	private void config_4() {
		ConfigService.getInstance(WelComeActivity.this).getAppConfig("7", new ServiceCallBack() {
			public void success(HashMap data) {
				String code = String.valueOf(data.get("code"));
				// Only code "0" replaces SUPER_CONFIG_TOP; other codes leave it as it was.
				if ("0".equals(code)) {
					HashMap dt = (HashMap) data.get("data");
					String json = String.valueOf(dt.get("content"));
					ArrayList contentData = new Gson().fromJson(json, ArrayList.class);
					AppApplication.SUPER_CONFIG_TOP = contentData;
					preloadImages.proloadSuperImg();
				}
			}

			public void fail(HashMap map) {

			}
		});

	}

	// 首页轮播配置
	private void config_3() {
		String HOME_SLIDES_DATA = String.valueOf(SharedPreferencesUtils.get(WelComeActivity.this, "HOME_SLIDES_DATA", ""));
		if (!TextUtils.isEmpty(HOME_SLIDES_DATA)) {
			AppApplication.HOME_SLIDES_DATA = new Gson().fromJson(HOME_SLIDES_DATA, HashMap.class);
			CONFIG_TIMES++;
			handler.sendEmptyMessage(0);
			config_3_isOK = true;
		}

		ConfigService.getInstance(WelComeActivity.this).getHomeSlides(new ServiceCallBack() {
			public void success(HashMap msg) {
				String code = String.valueOf(msg.get("code"));
				if ("0".equals(code)) {
					try {
						// The slide data is stored as the server's map and saved as JSON, matching
						// how the cache branch parses it back into a HashMap.
						AppApplication.HOME_SLIDES_DATA = (HashMap) msg.get("data");
						SharedPreferencesUtils.put(WelComeActivity.this, "HOME_SLIDES_DATA",
								new Gson().toJson(AppApplication.HOME_SLIDES_DATA));
						if(!config_3_isOK){
							CONFIG_TIMES++;
							handler.sendEmptyMessage(0);
						}
					} catch (Exception e) {
						if(!config_3_isOK){
							CONFIG_TIMES++;
							handler.sendEmptyMessage(0);
						}
					}

				} else {

					if(!config_3_isOK){
						ERROR_NUM++;
						// 10次内继续请求
						if (ERROR_NUM == 10) {
							handler.sendEmptyMessage(1);
						}
						if (ERROR_NUM < 10) {
							config_3();
						}
					}

				}
			}

			public void fail(HashMap map) {
				if(!config_3_isOK){
					ERROR_NUM++;
					// 10次内继续请求
					if (ERROR_NUM == 10) {
						handler.sendEmptyMessage(1);
					}
					if (ERROR_NUM < 10) {
						config_3();
					}
				}
			}
		});
	}

	// 读取配置 (在线配置和本地配置同时进行)
	private void initConfig() {

		// All seven requests are started here, one after another, but they finish asynchronously
		// and in any order; only config_1, config_2 and config_3 hold up navigation.
		checkIsShowYouhuiquan();

		// 获取商品详情领券 标题背景图
		getGoodsInfoLingQuanBg();

		// 首页配置
		config_1();
		// 我的配置
		config_2();
		// 首页轮播配置
		config_3();
		// 超级返 赚配置
		config_4();
		// 素材模块配置
		config_5();
		// 微商城搜索条
		config_6();
		// 用户相关配置
		getUserConfig();

	}

	private void getGoodsInfoLingQuanBg() {

		ConfigService.getInstance(WelComeActivity.this).user_applingquan(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				if (msg != null) {
					String bg = String.valueOf(msg.get("data"));
					if (!TextUtils.isEmpty(bg)) {
						// The server returns a path relative to BASEURL, and it is joined to that
						// base.
						AppApplication.GOODINFOLINGQUANBG = Url.getInstance().BASEURL + bg;
					}
				}

			}

			@Override
			public void fail(HashMap map) {

			}
		});
	}

	/**
	 * 1秒后计数一次 给本地配置留出读取的时间
	 */
	private void startTime() {
		// This tick is the fourth increment: with all three sections cached, initConfig already
		// made three, so the count reaches 4 after about one second; if any section never
		// succeeds, the count stays at 3 until the error exit.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					Thread.sleep(1000);
					CONFIG_TIMES++;
					handler.sendEmptyMessage(0);
				} catch (Exception e) {

				}
			}
		}.start();

	}

	private void checkIsShowYouhuiquan() {

		ConfigService.getInstance(WelComeActivity.this).search_isyouhuiquan(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				try {
					String data = String.valueOf(msg.get("data"));
					// Only the value 1 turns the flag on and any other integer turns it off; text
					// that is not a number throws, and the stored flag is left as it was.
					int tag = Integer.valueOf(data);
					if (tag == 1) {
						SharedPreferencesUtils.put(WelComeActivity.this, "showyouhuiquan", true);
					} else {
						SharedPreferencesUtils.put(WelComeActivity.this, "showyouhuiquan", false);
					}

				} catch (Exception e) {

				}
			}

			@Override
			public void fail(HashMap map) {

			}
		});

	}
}
