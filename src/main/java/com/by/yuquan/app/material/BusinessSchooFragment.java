/*
 * Shows the material list for category "4" by passing that fixed id to DailyGoodsFragment in place
 * of fragmentid, which selects the business-school adapter.
 */
package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * 旧版素材页的商学院分类。
 */
@SuppressLint("ValidFragment")
public class BusinessSchooFragment extends DailyGoodsFragment {

	public BusinessSchooFragment(ViewPager myviewPager, String fragmentid, ArrayList childTab) {
		super(myviewPager, "4", childTab);
	}
}
