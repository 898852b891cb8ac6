/*
 * Dialog with two choice rows and a cancel row. A choice row first reports to the item listener,
 * with "0" for zhifu_alipay and "1" for any other row. Then every click reaches the close
 * listener, and confirm is false only for cancel. The dialog never dismisses itself; the close
 * listener receives it so it can do that.
 */
package com.by.yuquan.app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.by.yuquan.app.R;

/**
 * 选择提现方式：支付宝（"0"）或微信（"1"）。
 */
public class ZhifuDialog extends Dialog implements View.OnClickListener {

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}

	public interface OnItemSelectedListener {
		void onSelectedClick(View view, String type);
	}

	/**
	 * Required: onClick calls it with no null check.
	 */
	private final OnCloseListener closeListener;
	private OnItemSelectedListener itemSelectedListener;

	public ZhifuDialog(Context context, int theme, OnCloseListener closeListener) {
		super(context, theme);
		this.closeListener = closeListener;
		setContentView(R.layout.zhifudialog_layout);
		findViewById(R.id.zhifu_alipay).setOnClickListener(this);
		findViewById(R.id.zhifu_wx).setOnClickListener(this);
		findViewById(R.id.zhifu_cancel).setOnClickListener(this);
	}

	public void addOnItemSelectedListener(OnItemSelectedListener listener) {
		this.itemSelectedListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.zhifu_cancel && itemSelectedListener != null) {
			itemSelectedListener.onSelectedClick(v, v.getId() == R.id.zhifu_alipay ? "0" : "1");
		}
		closeListener.onClick(this, v.getId() != R.id.zhifu_cancel);
	}
}
