/*
 * Opens the withdrawal page, whose layout carries ExtractCash_tx_Fragment, which reads the
 * intent's extras.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 提现页，内容在 ExtractCash_tx_Fragment（extra islaxin 由碎片读取）。
 */
public class ExtractCash_tx_Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extractcash_tx_activity_layout);
	}
}
