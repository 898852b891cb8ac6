/*
 * RecyclerView adapter that shows one commission record per map in the list, all with one layout.
 * The list is held by reference, so the caller changes it and then notifies the adapter. Each row
 * shows the title, the money with a leading plus sign, and the created_at text.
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
 * 运营商返佣：来源、金额、时间。
 */
public class FanyongAdtapter extends RecyclerView.Adapter<FanyongAdtapter.ViewHolder> {

	private final Context context;
	private final ArrayList<HashMap<String, String>> list;

	public FanyongAdtapter(ArrayList<HashMap<String, String>> list, Context context) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fanyong_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		HashMap<String, String> row = list.get(position);
		holder.fanyong_title.setText(row.get("title"));
		// A missing money key is shown as "+null", because string concatenation prints null that
		// way.
		holder.fanyong_money.setText("+" + row.get("money"));
		holder.fanyong_time.setText(row.get("created_at"));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Looks up the three text views once per inflated row, so binding does not search the view
	 * tree again.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView fanyong_title, fanyong_money, fanyong_time;

		ViewHolder(View view) {
			super(view);
			fanyong_title = (TextView) view.findViewById(R.id.fanyong_title);
			fanyong_money = (TextView) view.findViewById(R.id.fanyong_money);
			fanyong_time = (TextView) view.findViewById(R.id.fanyong_time);
		}
	}
}
