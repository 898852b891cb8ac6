/*
 * Shows the fans screen. onCreate only lets the base class initialise and then inflates the
 * layout, so the screen's behaviour comes from that layout's contents.
 */
package com.by.yuquan.app.myselft.fans;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 我的粉丝，页面内容在布局里的 MyFansListFragment。
 */
public class MyFansActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfansactivity_layout);
	}
}
