/*
 * Base class for screens. It wires the shared title bar, reports the status bar height and
 * releases a ButterKnife binding. It registers itself as a View.OnClickListener with an empty
 * handler for subclasses to override. A binding stored in unbinder is released in onDestroy.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.Unbinder;

/**
 * 页面基类：标题栏与 ButterKnife 解绑。
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	public Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setTitleName(String title) {
		// Missing title or back views are skipped, so layouts without a title bar can still call
		// this.
		TextView titleView = (TextView) findViewById(R.id.titleBar_title);
		if (titleView != null) {
			titleView.setText(title);
		}
		View back = findViewById(R.id.titleBar_back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	public int getStateBarHeight() {
		// Returns 0 when the system dimension is not found.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}
}
