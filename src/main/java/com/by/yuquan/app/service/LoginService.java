/*
 * Builds request parameter maps for phone login, registration, SMS code requests, password reset,
 * WeChat login and binding, user info, and guide and welcome page data. Each method hands its map,
 * together with an endpoint from Url.getInstance(), to a request method inherited from
 * BaseServiceImp. One lazily created instance is shared, and it keeps the Context from the first
 * getInstance call. Optional values are added only when non-empty, so the key is left out rather
 * than sent empty. The login methods read a stored push registration id from
 * SharedPreferencesUtils and attach it when one is present.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * 登录 注册 密码，
 */
public class LoginService extends BaseServiceImp {

	public static final String LOGIN = "login";
	public static final String BING = "bind";

	/**
	 * The SMS_TYPE_* values are meant for the type argument of getSmsCode; register also sends
	 * SMS_TYPE_REGISTER as its own type.
	 */
	public static final String SMS_TYPE_REGISTER = "register";// 注册
	public static final String SMS_TYPE_UPDATE="update";//修改密码
	public static final String SMS_TYPE_RESET="reset";//重置密码

	private static LoginService service = null;

	private LoginService(Context context) {
		super(context);
	}

	/**
	 * The instance is created on the first call, and later calls return it unchanged and ignore
	 * their context argument, so the first context passed is the one kept.
	 */
	public static LoginService getInstance(Context context) {
		if (service == null) {
			service = new LoginService(context);
		}
		return service;
	}
	public void login(String mobile, String password, String sms_code, ServiceCallBack servicecallback) {
		// Reads the registration id stored under the push intent key, with an empty default so
		// that a missing entry is skipped below.
		String registration_id = String.valueOf(SharedPreferencesUtils.get(context, "cn.jpush.android.intent.REGISTRATION", ""));

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		// Either password or sms_code may be empty, and whichever is empty is left out, so this
		// one method serves both password login and code login.
		if(!TextUtils.isEmpty(password))
			params.put("password", password);
		if(!TextUtils.isEmpty(sms_code))
			params.put("sms_code", sms_code);
		if(!TextUtils.isEmpty(registration_id))
		params.put("registration_id", registration_id);

		Log.i("LoginService","---registration_id--------"+registration_id);

		call(Url.getInstance().PHONE_LOGIN, params, servicecallback);
	}

	/**
	 * Every argument is sent as given, even when empty, and type is fixed to register.
	 */
	public void register(String mobile,String sms_code, String invite_code,String password,String re_password, ServiceCallBack servicecallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("type", SMS_TYPE_REGISTER);
		params.put("sms_code", sms_code);
		params.put("invite_code", invite_code);
		params.put("password", password);
		params.put("re_password", re_password);

		call(Url.getInstance().REGISTER, params, servicecallback);
	}

	public void getSmsCode(String mobile, String type){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("type", type);

		// No callback is passed, so the caller never learns whether the code request succeeded or
		// failed.
		call(Url.getInstance().VERIFYCODE, params, null);
	}

	public void reSetPWD(String mobile, String sms_code,String password,String re_password, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("sms_code", sms_code);
		params.put("password", password);
		params.put("re_password", re_password);

		call(Url.getInstance().RESETPWD, params, callBack);
	}

	/**
	 * 获取用户信息
	 *
	 * @param callBack
	 */
	public void getUserInfo(ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends only when a TOKEN is stored; otherwise it returns without invoking the callback,
		// so a caller waiting on it gets no reply.
		if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
			callAsToken(Url.getInstance().USER_INFO, params, callBack);
	}

	/***
	 * 微信登陆
	 *
	 * @param callBack
     */
	public void weiLogin(String code,ServiceCallBack callBack){
		// Same registration id lookup as login; an empty id is omitted from the WeChat login
		// request.
		String registration_id = String.valueOf(SharedPreferencesUtils.get(context, "cn.jpush.android.intent.REGISTRATION", ""));

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("code",code);
		if(!TextUtils.isEmpty(registration_id))
			params.put("registration_id", registration_id);

		Log.i("LoginService","---registration_id--------"+registration_id);

		call(Url.getInstance().WE_LOGIN,params,callBack);
	}

	/***
	 * 绑定微信登陆
	 * @param mobile
	 * @param sms_code
	 * @param access_token
     */
	public void bindWeixin(String mobile,String sms_code,String invite_code,String access_token,String openid, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("sms_code", sms_code);
		params.put("invite_code", invite_code);
		params.put("access_token", access_token);
		params.put("openid", openid);
		// Posts to the same WE_LOGIN endpoint as weiLogin, but sends mobile, code, invite code and
		// the WeChat access token and openid instead of an authorization code.
		call(Url.getInstance().WE_LOGIN, params, callBack);
	}

	/***
	 * 获取引导页
	 * @param callBack
     */
	public void getGuidPage(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		// Goes through requestNetData with an empty map, unlike the login methods, which use call.
		requestNetData(Url.getInstance().ENTER_GUIDE_PAGE, params, callBack);
	}

	/***
	 * 获取欢迎页图片
	 * @param callBack
     */
	public void getWelcomeImage(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		requestNetData(Url.getInstance().ENTER_WELCOME_PAGE, params, callBack);
	}

}
