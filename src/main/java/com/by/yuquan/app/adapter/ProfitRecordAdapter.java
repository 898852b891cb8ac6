/*
 * Income list adapter that mixes date header rows and entry rows in one list, chosen per row by
 * its "type" field. getItemViewType decides the kind of row, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills the shared holder fields differently for each kind.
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
 * 收入明细：type "0" 为日期行（value 日期，rebate 当日合计），"1" 为一笔收入。
 */
public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.ViewHolder> {

	private final Context context;
	private final ArrayList<HashMap<String, String>> list;

	public ProfitRecordAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getItemViewType(int position) {
		// Only "0" gives a header row. "1", any other value or a missing type all give an entry
		// row.
		return "0".equals(list.get(position).get("type")) ? 0 : 1;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layout = viewType == 0 ? R.layout.profitrecord_header_layout : R.layout.profitrecord_item_layout;
		return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		HashMap<String, String> row = list.get(position);
		if (getItemViewType(position) == 0) {
			holder.record_title.setText(row.get("value"));
			// Example: {type "0", value "Monday", rebate "12.50"} shows "Monday" and "合计￥12.50".
			holder.record_money.setText("合计￥" + row.get("rebate"));
		} else {
			holder.record_title.setText(row.get("title"));
			holder.record_money.setText("+" + row.get("rebate"));
			// record_time is set only for entry rows, so only the entry layout needs a record_time
			// view.
			holder.record_time.setText(row.get("time"));
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * One holder class serves both layouts; a field whose view is absent from the inflated layout
	 * is left as whatever findViewById returned.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView record_title, record_money, record_time;

		ViewHolder(View view) {
			super(view);
			record_title = (TextView) view.findViewById(R.id.record_title);
			record_money = (TextView) view.findViewById(R.id.record_money);
			record_time = (TextView) view.findViewById(R.id.record_time);
		}
	}
}
