/*
 * LinearLayoutManager whose one change is to catch IndexOutOfBoundsException from onLayoutChildren
 * and return, leaving that layout pass where it stopped.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 数据在布局时变化会抛 IndexOutOfBoundsException，这里吞掉。
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

	public RecyclerViewNoBugLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
		}
	}
}
