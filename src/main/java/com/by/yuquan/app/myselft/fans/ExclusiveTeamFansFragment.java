/*
 * Lists fans page by page from MySelfService.userTeamInfo, filtered by the "tab" argument and an
 * optional keyword. Paging goes through a load-more wrapper that asks for the next page, and
 * search restarts from page 1. Each reply is posted to a Handler. showPage first broadcasts the
 * whole data map on EventBus and then appends its "list" rows. Tapping a row opens
 * MyFanDetailActivity with that fan's uid.
 */
package com.by.yuquan.app.myselft.fans;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粉丝列表：参数 tab 为 self（专属粉丝）或 team（团队粉丝），可按关键字搜索。
 * 每次取到数据把整个结果用 EventBus 发出（what 0x46），页头用它显示头像和人数。
 */
public class ExclusiveTeamFansFragment extends BaseFragment {

	private RecyclerView fans_list;
	private View nomessage_layout;
	/**
	 * The rows bound by the inline adapter; cleared on page 1 and otherwise only appended to.
	 */
	private final ArrayList<HashMap> list = new ArrayList<>();
	private RecyclerView.Adapter adapter;
	private LoadMoreAdapter loadMoreAdapter;
	private LoadMoreAdapter.Enabled loadMoreEnabled;
	/**
	 * Sent with every request; empty until search sets it.
	 */
	private String keyword = "";
	/**
	 * Last page requested; onLoadMore and search both advance it with ++page before requesting.
	 */
	private int page = 0;
	private Handler handler;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.exclusiveteamfansfragment_layout, container, false);
		fans_list = (RecyclerView) mView.findViewById(R.id.fans_list);
		nomessage_layout = mView.findViewById(R.id.nomessage_layout);
		// Only success posts here; obj is the response's data map and arg1 the page it answers.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				showPage((HashMap) msg.obj, msg.arg1);
				return false;
			}
		});
		initList();
		return mView;
	}

	private void initList() {
		fans_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
		adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// An empty anonymous subclass, because ViewHolder is abstract.
				return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fans_item_layout, parent, false)) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				// Final so the click listener below keeps this row's map.
				final HashMap fan = list.get(position);
				((TextView) holder.itemView.findViewById(R.id.fans_name)).setText(String.valueOf(fan.get("nickname")));
				((TextView) holder.itemView.findViewById(R.id.fans_mobile)).setText(String.valueOf(fan.get("mobile")));
				// Falls back to the userlogo image when the avatar fails to load.
				Glide.with(getContext()).load(String.valueOf(fan.get("avatar"))).error(R.mipmap.userlogo)
						.into((ImageView) holder.itemView.findViewById(R.id.fans_avatar));
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
						// The uid is parsed from its string form; a value that is not an integer
						// throws NumberFormatException.
						intent.putExtra("uid", Integer.valueOf(String.valueOf(fan.get("uid"))));
						startActivity(intent);
					}
				});
			}

			@Override
			public int getItemCount() {
				return list.size();
			}
		};
		loadMoreAdapter = LoadMoreWrapper.with(adapter)
				.setFooterView(R.layout.more_items_layout)
				.setNoMoreView(R.layout.item_load_complete)
				.setLoadFailedView(R.layout.item_load_failed)
				.setShowNoMoreEnabled(true)
				.setListener(new LoadMoreAdapter.OnLoadMoreListener() {
					@Override
					public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
						loadMoreEnabled = enabled;
						initData(++page);
					}
				})
				.into(fans_list);
	}

	/**
	 * 按关键字重新搜索
	 */
	public void search(String keyword) {
		this.keyword = keyword;
		// Reset to 0 so ++page asks for page 1, which makes showPage replace the old rows.
		page = 0;
		// Re-enabled because an earlier empty page may have switched paging off.
		loadMoreEnabled.setLoadMoreEnabled(true);
		initData(++page);
	}

	private void initData(final int page) {
		// Reads "tab" from the arguments on every request, so arguments must be set before any
		// page loads.
		MySelfService.getInstance(getContext()).userTeamInfo(getArguments().getString("tab"), page, "", "", "", keyword, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				// Unlike the material list, obj here is the whole data map, not just the rows.
				Message.obtain(handler, 0, page, 0, msg.get("data")).sendToTarget();
			}

			@Override
			public void fail(HashMap msg) {
			}
		});
	}

	private void showPage(HashMap data, int page) {
		// Posted for every page, including appended ones, so subscribers get each response's data.
		Message event = new Message();
		event.what = 0x46;
		event.obj = data;
		EventBus.getDefault().post(event);
		// Rows sit under the "list" key of the data map.
		List rows = (List) data.get("list");
		// For example, a search answered with 0 rows on page 1 clears the list, shows the empty
		// view and disables load-more.
		if (page == 1) {
			list.clear();
			nomessage_layout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
			fans_list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
		}
		if (rows.isEmpty()) {
			loadMoreEnabled.setLoadMoreEnabled(false);
		}
		for (Object row : rows) {
			list.add((HashMap) row);
		}
		adapter.notifyDataSetChanged();
	}
}
