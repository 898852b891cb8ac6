/*
 * Reuses PropagandaMaterialContentAdapter unchanged; the constructor only forwards the context and
 * the DailyModel list.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;

import com.by.yuquan.app.model.DailyModel;

import java.util.ArrayList;

/**
 * 好货专场的列表，行与宣传素材相同（列表里放的是服务器返回的 HashMap）。
 */
public class GoodGoodsFragmentAdapter extends PropagandaMaterialContentAdapter {

	public GoodGoodsFragmentAdapter(Context context, ArrayList<DailyModel> list) {
		super(context, list);
	}
}
