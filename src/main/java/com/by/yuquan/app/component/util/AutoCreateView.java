/*
 * Builds menu blocks from a list of maps and appends them to the given LinearLayout. createView
 * inflates one block per map and fills its title from "title". It lays out the maps under "list"
 * in rows of four equal-width entries made by createItem. Each entry shows its "label" and a
 * Glide-loaded "icon"; on tap it passes a Linked holding the label and URL to ActivityManager.
 */
package com.by.yuquan.app.component.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.model.Linked;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按服务器配置（MYSELFTCONFIG）生成“我的”页面的菜单块：每块一个标题和若干入口，点击按路由打开。
 */
public class AutoCreateView {

	private static final int COLUMNS = 4;
	private final Context context;
	private final LinearLayout parent;
	/**
	 * 0 by default, which hides the title row of blocks that have no title.
	 */
	private int frompage;

	public AutoCreateView(Context context, LinearLayout parent) {
		this.context = context;
		this.parent = parent;
	}

	/**
	 * 1: 整页由配置生成（MyselftFragment1），没有标题的块也留出标题行
	 */
	public void setFrompage(int frompage) {
		this.frompage = frompage;
	}

	public void createView(ArrayList config) {
		// A null list adds nothing. Blocks are appended, so calling again adds more blocks after
		// the earlier ones.
		if (config == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		for (Object object : config) {
			Map block = (Map) object;
			View blockView = inflater.inflate(R.layout.autocreate_block_layout, parent, false);
			TextView title = (TextView) blockView.findViewById(R.id.block_title);
			if (block.get("title") != null) {
				title.setText(String.valueOf(block.get("title")));
			} else if (frompage != 1) {
				title.setVisibility(View.GONE);
			}
			LinearLayout items = (LinearLayout) blockView.findViewById(R.id.block_items);
			LinearLayout row = null;
			// A missing or non-list "list" is treated as empty, which gives a block with only its
			// title row.
			List list = block.get("list") instanceof List ? (List) block.get("list") : new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				// Every fourth entry starts a new row. row stays null only when the list is empty,
				// and then neither loop touches it.
				if (i % COLUMNS == 0) {
					row = new LinearLayout(context);
					items.addView(row);
				}
				row.addView(createItem(inflater, row, (Map) list.get(i)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			// 行不满时补空位，保持每格宽度一致
			for (int i = list.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
				// Example: 6 entries give 6 % 4 = 2, so two spacers fill slots 2 and 3; a multiple
				// of four, including zero, adds none.
				row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
			}
			parent.addView(blockView);
		}
	}

	private View createItem(LayoutInflater inflater, LinearLayout row, Map item) {
		View itemView = inflater.inflate(R.layout.maintab_item_layout, row, false);
		final Linked linked = new Linked();
		// String.valueOf turns a missing key into the text "null".
		linked.setLabel(String.valueOf(item.get("label")));
		linked.setUrl(String.valueOf(item.get("url")));
		((TextView) itemView.findViewById(R.id.tab_label)).setText(linked.getLabel());
		Glide.with(context).load(String.valueOf(item.get("icon"))).into((ImageView) itemView.findViewById(R.id.tab_icon));
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		itemView.setPadding(0, padding, 0, padding);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityManager.getInstance().startActivity(context, linked);
			}
		});
		return itemView;
	}
}
