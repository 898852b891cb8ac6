/*
 * Progress dialog whose layout is set in onCreate, that is, on first show. Touching outside does
 * not close it, but the back key still cancels it by default.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.by.yuquan.app.R;

/**
 * 加载中的圆形进度框。
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loadingdialog_layout);
		setCanceledOnTouchOutside(false);
	}
}
