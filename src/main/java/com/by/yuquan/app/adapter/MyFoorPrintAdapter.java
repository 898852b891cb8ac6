/*
 * Reuses CollectionAdapter as it is; the constructor only passes the context and the list of
 * string maps through.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的足迹：行与收藏相同，没有编辑状态。
 */
public class MyFoorPrintAdapter extends CollectionAdapter {

	public MyFoorPrintAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		super(context, list);
	}
}
