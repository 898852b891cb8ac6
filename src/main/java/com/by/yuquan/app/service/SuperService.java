/*
 * Fetches a paged brand list, the full brand list and one brand's detail through a shared, lazily
 * created instance. Each method picks its request method by login state: callGet when no TOKEN is
 * stored, and callGetAsToken otherwise.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

public class SuperService extends BaseServiceImp {

	private static SuperService superService = null;

	private SuperService(Context context) {
		super(context);
	}

	/**
	 * The first context passed is kept; later calls return the same instance.
	 */
	public static SuperService getInstance(Context context) {
		if (superService == null) {
			superService = new SuperService(context);
		}
		return superService;
	}
	public void getBrandList(String page,ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page",page);

		// An empty TOKEN still sends the request, only through callGet; for example page 3 while
		// logged out goes to callGet with page=3.
		if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
				callGet(Url.getInstance().Brand_HAO, params, callBack);
			else
				callGetAsToken(Url.getInstance().Brand_HAO, params, callBack);
	}
	public void getBrandListAll(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();

		if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
			callGet(Url.getInstance().Brand_All, params, callBack);
		else
			callGetAsToken(Url.getInstance().Brand_All, params, callBack);
	}
    /**
	 * 获取品牌资讯页
	 * 
	 * @param id
	 * @param callBack
     */
	public void getBrandMain(String id,ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id",id);

		// Same login-state switch, with the brand id as the only parameter.
		if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
			callGet(Url.getInstance().Brand_MAIN, params, callBack);
		else
			callGetAsToken(Url.getInstance().Brand_MAIN, params, callBack);
	}
}
