/*
 * Holds the server configuration for the whole process in public static fields and does startup
 * work. onCreate initialises Url first and then creates the ShareUtils singleton, so later screens
 * find both ready.
 */
package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.app.base.ShareUtils;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用入口，保存启动时读取的服务器配置。
 */
public class AppApplication extends Application {

	/**
	 * These config fields stay null until other code assigns them; MainTabAcitivity.initTabs and
	 * PreloadImages both treat null as no data.
	 */
	public static List HOMEN_CONTENT;
	public static List HOMEN_CHILD_CONTENT;
	public static HashMap FOOTERDATA;
	public static HashMap THEME;
	public static ArrayList MYSELFTCONFIG;
	public static HashMap SUPERSEARCH_DATA;
	public static HashMap<String, Object> USER_CONFIG;
	public static HashMap MATERIAL_TOP_DATA;
	public static ArrayList SUPER_CONFIG_TOP;
	public static HashMap HOME_SLIDES_DATA;
	public static String GOODINFOLINGQUANBG;
	public static boolean ISDUG = false;
	public static String APPID;

	@Override
	public void onCreate() {
		super.onCreate();
		Url.init(this);
		APPID = getString(R.string.app_id);
		// 注册微信开放平台
		ShareUtils.getInstance(this);
	}
}
