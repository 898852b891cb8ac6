/*
 * Shows team orders as four tabs of OrderListFragment built with type 2, one per status filter.
 * The tabs are paged under a SlidingTabLayout through a ViewPagerStateAdapter. Views are bound in
 * onCreateView, and the pager is filled in onActivityCreated, which comes later. searchFromTime
 * hands a date filter to the tab that is showing.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyTeamOrderFragment extends BaseFragment {
	@BindView(R.id.myteamorder_tablayout)
	public SlidingTabLayout myteamorder_tablayout;
	@BindView(R.id.myteamorder_viewpager)
	public ViewPager myteamorder_viewpager;
	private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
	private ArrayList<String> list_Title = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
		unbinder = ButterKnife.bind(this, mView);
		super.onCreateView(inflater, container, savedInstanceState);
		return mView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViewPager();
	}

	/**
	 * Both lists are replaced on each call. Entries with the same index make one tab, so "all"
	 * pairs with 全部 and "2" pairs with 已失效.
	 */
	private void initViewPager() {
		fragmentList = new ArrayList<>();
		list_Title = new ArrayList<>();
		fragmentList.add(new OrderListFragment(2,"all"));
		fragmentList.add(new OrderListFragment(2,"1"));
		fragmentList.add(new OrderListFragment(2,"0"));
		fragmentList.add(new OrderListFragment(2,"2"));

		list_Title.add("全部");
		list_Title.add("已结算");
		list_Title.add("已付款");
		list_Title.add("已失效");
		// No offscreen limit is set here, so the ViewPager default of one page on each side
		// applies.
		myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
		myteamorder_tablayout.setViewPager(myteamorder_viewpager);
	}

	/**
	 * The current pager index selects the list fragment. If the view is not bound or the entry is
	 * not an OrderListFragment, the exception is swallowed and nothing is searched.
	 */
	public void searchFromTime(String time){
		try {
			((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem())).searchFromTime(time);
		}catch (Exception e){

		}
	}

}
