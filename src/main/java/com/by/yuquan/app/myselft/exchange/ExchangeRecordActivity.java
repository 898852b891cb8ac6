package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 兑换记录（还没有兑换接口，显示暂无记录）。
 */
public class ExchangeRecordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchangerecordactivity_layout);
		setTitleName("兑换记录");
	}
}
