/*
 * Shows a product detail screen and serves as the base for the JD and Pinduoduo pages, which
 * override the layout, detail and shop loading, shop display, detail images, buying and promotion
 * handling. The product lives in the HashMap good taken from the intent. Service replies are
 * posted to one handler: 0 merges the fresh detail and then shows it, loads the shop and starts
 * recommendations; 1 delivers shop info; 2 sets the collect state; 3 delivers a promotion URL.
 * text() and type() read good, so they follow the latest merged detail. Actions that need an
 * account call checkLogin first.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.aliBaichuan.BaiChuanUtils;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.component.model.Linked;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 淘宝/天猫商品详情（type 11/12），extra good 为商品信息，只有 origin_id 时先查详情。
 * 京东、拼多多详情继承本页，只换取数、购买和店铺部分。
 */
public class ShopTaobaoInfoactivity extends BaseActivity {

	@BindView(R.id.good_from_logo)
	public ImageView good_from_logo;
	@BindView(R.id._colletion_img)
	public ImageView _colletion_img;
	@BindView(R.id.shopinfo_tablayout)
	public TabLayout shopinfo_tablayout;
	@BindView(R.id.shopinfo_banner)
	public Banner shopinfo_banner;
	@BindView(R.id.superTitleLayout)
	public RelativeLayout superTitleLayout;
	@BindView(R.id.rl_shengji)
	public RelativeLayout rl_shengji;
	@BindView(R.id.shopinfo_scrollView)
	public NestedScrollView shopinfo_scrollView;
	@BindView(R.id.gotoTop_btn)
	public FloatingActionButton gotoTop_btn;
	@BindView(R.id.volume)
	public TextView volume;
	@BindView(R.id.shopinfo_jiage_x)
	public TextView shopinfo_jiage_x;
	@BindView(R.id.yujishouyi)
	public TextView yujishouyi;
	@BindView(R.id.shopinfo_jiage_y)
	public TextView shopinfo_jiage_y;
	@BindView(R.id.shopinfo_yhq_num)
	public TextView shopinfo_yhq_num;
	@BindView(R.id.coupon_at_time)
	public TextView coupon_at_time;
	@BindView(R.id.description)
	public TextView description;
	@BindView(R.id.shengjizhuan)
	public TextView shengjizhuan;
	@BindView(R.id.share_zhuan)
	public TextView share_zhuan;
	@BindView(R.id.zigou_zhuan)
	public TextView zigou_zhuan;
	@BindView(R.id.goodName)
	public TextView goodName;
	@BindView(R.id.noquna_txt)
	public TextView noquna_txt;
	@BindView(R.id._colletion_txt)
	public TextView _colletion_txt;
	@BindView(R.id.shegnjiyunyingshang)
	public TextView shegnjiyunyingshang;
	@BindView(R.id.shops_down_layout)
	public LinearLayout shops_down_layout;
	@BindView(R.id.purchase_btn)
	public LinearLayout purchase_btn;
	@BindView(R.id.yugushouyi_layout)
	public LinearLayout yugushouyi_layout;
	@BindView(R.id.onGetYhqLayout)
	public LinearLayout ongetyhqlayout;
	@BindView(R.id.back_icon)
	public ImageView back_icon;
	@BindView(R.id.copy_bu)
	public TextView copy_bu;
	@BindView(R.id.titleBar_title)
	public TextView titleBar_title;
	@BindView(R.id.baobei_content)
	public LinearLayout baobei_content;
	@BindView(R.id.pl_webView_layout)
	public LinearLayout pl_webView_layout;
	@BindView(R.id.titleBar_back)
	public LinearLayout titleBar_back;

	/**
	 * Shared by every view and request; it starts from the intent extra, or empty, and handler
	 * message 0 writes detail keys over it.
	 */
	protected HashMap good;
	protected boolean isCollect;
	/**
	 * Created in onCreate before any request is made, because every callback posts to it.
	 */
	protected Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclass layouts are set before binding so their extra @BindView fields resolve.
		setContentView(layoutId());
		unbinder = ButterKnife.bind(this);
		good = (HashMap) getIntent().getSerializableExtra("good");
		if (good == null) {
			good = new HashMap();
		}
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						// Merging first means showGood, loadShop and text("origin_id") all see the
						// detail values, including the Pinduoduo override that reads good.
						good.putAll((HashMap) msg.obj);
						showGood();
						loadShop();
						ShopTuijianFrafment tuijian = (ShopTuijianFrafment) getSupportFragmentManager().findFragmentById(R.id.shoptuijian_fragment);
						tuijian.initData(text("origin_id"));
						break;
					case 1:
						onShopInfo((HashMap) msg.obj);
						break;
					case 2:
						// Only the reply "1" counts as collected; any other value, including null,
						// counts as not collected.
						isCollect = "1".equals(String.valueOf(msg.obj));
						showCollect();
						Toast.makeText(ShopTaobaoInfoactivity.this, isCollect ? "收藏成功" : "已取消收藏", Toast.LENGTH_SHORT).show();
						break;
					case 3:
						onPromotionUrl(String.valueOf(msg.obj), msg.arg1 == 1);
						break;
				}
				return false;
			}
		});
		initTabs();
		// 自购省与立即领券同一购买流程；游客先去登录
		purchase_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkLogin()) {
					startApp();
				}
			}
		});
		// 带完整信息时先显示；收藏状态、店铺与推荐以详情接口为准（只带 origin_id 时也靠它）
		if (good.get("title") != null) {
			showGood();
		}
		// The detail is always requested, even when the extra was complete, because collect state,
		// shop and recommendations depend on it.
		loadDetail(text("origin_id"), detailCallBack(0));
	}

	protected int layoutId() {
		return R.layout.shoptaobaoinfoactivity_layout;
	}

	/** 取商品详情（淘宝） */
	protected void loadDetail(String originId, ServiceCallBack callBack) {
		GoodService.getInstance(this).getGoodsDetailFromId(originId, callBack);
	}

	/** 店铺信息：淘宝显示在评论块 */
	protected void loadShop() {
		// Uses what 1 so the result reaches onShopInfo on the handler.
		GoodService.getInstance(this).getTaobaoGoodsDetailUrlInfo(text("origin_id"), text("shopname"), detailCallBack(1));
	}

	/**
	 * The Taobao shop info goes into the comment fragment along with the origin id and platform
	 * type.
	 */
	protected void onShopInfo(HashMap data) {
		ShopCommentFragment comment = (ShopCommentFragment) getSupportFragmentManager().findFragmentById(R.id.shopcomment_fragment);
		comment.setOrigin_id(text("origin_id"));
		comment.initShopLogo(type());
		comment.initData(data);
	}

	/**
	 * Unwraps the reply's data, taking the first item of a non-empty list, and posts it only if it
	 * is a HashMap. For example, data [{title: x}] posts {title: x}. Other shapes and failures are
	 * dropped silently.
	 */
	protected ServiceCallBack detailCallBack(final int what) {
		return new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				Object data = msg.get("data");
				// 淘宝详情返回的是只有一件商品的列表
				if (data instanceof List && !((List) data).isEmpty()) {
					data = ((List) data).get(0);
				}
				if (data instanceof HashMap) {
					Message.obtain(handler, what, data).sendToTarget();
				}
			}

			@Override
			public void fail(HashMap msg) {
			}
		};
	}

	/**
	 * A missing key gives "" so views show nothing; other values go through String.valueOf, so 12
	 * becomes "12".
	 */
	protected String text(String key) {
		Object value = good.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	/**
	 * Falls back to 11 when type is missing or not numeric; for example, "" throws
	 * NumberFormatException and yields 11.
	 */
	protected int type() {
		try {
			return Integer.valueOf(text("type"));
		} catch (Exception e) {
			return 11;
		}
	}

	private void initTabs() {
		shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"));
		shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"));
		shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab 0 scrolls to the banner and tab 1 to shops_down_layout; reselecting a tab
				// repeats the scroll.
				View target = tab.getPosition() == 0 ? shopinfo_banner : shops_down_layout;
				shopinfo_scrollView.smoothScrollTo(0, target.getTop());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				onTabSelected(tab);
			}
		});
		gotoTop_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shopinfo_scrollView.smoothScrollTo(0, 0);
			}
		});
	}

	protected void showGood() {
		// Types 12, 21 and 31 get their own logos; every other type, including the fallback 11,
		// gets the Taobao logo.
		switch (type()) {
			case 12:
				good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
				break;
			case 21:
				good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
				break;
			case 31:
				good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
				break;
			default:
				good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
				break;
		}
		goodName.setText(text("title"));
		shopinfo_jiage_x.setText(text("coupon_price"));
		shopinfo_jiage_y.setText("￥" + text("origin_price"));
		shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		volume.setText("已售" + text("sales_num"));
		yujishouyi.setText("预估收益￥" + text("commission_money"));
		zigou_zhuan.setText("￥" + text("commission_money"));
		share_zhuan.setText("￥" + text("commission_money"));
		description.setText(text("description"));
		// Any coupon_money other than empty or exactly "0" counts as a coupon, so "0.00" still
		// shows one.
		boolean hasCoupon = !TextUtils.isEmpty(text("coupon_money")) && !"0".equals(text("coupon_money"));
		shopinfo_yhq_num.setText(hasCoupon ? text("coupon_money") + "元优惠券" : "");
		coupon_at_time.setText(text("coupon_at_time"));
		noquna_txt.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
		// 升级后的收益只在比当前收益高时显示
		String level = text("level_commission_money");
		// Plain string comparison: "5.2" and "5.20" differ, so the upgrade row would show.
		rl_shengji.setVisibility(TextUtils.isEmpty(level) || level.equals(text("commission_money")) ? View.GONE : View.VISIBLE);
		shengjizhuan.setText("升级运营商预估收益￥" + level);
		isCollect = "1".equals(text("is_collect"));
		showCollect();
		// The banner starts with good_image and then adds each listed image not already present.
		// For example, good_image A and images [A, B] give [A, B]. A non-List images value gives
		// only good_image.
		List images = good.get("images") instanceof List ? (List) good.get("images") : new ArrayList();
		ArrayList<String> urls = new ArrayList<>();
		urls.add(text("good_image"));
		for (Object image : images) {
			if (!urls.contains(String.valueOf(image))) {
				urls.add(String.valueOf(image));
			}
		}
		shopinfo_banner.setImages(urls);
		// Gets the raw images list, not the de-duplicated banner list.
		showDetailImages(images);
	}

	/** 宝贝详情图片 */
	protected void showDetailImages(List images) {
		// Cleared first because showGood can run twice, once from the extra and again after the
		// detail reply.
		baobei_content.removeAllViews();
		for (Object image : images) {
			ImageView imageView = new ImageView(this);
			imageView.setAdjustViewBounds(true);
			Glide.with(this).load(String.valueOf(image)).into(imageView);
			baobei_content.addView(imageView);
		}
	}

	protected void showCollect() {
		_colletion_txt.setText(isCollect ? "已收藏" : "收藏");
		_colletion_img.setSelected(isCollect);
	}

	protected boolean checkLogin() {
		// A non-empty TOKEN preference counts as logged in; otherwise login opens and callers stop
		// on false.
		if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
			startActivity(new Intent(this, LoginSelectActivity.class));
			return false;
		}
		return true;
	}

	@OnClick(R.id.onGetYhqLayout)
	public void startApp() {
		// Prefers the coupon link over the item link and opens it through BaiChuanUtils.
		String url = TextUtils.isEmpty(text("coupon_url")) ? text("item_url") : text("coupon_url");
		BaiChuanUtils.getInstance(this).showGoods(url);
	}

	/** 京东的购买与分享要先换推广链接；shortURL 到达后按 share 分别处理 */
	protected void onPromotionUrl(String url, boolean share) {
	}

	@OnClick(R.id.shegnjiyunyingshang)
	public void shegnjiyunyingshang() {
		Linked linked = new Linked();
		linked.setLabel("升级运营商");
		linked.setUrl("/upgrade");
		ActivityManager.getInstance().startActivity(this, linked);
	}

	@OnClick(R.id.share_layout)
	public void shareOnClick() {
		if (!checkLogin()) {
			return;
		}
		// The base page shares with an empty link; the JD page overrides this to pass its short
		// link.
		openShare("");
	}

	protected void openShare(String goodurl) {
		Intent intent = new Intent(this, ShareActivity_2.class);
		intent.putExtra("obj", good);
		intent.putExtra("type", 1);
		intent.putExtra("goodurl", goodurl);
		startActivity(intent);
	}

	@OnClick(R.id._colletion_layout)
	public void _colletion_layout() {
		if (!checkLogin()) {
			return;
		}
		// Sends the opposite of the current state ("0" to remove, "1" to add) with the product
		// fields. Message 2 then takes the state from the server's is_collect rather than assuming
		// the toggle worked.
		GoodService.getInstance(this).collection(text("origin_id"), text("commission_rate"), isCollect ? "0" : "1",
				text("coupon_money"), text("good_image"), text("sales_num"), text("item_url"), text("coupon_price"),
				text("origin_price"), text("level_commission_money"), text("commission_money"), text("title"),
				String.valueOf(type()), new ServiceCallBack() {
					@Override
					public void success(HashMap msg) {
						Message.obtain(handler, 2, ((HashMap) msg.get("data")).get("is_collect")).sendToTarget();
					}

					@Override
					public void fail(HashMap msg) {
					}
				});
	}

	@OnClick(R.id.home_layout)
	public void gohome() {
		// The gohome extra carries /home, and finish removes this detail page from the back stack.
		Intent intent = new Intent(this, MainTabAcitivity.class);
		intent.putExtra("gohome", "/home");
		startActivity(intent);
		finish();
	}

	@OnClick(R.id.back_layout)
	public void onBackClick() {
		finish();
	}
}
