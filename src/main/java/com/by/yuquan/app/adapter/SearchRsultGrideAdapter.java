/*
 * List or grid adapter for goods cards, plus a static helper that opens a good's detail screen.
 * getView reuses the recycled row when one is given and fills it from the good's map: image,
 * title, coupon and original prices, coupon amount and estimated income. The click listener it
 * attaches calls openGood.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品列表（搜索结果、推荐、排行榜），点击按平台打开商品详情。
 */
public class SearchRsultGrideAdapter extends BaseAdapter {

	private final Activity activity;
	private final ArrayList list;

	public SearchRsultGrideAdapter(Activity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	/**
	 * 按商品 type 打开详情：21 京东，31 拼多多，其余淘宝/天猫
	 */
	public static void openGood(Context context, HashMap good) {
		// String.valueOf makes 21 and "21" compare alike. A missing type becomes "null" and opens
		// the default screen.
		String type = String.valueOf(good.get("type"));
		Class screen = "21".equals(type) ? ShopJingDongInfoactivity.class
				: "31".equals(type) ? ShopPddInfoactivity.class : ShopTaobaoInfoactivity.class;
		Intent intent = new Intent(context, screen);
		// The whole map is passed as the "good" extra. HashMap is Serializable, but only if every
		// value in it can be serialized too.
		intent.putExtra("good", good);
		context.startActivity(intent);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is inflated only when no recycled one is supplied. Every field and the click
		// listener are set on each call, so a recycled view never keeps the previous good.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.searchrsultgride_item_layout, parent, false);
		}
		final HashMap good = (HashMap) list.get(position);
		Glide.with(activity).load(String.valueOf(good.get("good_image"))).into((ImageView) convertView.findViewById(R.id.good_image));
		((TextView) convertView.findViewById(R.id.good_title)).setText(String.valueOf(good.get("title")));
		((TextView) convertView.findViewById(R.id.good_coupon_price)).setText("券后￥" + good.get("coupon_price"));
		TextView originPrice = (TextView) convertView.findViewById(R.id.good_origin_price);
		originPrice.setText("￥" + good.get("origin_price"));
		originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) convertView.findViewById(R.id.good_coupon)).setText(good.get("coupon_money") + "元券");
		((TextView) convertView.findViewById(R.id.good_commission)).setText("预估收益￥" + good.get("commission_money"));
		// A new listener is made on each bind and captures this row's final map.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGood(activity, good);
			}
		});
		return convertView;
	}
}
