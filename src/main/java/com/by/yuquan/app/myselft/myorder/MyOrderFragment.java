/*
 * Shows the user's own orders as four tabs, each an OrderListFragment built with type 1 and a
 * different status filter. The tabs are paged by a ViewPager under a SlidingTabLayout. Views are
 * bound in onCreateView, and the pager is filled later in onActivityCreated, after the binding
 * exists. searchFromTime forwards a date filter to whichever tab is showing.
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
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyOrderFragment extends BaseFragment {
	@BindView(R.id.myorder_tablayout)
	public SlidingTabLayout myorder_tablayout;
	@BindView(R.id.myorder_viewpager)
	public ViewPager myorder_viewpager;
	private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
	private ArrayList<String> list_Title = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.myorderfragment_layout, null);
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
	 * Both lists are rebuilt here, so a repeated call replaces the tabs rather than appending to
	 * them. A fragment and a title at the same index form one tab, so "1" pairs with 已结算, "0" with
	 * 已付款 and "2" with 已失效.
	 */
	private void initViewPager() {
		fragmentList = new ArrayList<>();
		list_Title = new ArrayList<>();
		fragmentList.add(new OrderListFragment(1,"all"));
		fragmentList.add(new OrderListFragment(1,"1"));
		fragmentList.add(new OrderListFragment(1,"0"));
		fragmentList.add(new OrderListFragment(1,"2"));

		list_Title.add("全部");
		list_Title.add("已结算");
		list_Title.add("已付款");
		list_Title.add("已失效");
		// ViewPager raises limits below 1 to 1, so one page on each side of the current one stays
		// loaded.
		myorder_viewpager.setOffscreenPageLimit(0);
		myorder_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
		myorder_tablayout.setViewPager(myorder_viewpager);
	}

	public void searchFromTime(String time){
		// The tab is picked by the pager's current index. Any exception, such as the pager not
		// being bound yet, is caught, and the search is dropped without notice.
		try {
			((OrderListFragment) fragmentList.get(myorder_viewpager.getCurrentItem())).searchFromTime(time);
		}catch (Exception e){

		}
	}
}
