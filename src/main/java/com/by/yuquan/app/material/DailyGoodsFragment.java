/*
 * Shows one material category as a row of sub-category tabs above a paged list that can be pulled
 * to refresh. The tab row is built from a synthetic "all" tab followed by the sonList maps.
 * Clicking a tab stores its id in cid, recolours the row and reloads from page 1. Pages are
 * requested from MateridlService with fcid, cid and a page number. Each callback posts a Message
 * to a Handler, which stops the refresh spinner and, on success, passes the rows to showPage. Page
 * 1 replaces the list, and an empty page switches load-more off.
 */
package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.BusinessSchoolContentAdapter;
import com.by.yuquan.app.adapter.PropagandaMaterialContentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 素材的一个分类：顶部是子分类（“全部”在最前），下面是分页的素材列表，可下拉刷新。
 * 商学院分类（id 4）的素材是视频或图片，用 BusinessSchoolContentAdapter 显示。
 */
@SuppressLint("ValidFragment")
public class DailyGoodsFragment extends BaseFragment {

	/**
	 * The category id that switches the list to BusinessSchoolContentAdapter.
	 */
	private static final String BUSINESS_SCHOOL_ID = "4";

	/**
	 * Sent as the category with every list request; the no-argument constructor leaves it empty,
	 * so that path gets the propaganda adapter.
	 */
	private String fcid = "";
	/**
	 * Currently selected sub-category id; "all" matches the id of the synthetic first tab, so that
	 * tab starts highlighted.
	 */
	private String cid = "all";
	/**
	 * Maps that each need "id" and "title" keys; a null constructor argument leaves this empty
	 * list, which hides the tab row.
	 */
	private ArrayList sonList = new ArrayList();
	/**
	 * The same object is given to the adapter and is only cleared and appended to, never
	 * reassigned.
	 */
	private final ArrayList list = new ArrayList();
	private RecyclerView.Adapter adapter;
	private RecyclerView dailygoods_list;
	private View nomessage_layout;
	private LinearLayout dailygoods_tabs;
	private SwipeRefreshLayoutHorizontal swiperefreshlayout;
	private LoadMoreAdapter loadMoreAdapter;
	/**
	 * Handle received in the wrapper's onLoadMore; refresh and showPage use it to switch paging on
	 * or off.
	 */
	private LoadMoreAdapter.Enabled loadMoreEnabled;
	/**
	 * Last page requested; starting at 0 makes the first onLoadMore ask for page 1 through ++page.
	 */
	private int page = 0;
	private Handler handler;

	public DailyGoodsFragment() {
	}

	public DailyGoodsFragment(ViewPager myviewPager, String fcid, ArrayList sonList) {
		this.fcid = fcid;
		if (sonList != null) {
			this.sonList = sonList;
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dailygoodsfragment_layout, container, false);
		dailygoods_list = (RecyclerView) mView.findViewById(R.id.dailygoods_list);
		nomessage_layout = mView.findViewById(R.id.nomessage_layout);
		dailygoods_tabs = (LinearLayout) mView.findViewById(R.id.dailygoods_tabs);
		swiperefreshlayout = (SwipeRefreshLayoutHorizontal) mView.findViewById(R.id.swiperefreshlayout);
		// Created in onCreateView on the main thread, so service callbacks reach the views through
		// it; what 0 carries rows in obj and the page in arg1, and what 1 means failure.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Runs for success and failure alike, so a failed pull still ends the spinner.
				swiperefreshlayout.setRefreshing(false);
				if (msg.what == 0) {
					showPage((ArrayList) msg.obj, msg.arg1);
				}
				return false;
			}
		});
		initTabs();
		initList();
		return mView;
	}

	private void initTabs() {
		ArrayList<Map> tabs = new ArrayList<>();
		HashMap all = new HashMap();
		all.put("id", "all");
		all.put("title", "全部");
		tabs.add(all);
		for (Object son : sonList) {
			tabs.add((Map) son);
		}
		// Depends on sonList rather than tabs, so a category without sub-categories shows no row
		// even though the "all" tab exists.
		dailygoods_tabs.setVisibility(sonList.isEmpty() ? View.GONE : View.VISIBLE);
		for (final Map tab : tabs) {
			TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dailygoods_tab_item, dailygoods_tabs, false);
			tabView.setText(String.valueOf(tab.get("title")));
			// The tag holds the id as a string; selectTab compares cid against it with equals.
			tabView.setTag(String.valueOf(tab.get("id")));
			tabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Order matters: cid must be set before selectTab recolours and before refresh
					// builds the request.
					cid = String.valueOf(v.getTag());
					selectTab();
					refresh();
				}
			});
			dailygoods_tabs.addView(tabView);
		}
		selectTab();
	}

	private void selectTab() {
		for (int i = 0; i < dailygoods_tabs.getChildCount(); i++) {
			TextView tab = (TextView) dailygoods_tabs.getChildAt(i);
			// For example, with cid "all" the first tab turns #E8453C and every other tab #666666.
			tab.setTextColor(cid.equals(tab.getTag()) ? Color.parseColor("#E8453C") : Color.parseColor("#666666"));
		}
	}

	private void initList() {
		dailygoods_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
		// Category "4" rows are shown by BusinessSchoolContentAdapter; every other fcid uses
		// PropagandaMaterialContentAdapter.
		adapter = BUSINESS_SCHOOL_ID.equals(fcid) ? new BusinessSchoolContentAdapter(getContext(), list)
				: new PropagandaMaterialContentAdapter(getContext(), list);
		swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
		swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}

			@Override
			public void onPullDistance(int distance) {
			}

			@Override
			public void onPullEnable(boolean enable) {
				// Swaps the header text between 松开刷新 when enable is true and 下拉刷新 otherwise.
				refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
			}
		});
		loadMoreAdapter = LoadMoreWrapper.with(adapter)
				.setFooterView(R.layout.more_items_layout)
				.setNoMoreView(R.layout.item_load_complete)
				.setLoadFailedView(R.layout.item_load_failed)
				.setShowNoMoreEnabled(true)
				.setListener(new LoadMoreAdapter.OnLoadMoreListener() {
					@Override
					public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
						loadMoreEnabled = enabled;
						// Increments the field first, so after refresh sets page to 1 the next
						// load asks for page 2.
						initData(++page);
					}
				})
				.into(dailygoods_list);
	}

	private void refresh() {
		// Resetting to 1 makes showPage clear the old rows; load-more is re-enabled because an
		// earlier empty page may have turned it off.
		page = 1;
		loadMoreEnabled.setLoadMoreEnabled(true);
		initData(page);
	}

	/**
	 * The parameter is captured by the callback, so the reply reports the page it was requested
	 * for even if the field has moved on.
	 */
	private void initData(final int page) {
		MateridlService.getInstance(getContext()).getMaterialList(page, fcid, cid, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				Message.obtain(handler, 0, page, 0, msg.get("data")).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
				// A failure leaves the rows as they are; the handler only stops the spinner.
				handler.sendEmptyMessage(1);
			}
		});
	}

	/**
	 * For example, page 1 with 10 rows replaces the list and shows it; a later page with 0 rows
	 * keeps those 10 and disables load-more. An empty page 1 shows the no-message view instead.
	 */
	private void showPage(ArrayList datas, int page) {
		if (page == 1) {
			list.clear();
			nomessage_layout.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
			dailygoods_list.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
		}
		if (datas.isEmpty()) {
			loadMoreEnabled.setLoadMoreEnabled(false);
		}
		list.addAll(datas);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 父页面折叠时关闭下拉刷新（what 1），展开时打开（what 0）
	 */
	@Override
	public void parentSendEventMessage(Message message) {
		super.parentSendEventMessage(message);
		// A message can arrive before onCreateView has found the layout.
		if (swiperefreshlayout != null) {
			// Any what other than 0 disables the pull.
			swiperefreshlayout.setEnabled(message.what == 0);
		}
	}
}
