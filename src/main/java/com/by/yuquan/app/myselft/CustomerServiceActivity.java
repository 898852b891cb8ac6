/*
 * Shows the customer-service page by setting a layout that carries CustomerServiceFragment.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 联系客服，页面内容在布局里的 CustomerServiceFragment。
 */
public class CustomerServiceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customerserviceactivity_layout);
	}
}
