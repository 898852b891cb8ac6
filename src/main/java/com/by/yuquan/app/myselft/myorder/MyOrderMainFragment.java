/*
 * Top-level orders screen with two tabs, personal orders and team orders, plus a search entry and
 * a date filter. Tapping timeSearch_layout shows the date panel. A CalendarView listener keeps
 * year, month and day in step with the user's pick. confirm hides the panel and sends the date as
 * a year-month-day string to the tab that is showing, which passes it on to its visible status
 * list. Views and click handlers are bound in onCreateView, and initView runs after that because
 * it reads the bound views.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Calendar;

public class MyOrderMainFragment extends BaseFragment implements View.OnClickListener {
	@BindView(R.id.myorder_top_tablayout)
	public SlidingTabLayout myorder_top_tablayout;
	@BindView(R.id.myorder_top_viewpager)
	public ViewPager myorder_top_viewpager;
	@BindView(R.id.selectDate)
	public CalendarView selectDate;
	@BindView(R.id.selectDate_layout)
	public LinearLayout selectDate_layout;

	private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
	private ArrayList<String> list_Title = new ArrayList<>();
	private MyOrderFragment myOrderFragment;//我的订单
	private MyTeamOrderFragment myTeamOrderFragment;//团队订单
	public int order_type=1;
	private PopupWindow popupWindow;
	private View shopTypeView;

	/**
	 * The day shown on the calendar: today until another day is picked.
	 */
	private int year,month,day;
	private View.OnClickListener onClickListener;

	@BindView(R.id.titleBar_back)
	public LinearLayout titleBar_back;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
		unbinder = ButterKnife.bind(this, mView);
		return mView;
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}
	private void initView(){
		titleBar_back.setOnClickListener(this);
		// When the host is MainTabAcitivity, the back button is hidden. INVISIBLE rather than GONE
		// keeps its space in the title bar.
		if(getActivity() instanceof MainTabAcitivity){
			titleBar_back.setVisibility(View.INVISIBLE);
		}
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(selectDate.getDate());
		year = today.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 gives the month as people write it. The
		// listener below does the same for CalendarView's 0-based month.
		month = today.get(Calendar.MONTH) + 1;
		day = today.get(Calendar.DAY_OF_MONTH);
		//设置日期选择监听
		selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
			@Override
			public void onSelectedDayChange(CalendarView view, int y, int m, int dayOfMonth) {
				year=y;
				month=m+1;
				day=dayOfMonth;
			}
		});
		initViewPager();
	}


	private void initViewPager() {
		fragmentList = new ArrayList<>();
		list_Title = new ArrayList<>();
		// The two fields keep the tab fragments so confirm can reach them directly. Page 0 is
		// personal orders and page 1 is team orders.
		fragmentList.add(myOrderFragment = new MyOrderFragment());
		fragmentList.add(myTeamOrderFragment = new MyTeamOrderFragment());
		list_Title.add("我的订单");
		list_Title.add("团队订单");
		myorder_top_viewpager.setOffscreenPageLimit(0);
		myorder_top_viewpager.setAdapter(new ViewPagerAdapter(getActivity().getSupportFragmentManager(), getContext(), fragmentList, list_Title));
		myorder_top_tablayout.setViewPager(myorder_top_viewpager);
	}

	@OnClick(R.id.sousou_layout)
	public void onSeachOrderClick(){
		Intent intent = new Intent(getContext(), SeachOrderActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.titleBar_back:
				getActivity().finish();
				break;
		}
	}
	@OnClick(R.id.timeSearch_layout)
	public void selectDate(){
		selectDate_layout.setVisibility(View.VISIBLE);
	}
	@OnClick(R.id.confirm)
	public void confirm(){
		selectDate_layout.setVisibility(View.GONE);
		// Page 0 goes to personal orders, and any other page goes to team orders. The string is
		// not zero-padded: month index 0 and day 5 give year followed by "-1-5".
		if(myorder_top_viewpager.getCurrentItem()==0){
			myOrderFragment.searchFromTime(year+"-"+month+"-"+day);
		}else{
			myTeamOrderFragment.searchFromTime(year+"-"+month+"-"+day);
		}
	}
	@OnClick(R.id.cancel)
	public void cancel(){
		selectDate_layout.setVisibility(View.GONE);
	}

}
