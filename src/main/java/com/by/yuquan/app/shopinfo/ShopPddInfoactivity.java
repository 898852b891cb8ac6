/*
 * Shows a Pinduoduo product detail on top of the Taobao detail page. Shop name, icon and up to
 * three scores come from the detail map itself, so no separate shop request is made. Buying opens
 * the product link in the in-app web page rather than another app.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import java.util.HashMap;
import java.util.List;

/**
 * 拼多多商品详情（type 31）：店铺与评分来自详情，购买在网页里打开。
 */
public class ShopPddInfoactivity extends ShopTaobaoInfoactivity {

	@BindView(R.id.shopcomment_from_logo)
	public ImageView shopcomment_from_logo;
	@BindView(R.id.shopIcon)
	public ImageView shopIcon;
	@BindView(R.id.shopName)
	public TextView shopName;
	@BindView(R.id.score_1)
	public TextView score_1;
	@BindView(R.id.score_2)
	public TextView score_2;
	@BindView(R.id.score_3)
	public TextView score_3;
	@BindView(R.id.score_1_txt)
	public TextView score_1_txt;
	@BindView(R.id.score_2_txt)
	public TextView score_2_txt;
	@BindView(R.id.score_3_txt)
	public TextView score_3_txt;

	@Override
	protected int layoutId() {
		return R.layout.shoppddinfoactivity_layout;
	}

	@Override
	protected void loadDetail(String originId, ServiceCallBack callBack) {
		GoodService.getInstance(this).getGoods_pdd_DetailFromId(originId, callBack);
	}

	@Override
	protected void loadShop() {
		// The shop data is already in the merged detail, so onShopInfo runs on good directly; it
		// is called after handler message 0 has merged the detail.
		onShopInfo(good);
	}

	@Override
	protected void onShopInfo(HashMap data) {
		shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
		shopName.setText(text("shopName"));
		Glide.with(this).load(text("shopIcon")).into(shopIcon);
		TextView[] scores = {score_1, score_2, score_3};
		// Fills up to three score views in order. For example, a two-item list fills score_1 and
		// score_2 and leaves score_3 as it was. Any value that is not a List changes no score.
		if (data.get("score") instanceof List) {
			List list = (List) data.get("score");
			for (int i = 0; i < scores.length && i < list.size(); i++) {
				scores[i].setText(String.valueOf(list.get(i)));
			}
		}
	}

	@Override
	protected void showDetailImages(List images) {
	}

	/**
	 * No login check here; coupon_url is used when present, otherwise item_url.
	 */
	@Override
	public void startApp() {
		Intent intent = new Intent(this, AutoTitleWebViewActivity1.class);
		intent.putExtra("url", TextUtils.isEmpty(text("coupon_url")) ? text("item_url") : text("coupon_url"));
		startActivity(intent);
	}
}
