/*
 * Looks up one order by the orderId extra and lets the user claim it. Service callbacks only post
 * messages, and the main-thread handler does all the view work. what 0 shows the order map, what 1
 * shows the no-result layout, and what 2 shows a toast and closes the screen. getOrderBtn sends
 * the claim request for the same orderId, and reGetOrder simply closes the screen.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.DateUtils;

import java.util.HashMap;

/**
 * 订单查找结果：找到的订单可以找回到自己名下；extra orderId。
 */
public class FindOrderResultActivity extends BaseActivity {

	@BindView(R.id.nomessage_layout_result)
	public LinearLayout nomessage_layout_result;
	@BindView(R.id.order_info_layout)
	public LinearLayout order_info_layout;
	@BindView(R.id.order_id_txt)
	public TextView order_id_txt;
	@BindView(R.id.order_state)
	public TextView order_state;
	@BindView(R.id.jiage)
	public TextView jiage;
	@BindView(R.id.yujishouyi)
	public TextView yujishouyi;
	@BindView(R.id.create_time)
	public TextView create_time;
	@BindView(R.id.goodName)
	public TextView goodName;
	@BindView(R.id.goodImg)
	public ImageView goodImg;

	private String orderId;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findorderresultactivity_layout);
		unbinder = ButterKnife.bind(this);
		setTitleName("查找结果");
		orderId = getIntent().getStringExtra("orderId");
		// The handler has to exist before the request below, because the request's callbacks post
		// to it. Since it is created in onCreate, it handles messages on the main thread.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						showOrder((HashMap) msg.obj);
						break;
					case 1:
						nomessage_layout_result.setVisibility(View.VISIBLE);
						order_info_layout.setVisibility(View.GONE);
						break;
					case 2:
						Toast.makeText(FindOrderResultActivity.this, "找回成功", Toast.LENGTH_SHORT).show();
						finish();
						break;
				}
				return false;
			}
		});
		MySelfService.getInstance(this).user_search_order(orderId, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				Message.obtain(handler, 0, msg.get("data")).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
				handler.sendEmptyMessage(1);
			}
		});
	}

	private void showOrder(HashMap order) {
		nomessage_layout_result.setVisibility(View.GONE);
		order_info_layout.setVisibility(View.VISIBLE);
		// The values are joined as text, so a missing key shows as the word null, for example
		// 订单号：null.
		order_id_txt.setText("订单号：" + order.get("trade_id"));
		order_state.setText(String.valueOf(order.get("order_status_text")));
		jiage.setText("￥" + order.get("payment_price"));
		yujishouyi.setText("预估收益￥" + order.get("commission"));
		// created_at is turned into text and then parsed with Long.valueOf before it is formatted,
		// so the server must send it as a whole number.
		create_time.setText(DateUtils.longToString(Long.valueOf(String.valueOf(order.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
		goodName.setText(String.valueOf(order.get("title")));
		Glide.with(this).load(String.valueOf(order.get("good_image"))).into(goodImg);
	}

	@OnClick(R.id.getOrderBtn)
	public void getOrderBtn() {
		MySelfService.getInstance(this).user_see_order(orderId, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				handler.sendEmptyMessage(2);
			}

			// When the claim fails, nothing is posted and the screen stays as it is.
			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	@OnClick(R.id.reGetOrder)
	public void reGetOrder() {
		finish();
	}
}
