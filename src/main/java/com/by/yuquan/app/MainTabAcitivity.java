/*
 * Builds the bottom tab bar from the FOOTERDATA config and switches fragments when a tab is
 * chosen. initTabs keeps only entries whose link createFragment recognises, and stores the item,
 * fragment and tab view at the same index in three parallel lists. selectLink picks a tab by the
 * "gohome" extra, both on creation and on each new intent. select hides the current fragment,
 * shows or adds the chosen one, and restyles every tab.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.material.MaterialFragment1;
import com.by.yuquan.app.myselft.MyselftFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderMainFragment;
import com.by.yuquan.app.superSearch.SuperSearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主页：底部导航来自服务器配置 FOOTERDATA，每项的 link 决定打开哪个页面。
 */
public class MainTabAcitivity extends BaseActivity {

	private LinearLayout main_tab_bar;
	private ArrayList<Map> items = new ArrayList<>();
	private ArrayList<BaseFragment> fragments = new ArrayList<>();
	private ArrayList<View> tabViews = new ArrayList<>();
	/**
	 * Index of the fragment on screen; -1 before the first select, so there is nothing to hide
	 * yet.
	 */
	private int current = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintab_layout);
		main_tab_bar = (LinearLayout) findViewById(R.id.main_tab_bar);
		initTabs();
		selectLink(getIntent().getStringExtra("gohome"));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest extras; selectLink itself reads the
		// intent passed in.
		setIntent(intent);
		selectLink(intent.getStringExtra("gohome"));
	}

	private void initTabs() {
		Map footer = AppApplication.FOOTERDATA;
		// Without a "list" no tabs are built, so select(0) finds no fragments and returns without
		// showing anything.
		if (footer == null || !(footer.get("list") instanceof List)) {
			return;
		}
		// A missing or invalid colour falls back to white through parseColor.
		main_tab_bar.setBackgroundColor(parseColor(footer.get("bgColor"), Color.WHITE));
		for (Object object : (List) footer.get("list")) {
			final Map item = (Map) object;
			// Entries with unknown links are skipped, so tab indexes count only the kept entries.
			// Example: links "/home" then "/my" give one tab, at index 0, for "/my".
			BaseFragment fragment = createFragment(String.valueOf(item.get("link")));
			if (fragment == null) {
				continue;
			}
			// Captured as a final local so each click listener selects its own position.
			final int index = items.size();
			items.add(item);
			fragments.add(fragment);
			View tab = LayoutInflater.from(this).inflate(R.layout.maintab_item_layout, main_tab_bar, false);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index);
				}
			});
			tabViews.add(tab);
			main_tab_bar.addView(tab);
		}
	}

	/**
	 * 按 link 找到对应的页面，没有的返回 null
	 */
	private BaseFragment createFragment(String link) {
		switch (link) {
			case "/search":
				return new SuperSearchFragment();
			case "/material":
				return new MaterialFragment1();
			case "/order":
				return new MyOrderMainFragment();
			case "/my":
				return new MyselftFragment();
			default:
				return null;
		}
	}

	private void selectLink(String link) {
		for (int i = 0; i < items.size(); i++) {
			// A missing link in an item becomes "null" through String.valueOf, and equals(null) is
			// never true, so an absent extra ends in select(0).
			if (String.valueOf(items.get(i).get("link")).equals(link)) {
				select(i);
				return;
			}
		}
		select(0);
	}

	private void select(int index) {
		// Reselecting the current tab does nothing, and an out-of-range index, such as 0 when no
		// tabs exist, is ignored.
		if (index >= fragments.size() || index == current) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (current >= 0) {
			transaction.hide(fragments.get(current));
		}
		BaseFragment fragment = fragments.get(index);
		// Each fragment is added once and afterwards only hidden or shown, so it keeps its state
		// across tab switches.
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.main_container, fragment);
		}
		// commitAllowingStateLoss lets the switch go through even after the activity state has
		// been saved, where commit would throw.
		transaction.commitAllowingStateLoss();
		current = index;
		Map footer = AppApplication.FOOTERDATA;
		// Every tab is restyled, so the previously selected one gets its normal colour and icon
		// back.
		for (int i = 0; i < tabViews.size(); i++) {
			boolean selected = i == index;
			Map item = items.get(i);
			TextView label = (TextView) tabViews.get(i).findViewById(R.id.tab_label);
			label.setText(String.valueOf(item.get("label")));
			label.setTextColor(parseColor(footer.get(selected ? "selectedColor" : "color"), Color.GRAY));
			ImageView icon = (ImageView) tabViews.get(i).findViewById(R.id.tab_icon);
			Glide.with(this).load(String.valueOf(item.get(selected ? "selectedIcon" : "icon"))).into(icon);
		}
	}

	/**
	 * Returns def for anything Color.parseColor rejects, including the string "null" that
	 * String.valueOf gives for a missing key.
	 */
	private int parseColor(Object color, int def) {
		try {
			return Color.parseColor(String.valueOf(color));
		} catch (Exception e) {
			return def;
		}
	}
}
