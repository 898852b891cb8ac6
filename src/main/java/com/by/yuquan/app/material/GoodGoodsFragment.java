/*
 * Shows a paged list of material items in a RecyclerView, with pull-to-refresh and a load-more
 * footer. A pull sets the page to 1, and the footer's load-more callback asks for the next page.
 * Both go through initData, which stores the page and posts each service reply to a main-thread
 * handler. The handler replaces or appends list rows based on the stored page, or steps back one
 * page when a request fails. initHandler must run before initViewData, because the listeners set
 * up there send replies to that handler.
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
import com.by.yuquan.app.adapter.GoodGoodsFragmentAdapter;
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

/**
 * 好货专场
 */
@SuppressLint("ValidFragment")
@Deprecated
public class GoodGoodsFragment extends BaseFragment {

    /**
     * Shared with the adapter, which is built on this same list, so changes here only show after a
     * notify call.
     */
    public ArrayList<DailyModel> list = new ArrayList<>();
    GoodGoodsFragmentAdapter adapter;
    @BindView(R.id.goodgoods_fragment_list)
    public RecyclerView goodgoods_fragment_list;
    private Handler handler;
    private int page = 0;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    private LoadMoreAdapter loadMoreAdapter;
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    private SwipeRefreshLayoutHorizontal swiperefreshlayout;

    public GoodGoodsFragment() {

    }

    public GoodGoodsFragment(ViewPager myviewPager, String fragmentid) {
    }

    public GoodGoodsFragment(ViewPager myviewPager, String fragmentid, ArrayList tabs) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling adapter is the flag the handler's reply branch checks.
        list.clear();
        adapter = null;
        System.gc();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.goodgoodsfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initHandler declares a checked exception, so it is wrapped here. Any failure is ignored,
        // and initViewData still runs.
        try {
            initHandler();
        } catch (Exception e) {
        }
        initViewData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // A reply that comes after the fragment is destroyed is dropped.
                        if (adapter == null) {
                            break;
                        }
                        // Errors while hiding the indicators are swallowed, so the list update
                        // below still happens.
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception E) {
                        }
                        ArrayList data = (ArrayList) msg.obj;
                        // Page 1 replaces the list and lets paging run again. An empty first page
                        // shows the empty-state layout and stops.
                        if (page == 1) {
                            list.clear();
                            loadMoreEnabled.setLoadMoreEnabled(true);
                            if (data.size() == 0) {
                                adapter.notifyDataSetChanged();
                                nomessage_layout.setVisibility(View.VISIBLE);
                                goodgoods_fragment_list.setVisibility(View.GONE);
                                break;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                goodgoods_fragment_list.setVisibility(View.VISIBLE);
                            }
                        }
                        if (data.size() != 0 || page == 1) {
                            // The old size is where the new rows start. With 20 rows and a reply
                            // of 10, rows 20 to 29 are reported as inserted.
                            int star = list.size();
                            list.addAll(data);
                            if (page == 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeInserted(star, data.size());
                            }
                        } else {
                            // An empty later page ends paging: load-more is switched off, the
                            // no-more footer is shown, and the row just past the last item is
                            // redrawn.
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                        }
                        break;
                    case 400:
                        // A failed request stops the refresh indicators and steps the page back, so
                        // the next load asks for it again. The list is left as it was.
                        page--;
                        try {
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception E) {

                        }
                        break;

                }
                return false;
            }
        });

    }

    private void initViewData() {
        adapter = new GoodGoodsFragmentAdapter(getContext(), list);
        adapter.setHasStableIds(true);
        goodgoods_fragment_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        goodgoods_fragment_list.setAdapter(adapter);

        // Found by hand rather than bound, then given a header built by the base class.
        swiperefreshlayout = mView.findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The header text, arrow and progress bar come from the base class. Resetting page
                // to 1 makes the reply replace the list.
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                initData(page);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header text switches between two prompts as enable changes, and the arrow
                // shows again.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });
        // Wraps the adapter with footer, no-more and failed rows, and attaches the wrapper to the
        // list through into().
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer image's background must be an AnimationDrawable, or the cast
                        // fails. It is started again on each load.
                        ImageView more_img = (ImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        AnimationDrawable animationDrawable = (AnimationDrawable) more_img.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.start();//再次开启动画
                        }
                        // Kept so the handler can switch paging off or back on later.
                        loadMoreEnabled = enabled;
                        // The page starts at 0, so if load-more fires before any refresh, ++page
                        // gives 1 and that reply is handled as a first page.
                        initData(++page);
                    }
                }).into(goodgoods_fragment_list);
    }

    private void initData(int page) {
        // The handler reads this field, not the reply, to choose between replacing and appending,
        // so it always holds the most recently requested page.
        this.page = page;
        // The service callbacks only post messages, so all view changes happen on the handler's
        // thread.
        MateridlService.getInstance(getContext()).getMaterialList(page, "2", "", new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                try {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = msg.get("data");
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Log.i("ERROR", "=====ERROR========");
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(400);
            }
        });
    }

    @Override
    public void parentSendEventMessage(Message message) {
        super.parentSendEventMessage(message);
        // A parent message with what 0 turns pull-to-refresh on and what 1 turns it off. Other
        // values are ignored.
        switch (message.what) {
            case 0:
                swiperefreshlayout.setEnabled(true);
                break;
            case 1:
                swiperefreshlayout.setEnabled(false);
                break;
        }
    }


}
