/*
 * RecyclerView adapter where position 0 is a fixed header and every later position is a cart item
 * from the list. Item rows read list.get(position) and element 0 is never shown, so n items need
 * n+1 list entries. getItemCount returns the raw list size, and an empty list shows no header.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车里可领券的宝贝：第 0 行是标题行，其后每行一件（店铺、标题、券、佣金）。
 */
public class SearchRsultListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final Activity activity;
	private final ArrayList list;

	public SearchRsultListAdapter1(Activity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layout = viewType == 0 ? R.layout.shopcar_header_layout : R.layout.shopcar_item_layout;
		// RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
		// looked up from itemView on each bind.
		return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The header layout has nothing to bind.
		if (position == 0) {
			return;
		}
		// Example: coupon_money 5 and commission_money 1.2 show "5元券" and "返￥1.2".
		HashMap row = (HashMap) list.get(position);
		View view = holder.itemView;
		((TextView) view.findViewById(R.id.shopcar_title)).setText(String.valueOf(row.get("title")));
		((TextView) view.findViewById(R.id.shopcar_shop)).setText(String.valueOf(row.get("shop")));
		((TextView) view.findViewById(R.id.shopcar_coupon)).setText(row.get("coupon_money") + "元券");
		((TextView) view.findViewById(R.id.shopcar_commission)).setText("返￥" + row.get("commission_money"));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
