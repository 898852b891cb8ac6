/*
 * Horizontal strip of text tabs bound to a ViewPager. setViewPager builds one equal-width tab per
 * adapter page, titled by getPageTitle, and tapping a tab selects that page. The pager's
 * page-change callback recolors the tabs, so the selected title takes the highlight color and the
 * rest stay dark.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏，标题来自适配器的 getPageTitle。
 */
public class SlidingTabLayout extends HorizontalScrollView {

	private final LinearLayout container;
	private ViewPager viewPager;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// fillViewport stretches the tab row to at least the strip's width, so the weight-1 tabs
		// share that width evenly.
		setFillViewport(true);
		container = new LinearLayout(context);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * The pager's adapter must already be set. Its count and titles are read once here, so later
	 * adapter changes need another call.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		container.removeAllViews();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(viewPager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					SlidingTabLayout.this.viewPager.setCurrentItem(position);
				}
			});
			container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTabs(position);
			}
		});
		// Colors the initial page, since onPageSelected fires only on later changes.
		updateTabs(viewPager.getCurrentItem());
	}

	private void updateTabs(int selected) {
		for (int i = 0; i < container.getChildCount(); i++) {
			getTitleView(i).setTextColor(i == selected ? Color.parseColor("#E8453C") : Color.parseColor("#333333"));
		}
	}

	public TextView getTitleView(int position) {
		// ViewGroup.getChildAt returns null for an index outside the tab count.
		return (TextView) container.getChildAt(position);
	}
}
