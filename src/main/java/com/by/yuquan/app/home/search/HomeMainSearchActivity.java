/*
 * Searches goods by keyword on one of three platform tabs and shows the results in a paged list.
 * search sends the request through GoodService, and its callback posts the page number and result
 * list to the handler. The handler replaces the list for page 1 and appends otherwise. Reaching
 * the end of the list asks for the next page, unless a request is running or the last page came
 * back empty. Any click, on a tab or on the search button, restarts from page 1.
 */
package com.by.yuquan.app.home.search;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultGrideAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果：extra keywork 关键字，type 平台（0 淘宝，1 京东，2 拼多多），都可不传。
 */
public class HomeMainSearchActivity extends BaseActivity {

	private EditText search_edit;
	private ListView search_result_list;
	private View nomessage_layout;
	private TextView[] typeTabs;
	/**
	 * Shared with the adapter, so changes followed by notifyDataSetChanged appear in the list.
	 */
	private final ArrayList list = new ArrayList();
	private SearchRsultGrideAdapter adapter;
	/**
	 * Index into typeTabs: 0, 1 or 2.
	 */
	private int type;
	/**
	 * The last page requested, set before its response arrives.
	 */
	private int page;
	/**
	 * loading blocks overlapping requests; noMore stops paging after an empty page.
	 */
	private boolean loading, noMore;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homemainsearchactivity_layout);
		setTitleName("搜索");
		search_edit = (EditText) findViewById(R.id.search_edit);
		search_result_list = (ListView) findViewById(R.id.search_result_list);
		nomessage_layout = findViewById(R.id.nomessage_layout);
		typeTabs = new TextView[]{(TextView) findViewById(R.id.search_type_tb), (TextView) findViewById(R.id.search_type_jd),
				(TextView) findViewById(R.id.search_type_pdd)};
		for (TextView tab : typeTabs) {
			tab.setOnClickListener(this);
		}
		findViewById(R.id.searchBtn).setOnClickListener(this);
		adapter = new SearchRsultGrideAdapter(this, list);
		search_result_list.setAdapter(adapter);
		search_result_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// totalItemCount > 0 keeps this from firing on the empty list before the first
				// search.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loading && !noMore) {
					search(page + 1);
				}
			}
		});
		// Created in onCreate, so messages are handled on the main thread, and the list and
		// adapter are only touched there.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				ArrayList data = (ArrayList) msg.obj;
				loading = false;
				// arg1 carries the page number sent with the message; page 1 means a new search.
				if (msg.arg1 == 1) {
					list.clear();
					nomessage_layout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
				}
				// An empty page marks the end. For page 1, an empty result also shows the
				// no-results view.
				noMore = data.isEmpty();
				list.addAll(data);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
		// The index is used as given; a value outside 0 to 2 highlights no tab.
		type = getIntent().getIntExtra("type", 0);
		selectType();
		String keywork = getIntent().getStringExtra("keywork");
		if (!TextUtils.isEmpty(keywork)) {
			search_edit.setText(keywork);
			search(1);
		}
	}

	private void selectType() {
		for (int i = 0; i < typeTabs.length; i++) {
			typeTabs[i].setTextColor(i == type ? Color.parseColor("#E8453C") : Color.parseColor("#333333"));
		}
	}

	private void search(final int page) {
		String keyword = search_edit.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Recorded before the response arrives, so onScroll's page + 1 already points past this
		// request.
		this.page = page;
		loading = true;
		// 搜索页的平台是 0/1/2，接口的是 1/2/3
		GoodService.getInstance(this).searchGoods(type + 1, page, "", "", keyword, "", new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				Object data = msg.get("data");
				// A missing or non-list "data" becomes an empty page, which ends paging.
				Message.obtain(handler, 0, page, 0, data instanceof ArrayList ? data : new ArrayList()).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
				// A failure only clears loading, so a later scroll to the end can start another
				// request.
				loading = false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// A tab click switches the platform first; the search button matches no tab and keeps the
		// current one.
		for (int i = 0; i < typeTabs.length; i++) {
			if (v == typeTabs[i]) {
				type = i;
				selectType();
			}
		}
		search(1);
	}
}
