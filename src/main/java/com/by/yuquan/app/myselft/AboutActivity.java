/*
 * Shows the about page by setting a layout that carries AboutFragment.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 关于我们，页面内容在布局里的 AboutFragment。
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutactivity_layout);
	}
}
