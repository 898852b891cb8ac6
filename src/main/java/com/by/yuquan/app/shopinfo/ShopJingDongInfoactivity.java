/*
 * Shows a JD product detail by reusing the Taobao detail page and replacing its layout, detail
 * request, shop lookup and buy/share flow. The shop lookup reply arrives through the base handler
 * as message 1 and fills the shop name, logo and stored shop URL. Buying and sharing both check
 * login, then request a promotion short link. That link returns as handler message 3, with arg1
 * marking a share, and onPromotionUrl either opens the share screen with it or passes it to
 * KaipuleUtils. Detail images are not shown.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import java.util.HashMap;
import java.util.List;

/**
 * 京东商品详情（type 21）：购买和分享用京东推广链接。
 */
public class ShopJingDongInfoactivity extends ShopTaobaoInfoactivity {

	@BindView(R.id.shopName_layout)
	public RelativeLayout shopName_layout;
	@BindView(R.id.shopLogo)
	public ImageView shopLogo;
	@BindView(R.id.shopName)
	public TextView shopName_txt;
	@BindView(R.id.gotoShop)
	public TextView gotoShop;

	/**
	 * Set only in onShopInfo, so it stays null until the shop lookup succeeds; gotoShop checks for
	 * that.
	 */
	private String shopUrl;

	@Override
	protected int layoutId() {
		return R.layout.shopjingdonginfoactivity_layout;
	}

	@Override
	protected void loadDetail(String originId, ServiceCallBack callBack) {
		GoodService.getInstance(this).getGoods_jd_DetailFromId(originId, callBack);
	}

	@Override
	protected void loadShop() {
		// The callback with what 1 routes the reply through the handler into onShopInfo.
		GoodService.getInstance(this).get_jd_ShopNameFromId(text("origin_id"), detailCallBack(1));
	}

	@Override
	protected void onShopInfo(HashMap data) {
		shopName_txt.setText(String.valueOf(data.get("shopName")));
		Glide.with(this).load(String.valueOf(data.get("shopLogo"))).into(shopLogo);
		shopUrl = String.valueOf(data.get("shopUrl"));
	}

	/**
	 * This empty override stops the base page from adding detail image views.
	 */
	@Override
	protected void showDetailImages(List images) {
	}

	@Override
	public void startApp() {
		if (checkLogin()) {
			getPromotionUrl(false);
		}
	}

	@Override
	public void shareOnClick() {
		if (checkLogin()) {
			getPromotionUrl(true);
		}
	}

	/**
	 * share decides what happens once the link arrives and travels as arg1: 1 shares, 0 opens the
	 * app.
	 */
	private void getPromotionUrl(final boolean share) {
		GoodService.getInstance(this).getJdUri(text("origin_id"), text("coupon_url"), new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				// Posting to the handler runs onPromotionUrl on the handler's thread; a failed
				// request is dropped, so the user gets no message.
				Message.obtain(handler, 3, share ? 1 : 0, 0, ((HashMap) msg.get("data")).get("shortURL")).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	@Override
	protected void onPromotionUrl(String url, boolean share) {
		if (share) {
			openShare(url);
		} else {
			KaipuleUtils.getInstance(this).openUrlToApp(url);
		}
	}

	@OnClick(R.id.gotoShop)
	public void gotoShop() {
		// The URL is empty until the shop lookup has returned, so an early tap only shows the
		// toast.
		if (TextUtils.isEmpty(shopUrl)) {
			Toast.makeText(this, "获取店铺地址失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, AutoTitleWebViewActivity1.class);
		intent.putExtra("url", shopUrl);
		startActivity(intent);
	}
}
