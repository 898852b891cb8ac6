/*
 * FragmentPagerAdapter that serves pages and tab titles from two caller-owned lists by index.
 * Pages stay attached once the pager has created them.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * 标签页适配器：页面与标题一一对应。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

	private final ArrayList<BaseFragment> fragments;
	private final ArrayList<String> titles;

	public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the stored instance. The pager asks for it only when it holds no fragment for
		// that position yet.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs an entry for every page index, or a page past its end throws
		// IndexOutOfBoundsException.
		return titles.get(position);
	}
}
