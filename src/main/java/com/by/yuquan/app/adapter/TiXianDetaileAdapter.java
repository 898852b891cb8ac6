/*
 * RecyclerView adapter for withdrawal records, one row per map in the list, all with one layout.
 * Each row shows the money after a ￥ sign, followed by the type, status and created_at text
 * exactly as the map holds them, with no translation of codes into labels here.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提现明细：金额、方式、状态、时间。
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.ViewHolder> {

	private final Context context;
	private final ArrayList<HashMap<String, String>> list;

	public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixiandetaile_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		HashMap<String, String> row = list.get(position);
		// Example: money "50.00" shows "￥50.00".
		holder.tixian_money.setText("￥" + row.get("money"));
		holder.tixian_type.setText(row.get("type"));
		holder.tixian_status.setText(row.get("status"));
		holder.tixian_time.setText(row.get("created_at"));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Caches the four text views when the row is inflated, so each bind only sets text.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tixian_money, tixian_type, tixian_status, tixian_time;

		ViewHolder(View view) {
			super(view);
			tixian_money = (TextView) view.findViewById(R.id.tixian_money);
			tixian_type = (TextView) view.findViewById(R.id.tixian_type);
			tixian_status = (TextView) view.findViewById(R.id.tixian_status);
			tixian_time = (TextView) view.findViewById(R.id.tixian_time);
		}
	}
}
