/*
 * Shows the user's withdrawal records as a paged list and, when the stored user level names an
 * operator, offers a link to the operator-rebate list in FanyongActivity. onCreate builds the
 * main-thread Handler before the views. Loading starts only from the load-more wrapper's
 * onLoadMore, which bumps page and calls initData. initData asks MySelfService for that page, and
 * its success callback posts the data as JSON text to the handler. The handler parses it and then
 * resets the list on page 1, ends paging on an empty later page, or appends rows.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {


    @BindView(R.id.listView)
    public RecyclerView listView;

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;

    /**
     * Row data shared with TiXianDetaileAdapter. The handler changes it in place and then notifies
     * the adapter, so it must not be replaced by a new list.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    private TiXianDetaileAdapter adapter;

    private Handler handler;

    private LoadMoreAdapter loadMoreAdapter;
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    /**
     * The last requested page. It starts at 0 so that the first onLoadMore increment asks for page
     * 1, the page that resets the list.
     */
    private int page = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);
        // The service callback posts to this handler, so it must exist before any reply arrives.
        // An exception here is swallowed and leaves handler null.
        try {
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    @Override
    public void onClick(View v) {

    }


    private void initView() {
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // USERINFO is read from shared preferences as JSON text.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(ExtractcashDetailed_tx_Activity.this, "USERINFO", ""));
        try {
            HashMap<String, String> userinfoHashMap = new Gson().fromJson(userinfo, HashMap.class);
            // The link text is shown only when lv contains the operator word. A missing lv becomes
            // the text "null", which hides it.
            if(String.valueOf(userinfoHashMap.get("lv")).contains("运营商")){
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            }else{
                right_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            right_text.setVisibility(View.GONE);
        }

        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }



    private void initHandler() throws Exception {
        // The handler is created in onCreate without a Looper argument, so its messages are
        // handled on the main thread, where the views may be changed.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        ArrayList<HashMap<String, String>> list_data = new Gson().fromJson(
                                (String) msg.obj,
                                new TypeToken<ArrayList<HashMap<String, String>>>() {
                                }.getType());
                        // Page 1 replaces the list. Old rows are cleared, and an empty result
                        // shows the empty-state layout instead of the list and stops there.
                        if (page == 1) {
                            list.clear();
                            if (list_data.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                break;
                            }
                            nomessage_layout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        // An empty page after the first means no more data. Load-more is switched
                        // off, the no-more footer is enabled, and position list.size(), just past
                        // the last row, is refreshed.
                        if (list_data.size() == 0 && page != 1) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            break;
                        }
                        // Otherwise the new rows are appended and announced as a range. For
                        // example, 20 existing rows plus 10 new ones inserts positions 20 to 29.
                        int star = list.size();
                        list.addAll(list_data);
                        adapter.notifyItemRangeInserted(star, list_data.size());

                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }


    private void initData(int page) {
        Log.i("=page==", page + "");
        // Stored so the handler can tell whether the reply is for page 1.
        this.page = page;
        MySelfService.getInstance(ExtractcashDetailed_tx_Activity.this).withdrawList_userMoney(page, new ServiceCallBack() {

            @Override
            public void success(HashMap resultMap) {
                Message msg = new Message();
                msg.what = 0;
                // The data value is turned back into JSON so the handler can parse it as string
                // maps. fail posts nothing.
                msg.obj = new Gson().toJson(resultMap.get("data"));
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap resultMap) {
            }
        });
    }


    private void initListView() {

        adapter = new TiXianDetaileAdapter(ExtractcashDetailed_tx_Activity.this, list);
        // 设置线性布局
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(ExtractcashDetailed_tx_Activity.this));
        listView.setAdapter(adapter);
        // The wrapper adds footer views for loading, no-more and failed states around the adapter
        // and attaches itself to listView.
        loadMoreAdapter = LoadMoreWrapper
                .with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer image's background is started as an animation while the page
                        // loads. The cast requires that background to be an AnimationDrawable.
                        ImageView more_img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        AnimationDrawable animationDrawable = (AnimationDrawable) more_img.getBackground();
                        if (animationDrawable != null)
                            animationDrawable.start();//开始动画
                        // The Enabled handle is saved so the handler can switch off load-more when
                        // an empty page arrives. It stays null until the first onLoadMore.
                        loadMoreEnabled = enabled;
                        //开始加载数据
                        page += 1;
                        initData(page);
                    }
                }).into(listView);

    }
        /**
         * Tapping the right-hand title area opens FanyongActivity, the operator-rebate list.
         */
        @OnClick(R.id.right_text_layout)
        public void right_text_layout() {
            Intent intent = new Intent(ExtractcashDetailed_tx_Activity.this, FanyongActivity.class);
            startActivity(intent);

        }

}
