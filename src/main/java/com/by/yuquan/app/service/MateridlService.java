/*
 * Fetches one page of material list data through a shared, lazily created instance, and fills in
 * defaults when the category ids are missing.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.Url;

import java.util.HashMap;

public class MateridlService extends BaseServiceImp{

	private static MateridlService materidlService = null;

	private MateridlService(Context context) {
		super(context);
	}

	public static MateridlService getInstance(Context context) {
		if (materidlService == null) {
			materidlService = new MateridlService(context);
		}
		return materidlService;
	}

	/**
	 * 获取素材列表
	 *
	 * @param page
	 * @param fcid
	 * @param cid
	 * @param callBack
     */
	public void getMaterialList(int page, String fcid, String cid, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		// An empty fcid is sent as an empty string and an empty cid as all, so page 2 with both
		// null sends page=2, fcid= and cid=all.
		if(TextUtils.isEmpty(fcid)){
			params.put("fcid", "");
		}else{
			params.put("fcid", fcid);
		}
		if(TextUtils.isEmpty(cid)){
			params.put("cid", "all");
		}else{
			params.put("cid", cid);
		}
		call(Url.getInstance().MATERIAL_DATA, params, callBack);
	}

}
