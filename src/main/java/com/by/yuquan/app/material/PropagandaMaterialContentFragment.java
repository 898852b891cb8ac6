/*
 * Shows a paged list of material items for one category id. Pulling to refresh sets page to 1, and
 * the load-more footer advances it. Each request sends the page, "3" and the category id to the
 * material service. Replies reach the Handler as message 0 and failures as 400. On 0 the Handler
 * replaces the list for page 1 or appends for later pages, and an empty later page stops paging. A
 * parent can turn pull-to-refresh on or off with messages 0 and 1.
 */
package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.PropagandaMaterialContentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.model.DailyModel;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
@SuppressLint("ValidFragment")
public class PropagandaMaterialContentFragment extends BaseFragment {

	@BindView(R.id.nomessage_layout)
	public LinearLayout nomessage_layout;
	@BindView(R.id.propaganda_content_list)
	public RecyclerView propaganda_content_list;//数据列表
	/**
	 * Must be set through setCid before loading, since every request passes it.
	 */
	private String cid;//分类id

	private PropagandaMaterialContentAdapter adapter;//适配器
	public ArrayList<DailyModel> list = new ArrayList<>();//集合
	/**
	 * Starts at 0; load-more pre-increments it, so the first load-more asks for page 1.
	 */
	private int page = 0;//分页码
	private Handler handler;
	private LoadMoreAdapter loadMoreAdapter;
	private LoadMoreAdapter.Enabled loadMoreEnabled;
	private SwipeRefreshLayoutHorizontal swiperefreshlayout;

	public PropagandaMaterialContentFragment(){
	}
	public PropagandaMaterialContentFragment(ViewPager myviewPager, int fragmentid){
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null adapter is the marker the Handler checks to drop replies that come after
		// destruction.
		adapter=null;
		loadMoreAdapter=null;
		list.clear();
		System.gc();
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView=inflater.inflate(R.layout.propagandamaterialcontentfragment_layout,null);
		unbinder = ButterKnife.bind(this, mView);
		super.onCreateView(inflater, container, savedInstanceState);
		return mView;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// The Handler must exist before initDataView wires up the listeners that post to it.
			initHandler();
		} catch (Exception e) {
		}
		initDataView();
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	private void initHandler() throws Exception{
		handler=new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what){
					case 0:
						// A reply that comes after the fragment is destroyed is dropped.
						if (adapter == null) {
							return false;
						}
						try{
							swiperefreshlayout.setRefreshing(false);
							progressBar.setVisibility(View.GONE);
						}catch (Exception e){

						}
						// The list of items for the page given by the page field at handling time.
						ArrayList datas= (ArrayList) msg.obj;
						// Page 1 replaces the list and lets paging run again; an empty first page
						// shows the no-message view and stops.
						if(page==1){
							list.clear();
							loadMoreEnabled.setLoadMoreEnabled(true);
							if(datas.size()==0){
								adapter.notifyDataSetChanged();
								nomessage_layout.setVisibility(View.VISIBLE);
								propaganda_content_list.setVisibility(View.GONE);
								return false;
							}
							nomessage_layout.setVisibility(View.GONE);
							propaganda_content_list.setVisibility(View.VISIBLE);
						}
						// An empty later page turns off load-more and shows the no-more footer,
						// which sits at position list.size(), right after the last item.
						if(datas.size()==0&&page!=1){
							loadMoreEnabled.setLoadMoreEnabled(false);
							loadMoreAdapter.setShowNoMoreEnabled(true);
							adapter.notifyItemChanged(list.size());
						}else{
							// New items start at the old size; page 1 replaced the whole list.
							int star=list.size();
							list.addAll(datas);
							if(page==1){
								adapter.notifyDataSetChanged();
							}else{
								adapter.notifyItemRangeInserted(star,datas.size());
							}
						}
						break;
					// On failure the refresh indicator is hidden and the page steps back, so the
					// next load asks for the failed page again; the list stays as it is.
					case 400:
						page--;
						try{
							swiperefreshlayout.setRefreshing(false);
							progressBar.setVisibility(View.GONE);
						}catch (Exception e){

						}
				}
				return false;
			}
		});
	}
	
	/**
	 * 赋值给界面
	 */
	private void initDataView(){
		// The adapter shares this list instance, so the Handler edits the list in place and then
		// notifies the adapter.
		adapter= new PropagandaMaterialContentAdapter(getContext(),list);
		adapter.setHasStableIds(true);
		propaganda_content_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
		propaganda_content_list.setAdapter(adapter);
		swiperefreshlayout=(SwipeRefreshLayoutHorizontal) mView.findViewById(R.id.swiperefreshlayout);
		swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
		swiperefreshlayout.setTargetScrollWithLayout(true);
		swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				refresh_textview.setText("正在刷新");
				refresh_imageview.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				// Resetting to 1 makes the Handler treat the reply as a replacement and turn
				// paging back on.
				page=1;
				initData(page);
			}

			@Override
			public void onPullDistance(int distance) {

			}

			@Override
			public void onPullEnable(boolean enable) {
				// The label shows one prompt when letting go would refresh and another while still
				// pulling.
				refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
				refresh_imageview.setVisibility(View.VISIBLE);
			}
		});

		loadMoreAdapter=LoadMoreWrapper.with(adapter).setFooterView(R.layout.more_items_layout).setNoMoreView(R.layout.item_load_complete)
				.setLoadFailedView(R.layout.item_load_failed).setShowNoMoreEnabled(true).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
					@Override
					public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
						// Starts the footer's spinner animation while the next page loads.
						ImageView more_img = (ImageView)loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
						AnimationDrawable animationDrawable=(AnimationDrawable) more_img.getBackground();
						if(null!=animationDrawable){
							animationDrawable.start();
						}
						// The Enabled handle is kept so the Handler can turn paging off and on
						// later.
						loadMoreEnabled=enabled;
						initData(++page);
					}
				}).into(propaganda_content_list);
	}

	/**从网络获取数据**/
	private void initData(int page) {
		// Stored so the Handler knows which page a reply belongs to, and so a failure can step it
		// back.
		this.page=page;
		MateridlService.getInstance(getContext()).getMaterialList(page,"3",cid, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				try {
					Message message=new Message();
					message.what=0;
					// Only the "data" entry is posted; the Handler casts it to a list.
					message.obj=msg.get("data");
					handler.sendMessage(message);
				} catch (Exception e) {
					Log.i("ERROR", "=====ERROR========");
				}
			}

			@Override
			public void fail(HashMap map) {
				// Message 400 makes the Handler step page back by one and hide the refresh
				// indicators.
				handler.sendEmptyMessage(400);
			}
		});
	}

	@Override
	public void parentSendEventMessage(Message message) {
		super.parentSendEventMessage(message);
		// 0 turns pull-to-refresh on and 1 turns it off; other values are ignored.
		switch(message.what){
			case 0:
				swiperefreshlayout.setEnabled(true);
				break;
			case 1:
				swiperefreshlayout.setEnabled(false);
				break;
		}
	}
}
