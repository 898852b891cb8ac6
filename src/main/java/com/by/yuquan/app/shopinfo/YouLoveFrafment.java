/*
 * Loads a ranking list of goods and shows it in a list inside a fragment. Unlike the guess-like
 * fragment, it starts loading itself in onActivityCreated, which runs after onCreateView has
 * created the Handler. The service callback posts the "data" entry to that Handler, and the
 * Handler hands it to updateData, which puts a new adapter on the list. The latest adapter is kept
 * in a public field.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class YouLoveFrafment extends BaseFragment {
    @BindView(R.id.shop_tuijian_listview)
    public ListView shop_tuijian_listview;
    private Handler handler;
    /**
     * Replaced on every successful load; it is null until the first one arrives.
     */
    public SearchRsultGrideAdapter adapter_grid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        initHandler();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the Handler used by the success callback already exists.
        initData();
    }


    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            // A wrong type in msg.obj, or any failure while building the adapter,
                            // is swallowed and the current list stays shown.
                            updateData((ArrayList) msg.obj);
                        } catch (Exception e) {
                        }
                        break;
                }
                return false;
            }
        });
    }


    public void initData() {
        GoodService.getInstance(getContext()).getRankingList(  new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {

                // Only a non-null "data" entry triggers an update; a failure or an empty response
                // changes nothing.
                if (msg.get("data") != null) {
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
        adapter_grid = new SearchRsultGrideAdapter(getActivity(), rsultGoodList);
        // No height adjustment follows here, unlike the guess-like fragment, so the list keeps its
        // layout height.
        shop_tuijian_listview.setAdapter(adapter_grid);
    }
}
