/*
 * Shows the user's browsing history as a paged list fetched from MySelfService with type "2". The
 * load-more footer drives paging: each trigger increments page and calls initListView. Its success
 * callback posts the "data" entry to a main-thread Handler as message 0, and initDataView then
 * fills list and sets the empty view and footer state. Page 1 replaces the rows, an empty later
 * page ends paging with the no-more view, and a total under 5 ends paging without one.
 */
package com.by.yuquan.app.myselft;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyFoorPrintAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的足迹
 */
public class MyFootprintFragment extends BaseFragment {
     @BindView(R.id.myfootprint_listview)
     public    RecyclerView myfootprint_listview;
     @BindView(R.id.nomessage_layout)
    public    LinearLayout nomessage_layout;
     private ArrayList<HashMap<String,String>> list=new ArrayList<>();
     private MyFoorPrintAdapter adapter;
     private LoadMoreAdapter loadMoreAdapter;
     /**
      * Captured from the footer on each trigger; initDataView calls it, which holds because
      * fetches start only from onLoadMore.
      */
     private LoadMoreAdapter.Enabled loadMoreEnabled;
     private Handler handler;
     /**
      * Starts at 0 so the first footer trigger asks for page 1, the page initDataView treats as a
      * fresh load.
      */
     private int page=0;
     @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfootprintfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before initView installs the footer listener whose fetches post
        // to it.
        initHandler();
        initView();
    }

    private void initView() {
        setTitleName("我的足迹");
        myfootprint_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter=new MyFoorPrintAdapter(getContext(),list);
       myfootprint_listview.setAdapter(adapter);
        loadMoreAdapter=LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // Starts the footer's frame animation from more_img's background; the null
                        // check skips this when no background is set.
                        ImageView more_img=(ImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        AnimationDrawable animationDrawable= (AnimationDrawable) more_img.getBackground();
                        if ( animationDrawable!=null){
                            animationDrawable.start();
                        }
                        loadMoreEnabled=enabled;
                        // Pre-increment, so triggers fetch pages 1, 2, 3 and so on.
                        initListView(++page);
                    }
                })
                .into(myfootprint_listview);
    }

    private void initHandler() {
       // Created on the thread running onViewCreated, the main thread, so results from the service
       // callback reach the views only there.
       handler=new Handler(new Handler.Callback() {
           @Override
           public boolean handleMessage(Message msg) {
               switch (msg.what){
                   case 0:
                       initDataView((ArrayList) msg.obj);
                       break;
               }
               return false;
           }
       });
    }

    private void initListView(int page) {
        // Stored so initDataView can tell the first page from later ones when the response
        // arrives.
        this.page=page;
        MySelfService.getInstance(getContext()).getMyFoodInfo("2",String.valueOf(page), new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                Message message=new Message();
                message.what=0;
                message.obj=msg.get("data");
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap map) {

            }
        });

    }
    private void initDataView(ArrayList data){
        // A first page clears old rows; if it is empty, the no-message view replaces the list and
        // the footer is left alone.
        if (page==1){
            list.clear();
            if (data.size()==0){
                nomessage_layout.setVisibility(View.VISIBLE);
                myfootprint_listview.setVisibility(View.GONE);
                return;
            }
             nomessage_layout.setVisibility(View.GONE);
            myfootprint_listview.setVisibility(View.VISIBLE);
        }
          // An empty later page ends paging; e.g. with 12 rows, load-more is switched off, the
          // no-more view enabled and position 12, the slot after the last row, refreshed.
          if (data.size()==0&&page!=1){
              loadMoreEnabled.setLoadMoreEnabled(false);
              loadMoreAdapter.setShowNoMoreEnabled(true);
              adapter.notifyItemChanged(list.size());
          }else {
              // Rows are appended; a total under 5 (e.g. a first page of 3) ends paging with no
              // no-more view, else only the new range is announced, e.g. 10 rows after 5 give
              // inserts at 5 to 14.
              int star=list.size();
              list.addAll(data);
              if (list.size()<5){
                  loadMoreEnabled.setLoadMoreEnabled(false);
                  loadMoreAdapter.setShowNoMoreEnabled(false);
                  adapter.notifyItemChanged(list.size());
              }else {
                  adapter.notifyItemRangeInserted(star,data.size());
              }
          }
    }
}
