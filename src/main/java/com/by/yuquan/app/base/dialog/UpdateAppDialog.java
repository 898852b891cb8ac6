/*
 * Update prompt that lists the change log one entry per line and tells its listener which button
 * was pressed. When is_force is non-zero, the cancel button is hidden and back is disabled, so
 * confirm is the only way forward.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;

/**
 * 版本更新提示：更新内容、立即更新、以后再说（强制更新时没有）。
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener {

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}

	private final ArrayList<String> logs;
	private final int is_force;
	private final OnCloseListener listener;

	public UpdateAppDialog(Context context, int theme, ArrayList<String> logs, int is_force, OnCloseListener listener) {
		super(context, theme);
		this.logs = logs;
		this.is_force = is_force;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateappdialog_layout);
		TextView content = (TextView) findViewById(R.id.update_content);
		if (logs != null) {
			// A null log list leaves the layout's own text in place.
			content.setText(TextUtils.join("\n", logs));
		}
		findViewById(R.id.update_confirm).setOnClickListener(this);
		View cancel = findViewById(R.id.update_cancel);
		cancel.setOnClickListener(this);
		if (is_force != 0) {
			cancel.setVisibility(View.GONE);
			setCancelable(false);
		}
	}

	@Override
	public void onClick(View v) {
		boolean confirm = v.getId() == R.id.update_confirm;
		listener.onClick(this, confirm);
		// Only cancel dismisses the dialog; after confirm it stays open and the listener decides
		// what to do with it.
		if (!confirm) {
			dismiss();
		}
	}
}
