/*
 * Shows a prompt whose title, body and button text come from the "title", "content" and "confirm"
 * string extras. Tapping the button only finishes the activity.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * 对话框样式的提示页：extra title、content、confirm（按钮文字）。
 */
public class DialogActivity_1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogactivity_1_layout);
		((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("content"));
		TextView confirm = (TextView) findViewById(R.id.dialog_confirm);
		confirm.setText(getIntent().getStringExtra("confirm"));
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No result is set, so a caller learns only that the page closed.
				finish();
			}
		});
	}
}
