/*
 * Shows a paged list of orders, filtered by the status key and type given at construction, with
 * pull-to-refresh, load-more and an empty state that reveals a recommendations list. Each request
 * goes to MySelfService with the stored page, trade_id, order_type and day. Its callback posts
 * message 0 with the reply's data, or message 1 on failure, to the handler, which stops the
 * spinner and passes the rows to initListData. The page field drives that step: page 1 replaces
 * the rows and higher pages append. The handler must exist before any request is made, and
 * initView needs the bound views because it wires the adapter, the listeners and the load-more
 * wrapper.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.OrderListFragmentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.shopinfo.YouLoveFrafment;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment {
    @BindView(R.id.orderlist_listview)
    public RecyclerView orderlist_listview;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.youlove_layout)
    public LinearLayout youlove_layout;
    private OrderListFragmentAdapter adapter;
    /**
     * Shared with the adapter built in initView. It is only changed in place (clear, addAll), so
     * the adapter always renders this same list object.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private Handler handler;
    /**
     * Status key and type come from the constructors and are sent with every request. A fragment
     * that the system rebuilds through the empty constructor gets "all" and 1.
     */
    private String order_status = "all";
    private int type = 1;
    private String trade_id = "";
    /**
     * The day picked in the date filter; load-more and pull-to-refresh ask for the same day.
     */
    private String time = "";
    /**
     * Order type used by pull-to-refresh, load-more and searchFromTime. It starts at 1 and only
     * the three-argument initData changes it.
     */
    private int order_type = 1;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Handle that the wrapper passes to onLoadMore, kept so initListData can turn load-more back
     * on after a page-1 reply or off when a later page comes back empty.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * When false, the first load-more trigger fetches nothing. It flips this flag to true and
     * turns load-more off until a page-1 reply turns it on again.
     */
    private boolean isAutoLoad = true;
    /**
     * Last page requested. It starts at 0, so a first load-more asks for page 1 through ++page and
     * that reply is handled as a replacement.
     */
    private int page = 0;

    public OrderListFragment() {

    }

    public OrderListFragment(int type, String order_key) {
        this.order_status = order_key;
        this.type = type;
    }

    /**
     * Passing false lets the owner fill the list itself through initData or searchFromTime,
     * instead of through the wrapper's first load-more.
     */
    public OrderListFragment(int type, String order_key, boolean isAutoLoad) {
        this.order_status = order_key;
        this.type = type;
        this.isAutoLoad = isAutoLoad;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife binds the view fields before initView touches
        // them.
        mView = inflater.inflate(R.layout.orderlistfragment, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Built before initView wires the refresh and load-more listeners whose requests reply
            // through it. It is created on the main thread, which runs onCreateView, so service
            // replies are handled there.
            initHandler();
        } catch (Exception e) {
        }
        initView();
        return mView;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 carries the reply's data list; message 1 means the request failed.
                switch (msg.what) {
                    case 0:
                        try {
                            // Each step has its own try. A failure to stop the spinner still lets
                            // the rows through, and any exception inside initListData is dropped
                            // without a trace.
                            swiperefreshlayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                        try {
                            initListData((ArrayList<HashMap<String, String>>) msg.obj);
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        // A failed request stops the refresh spinner; the rows stay.
                        swiperefreshlayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        break;
                }
                return false;
            }

        });
    }

    /**
     * Replaces the rows on page 1, where paging starts again, and appends on later pages. star is
     * the index of the first new row. For example, with 10 rows held and 10 arriving for page 2,
     * star is 10 and the list becomes 20.
     */
    private void initListData(ArrayList<HashMap<String, String>> data) throws Exception {
        if (page == 1) {
            list.clear();
            loadMoreEnabled.setLoadMoreEnabled(true);
        }
        int star = list.size();
        list.addAll(data);
        // No rows are held after the merge, for example when page 1 returned nothing. The list is
        // hidden and the no-orders text and the recommendations layout are shown.
        if (list.size() == 0) {
            if (nomessage_layout != null) {
                nomessage_layout.setVisibility(View.VISIBLE);
            }
            if (orderlist_listview != null) {
                orderlist_listview.setVisibility(View.GONE);
            }
            nomessage_txt.setText("你还没有相关订单");
            youlove_layout.setVisibility(View.VISIBLE);
            nomessage_txt.setVisibility(View.VISIBLE);
        } else {
            youlove_layout.setVisibility(View.GONE);
            orderlist_listview.setVisibility(View.VISIBLE);
            // A later page came back empty, so load-more is switched off and the no-more footer is
            // shown. The notified index list.size() is the slot just past the last row: 20 when 20
            // rows are held.
            if (data.size() == 0 && page != 1 && list.size() > 0) {
                loadMoreEnabled.setLoadMoreEnabled(false);
                loadMoreAdapter.setShowNoMoreEnabled(true);
                adapter.notifyItemChanged(list.size());
            } else if (page == 1) {
                // Page 1 replaced everything, so the whole adapter is refreshed. A later page only
                // announces data.size() rows inserted from star.
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(star, data.size());
            }
        }

    }

    /**
     * Sends 1 as the order type and leaves the order_type field unchanged. On failure only the
     * refresh spinner stops, so the list keeps its rows.
     */
    public void initData(int page, String trade_id) {
        this.page = page;
        this.trade_id = trade_id;
        // Clears the day filter, so later refreshes and load-more calls made through the
        // three-argument form ask for every day.
        this.time = "";
        MySelfService.getInstance(getContext()).userOrderInfo(page, type, 1, order_status, trade_id, "", new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                try {
                    Message message = new Message();
                    message.what = 0;
                    // The reply's "data" entry is handed on as is; the handler casts it to the row
                    // list.
                    message.obj = msg.get("data");
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(1);
            }

        });
    }

    public void searchFromTime(String searchtime) {
        // Resets to page 1 so the result replaces the list. It reuses the stored order_type and
        // trade_id, and keeps the day for the later pages.
        page = 1;
        time = searchtime;
        MySelfService.getInstance(getContext()).userOrderInfo(page, type, order_type, order_status, trade_id, time, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                Message message = new Message();
                message.what = 0;
                message.obj = msg.get("data");
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(1);
            }

        });

    }

    /**
     * Stores all three values so that pull-to-refresh and load-more repeat the same query, with
     * the picked day.
     */
    public void initData(int page, String trade_id, int order_type) {
        this.page = page;
        this.trade_id = trade_id;
        this.order_type = order_type;
        MySelfService.getInstance(getContext()).userOrderInfo(page, type, order_type, order_status, trade_id, time, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                Message message = new Message();
                message.what = 0;
                message.obj = msg.get("data");
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap map) {
                handler.sendEmptyMessage(1);
            }

        });

    }


    public void initView() {
        // The adapter is built over the shared list field. The load-more wrapper set up below
        // wraps it and attaches itself to the RecyclerView.
        adapter = new OrderListFragmentAdapter(getActivity(), list);
        orderlist_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        orderlist_listview.setAdapter(adapter);
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));// add headerView
        swiperefreshlayout.setFooterView(createFooterView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the loading state in the header, then asks for page 1 with the stored
                // trade_id and order_type, so the reply replaces the rows.
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                initData(1, trade_id, order_type);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // The label switches between release-to-refresh and pull-to-refresh text as enable
                // changes while the user pulls.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });
        orderlist_listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Refresh is allowed only while the first visible child's top is at or below the
                // list's top edge, or when the list has no children. Pulling a scrolled list then
                // scrolls it instead of refreshing.
                int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swiperefreshlayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The recommendations child fragment must already be in the inflated layout. Its list gets
        // the same top-edge check because it is shown in place of the orders when they are empty.
        YouLoveFrafment youLoveFrafment = (YouLoveFrafment) getChildFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        youLoveFrafment.shop_tuijian_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                int top = (absListView == null || absListView.getChildCount() == 0) ? 0 : absListView.getChildAt(0).getTop();
                swiperefreshlayout.setEnabled(top >= 0);
            }
        });
        //配置正在加载更多
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        loadMoreEnabled = enabled;
                        // With auto-load off, this first trigger only clears the flag, disables
                        // load-more and hides the no-more footer. No request is made.
                        if (!isAutoLoad) {
                            isAutoLoad = true;
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(false);
                            adapter.notifyItemChanged(list.size());
                        } else {

                            // Starts the footer image's frame animation while the next page loads.
                            ImageView more_img = (ImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                            AnimationDrawable animationDrawable = (AnimationDrawable) more_img.getBackground();
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                            // Pre-increment advances page before the call, so from 0 the loads ask
                            // for pages 1, 2, 3 and so on.
                            initData(++page, trade_id, order_type);
                        }
                    }
                })
                .into(orderlist_listview);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
