/*
 * Shows "guess you like" goods for one good id in a list inside a fragment. A caller passes the id
 * to initData, which asks GoodService for matching goods. On success the callback posts the result
 * list to a Handler, and the Handler fills the list through updateData. The Handler is created in
 * onCreateView, so initData needs the view to exist before it is called.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultGrideAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopTuijianFrafment extends BaseFragment {


    @BindView(R.id.shop_tuijian_listview)
    public ListView shop_tuijian_listview;
    /**
     * It is built in onCreateView on the thread that creates the view, so updateData runs on that
     * thread's looper and not on the thread that runs the service callback.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the parent's layout params are not applied
        // to the root view.
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, null);
        unbinder = ButterKnife.bind(this,mView);
        super.onCreateView(inflater, container, savedInstanceState);
        initHandler();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Nothing loads here: data arrives only when a caller invokes initData with an id.
        super.onActivityCreated(savedInstanceState);
    }


    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch(msg.what){
                    case 0:
                        try{
                            // msg.obj is cast as a raw ArrayList; any exception from the cast or
                            // the adapter is swallowed, so bad data leaves the list as it was.
                            updateData((ArrayList)msg.obj);
                        }catch (Exception e){}
                        break;
                }
                // Returning false lets the Handler go on to its own handleMessage after this
                // callback.
                return false;
            }
        });
    }


    public void initData(String good_id){

        GoodService.getInstance(getContext()).getGuessLikeFromId(good_id, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                Log.i("a",msg+"");
                // A response with no "data" entry, or a failed call, sends no message, so the list
                // keeps its previous contents.
                if(msg.get("data")!=null){
                    Message message = new Message();
                    message.what = 0;
                    message.obj = msg.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }



    private void updateData(ArrayList rsultGoodList) {

        // Each call builds a new adapter over the given list and does not add to earlier results.
        SearchRsultGrideAdapter adapter_grid = new SearchRsultGrideAdapter(getActivity(), rsultGoodList);
         shop_tuijian_listview.setAdapter(adapter_grid);
         // After the adapter is set, the list's height is recalculated from its children.
         setListViewHeightBasedOnChildren(shop_tuijian_listview);

    }
}
