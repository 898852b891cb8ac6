/*
 * Shows the operator-rebate list with paging, starting with the empty-state layout visible and the
 * list hidden. Requests come only from the load-more wrapper's onLoadMore, which increments page
 * and calls initData. The MySelfService success callback parses the data into a list of string
 * maps and posts it as the message object to a main-thread Handler. The handler resets the list on
 * page 1. It ends paging on an empty later page or when the total stays under 10 rows, and
 * otherwise appends the rows and notifies the inserted range.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FanyongAdtapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用户返佣列表
 */

public class FanyongActivity extends BaseActivity {

    /**
     * Created in onCreate on the main thread, so handleMessage runs where views may be changed. It
     * must exist before the first reply is posted.
     */
    private Handler handler;

    @BindView(R.id.listview)
    public RecyclerView listview;

    @BindView(R.id.nomessage_layout)
    public LinearLayout no_msg_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;

    /**
     * Starts at 0, so the first onLoadMore asks for page 1.
     */
    private int page = 0;
    private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private FanyongAdtapter adapter;

    private LoadMoreAdapter loadMoreAdapter;
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanyongactivity_layout);
        unbinder = ButterKnife.bind(this);
        try {
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    public void initView(){
        setTitleName("运营商返佣");
        // The empty state stays visible until page 1 returns rows, and then the handler swaps the
        // two views.
        no_msg_layout.setVisibility(View.VISIBLE);
        nomessage_txt.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        //adapter
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.list_line));
        listview.addItemDecoration(dividerItemDecoration);
        adapter = new FanyongAdtapter(list, FanyongActivity.this);
        listview.setAdapter(adapter);
        // The wrapper adds loading, no-more and failed footers around the adapter. Its onLoadMore
        // is the only place that requests data.
        loadMoreAdapter=  LoadMoreWrapper
                .with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // Stored before initData runs, so the handler does not find it null when
                        // the reply to this request arrives.
                        loadMoreEnabled=enabled;
                        ImageView more_img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        AnimationDrawable animationDrawable = (AnimationDrawable) more_img.getBackground();
                        if (animationDrawable!= null)
                        animationDrawable.start();//开始动画
                        //开始加载数据
                        page += 1;
                        initData(page);
                    }
                }).into(listview);

    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {

            @SuppressWarnings("unchecked")
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Here msg.obj is the parsed list itself, not JSON text as in the
                        // withdrawal list.
                        ArrayList<HashMap<String, String>> listhash = (ArrayList<HashMap<String, String>>) msg.obj;
                        // Page 1 clears old rows. An empty first page keeps the empty-state layout
                        // and stops.
                        if (page == 1) {
                            list.clear();
                            if (listhash.size() == 0) {

                                no_msg_layout.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);

                                break;
                            }
                            no_msg_layout.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                        }
                        // An empty later page switches off load-more, enables the no-more footer
                        // and refreshes the slot just past the last row.
                        if(listhash.size()==0 && page!=1){
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            break;
                        }
                        int star = list.size();
                        list.addAll(listhash);
                        // This check uses the running total, not the page size. For example, page
                        // 1 with 4 rows gives a list size of 4, so load-more is disabled, the
                        // no-more footer is hidden and position 4 is refreshed. Once 10 rows
                        // exist, a short later page is appended normally.
                        if(list.size()<10){
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(false);
                            adapter.notifyItemChanged(list.size());
                            break;
                        }
                        // Announces only the new rows. For example, 10 existing rows plus 3 new
                        // ones inserts positions 10 to 12.
                        adapter.notifyItemRangeInserted(star, listhash.size());

                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }


    @SuppressWarnings("unchecked")
    private void initData(int page) {
        // Stored so the handler can tell whether the reply is for page 1.
        this.page = page;
        MySelfService.getInstance(FanyongActivity.this).userRebateInfo(page, new ServiceCallBack() {

            @Override
            public void success(HashMap resultMap) {

                // The data value is turned into text with String.valueOf before it is parsed.
                String data = String.valueOf(resultMap.get("data"));

                // A parse exception is swallowed, so no message is sent and the list stays
                // unchanged. fail likewise posts nothing.
                if(!TextUtils.isEmpty(data)){
                    try {
                        ArrayList<HashMap<String,String>> list = new Gson().fromJson(data, new TypeToken<ArrayList<HashMap<String,String>>>() {
                        }.getType());

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = list;
                        handler.sendMessage(msg);
                    }catch (Exception e){}
                }
            }

            @Override
            public void fail(HashMap resultMap) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
