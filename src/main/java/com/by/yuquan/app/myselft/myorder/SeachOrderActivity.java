/*
 * Entry screen for recovering an order. onCreate fetches a tips text from MySelfService and shows
 * it through a main-thread handler. The search button checks the typed order number and opens
 * FindOrderResultActivity with it as the orderId extra.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.HashMap;

/**
 * 订单找回：输入订单号查找。
 */
public class SeachOrderActivity extends BaseActivity {

	private EditText order_edit;
	private TextView order_tips;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seachorderactivity_layout);
		setTitleName("订单找回");
		order_edit = (EditText) findViewById(R.id.order_edit);
		order_tips = (TextView) findViewById(R.id.order_tips);
		findViewById(R.id.searchBtn).setOnClickListener(this);
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				order_tips.setText(String.valueOf(msg.obj));
				return false;
			}
		});
		MySelfService.getInstance(this).getorderPageInfo(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				// Only the nested tips value is posted, and the handler shows it with
				// String.valueOf, so a missing tips key displays null. A failed request leaves the
				// tips text unchanged.
				Message.obtain(handler, 0, ((HashMap) msg.get("data")).get("tips")).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		String orderId = order_edit.getText().toString().trim();
		// Trimmed input that ends up empty, such as three spaces, shows a toast and opens nothing.
		if (TextUtils.isEmpty(orderId)) {
			Toast.makeText(this, "请输入订单号", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, FindOrderResultActivity.class);
		intent.putExtra("orderId", orderId);
		startActivity(intent);
	}
}
