/*
 * Loads the user's exchange records once through MySelfService and lists them. The reply is posted
 * to a Handler that fills the list. An empty reply or a failure leaves the no-record view showing.
 */
package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 兑换记录：用户兑换过的卡密，没有记录时显示暂无记录。
 */
public class ExchangeRecordActivity extends BaseActivity {

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchangerecordactivity_layout);
		setTitleName("兑换记录");
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// A null or empty list skips the adapter, so the no-record layout stays visible.
				ArrayList list = (ArrayList) msg.obj;
				if (list != null && list.size() > 0) {
					findViewById(R.id.nomessage_layout).setVisibility(View.GONE);
					((ListView) findViewById(R.id.exchange_list)).setAdapter(new SimpleAdapter(ExchangeRecordActivity.this, list,
							R.layout.exchange_record_item, new String[] {"kami", "money", "created_at"},
							new int[] {R.id.record_kami, R.id.record_money, R.id.record_time}));
				}
				return false;
			}
		});
		MySelfService.getInstance(this).getExchangeRecord(new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				// Posting to the handler brings the data onto the main thread before any view is
				// touched.
				Message.obtain(handler, 0, msg.get("data")).sendToTarget();
			}

			// Nothing is done on failure, so the screen keeps its initial empty state.
			@Override
			public void fail(HashMap msg) {
			}
		});
	}
}
