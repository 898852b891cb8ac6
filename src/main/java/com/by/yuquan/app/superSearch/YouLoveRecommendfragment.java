/*
 * Fetches hot search keywords through GoodService and shows each one as a tappable chip in a
 * wrapping layout. The JSON reply is parsed on the callback, then handed to the handler, which
 * builds the chips. A chip tap passes the chip view, whose tag holds the keyword, to the listener
 * the host sets with setListener. A one-second gate drops repeat taps.
 */
package com.by.yuquan.app.superSearch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.WarpLinearLayout;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class YouLoveRecommendfragment extends BaseFragment implements View.OnClickListener{

    /**
     * Set by the host; if it is null, chip taps do nothing.
     */
    private View.OnClickListener listener;
    private Handler handler;
    private WarpLinearLayout hot_content_layout;
    /**
     * The time of the last tap that was let through.
     */
    private long mLastClickTime = 0;//记录上次点击时间 用于过滤重复点击


    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.youloverecommendfragment_layout, null);
        initView();
        // The handler must exist before initData, whose success callback posts to it.
        initHanlder();
        initData();

        return mView;
    }

    private void initHanlder() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // message.what is never set when posting, so it keeps its default of 0 and
                    // lands in this case.
                    case 0:
                        ArrayList<LinkedTreeMap> list = (ArrayList<LinkedTreeMap>) msg.obj;
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // String.valueOf turns a missing "keyword" into the chip text
                                // "null".
                                addHotContent(hot_content_layout, String.valueOf(list.get(i).get("keyword")));
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void initView() {
        hot_content_layout = (WarpLinearLayout) mView.findViewById(R.id.hot_content_layout);
    }

    private void initData() {
        GoodService.getInstance(getContext()).getSearchHot(new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                // Gson parses JSON objects inside an untyped list as LinkedTreeMap, which matches
                // the cast in the handler.
                ArrayList<LinkedTreeMap> list = new Gson().fromJson(msg.get("data").toString(), ArrayList.class);
                Message message = new Message();
                message.obj = list;
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap msg) {

            }
        });
    }


    private void addHotContent(WarpLinearLayout v, String value) {
        try {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            // This outer padding is in raw pixels, while the chip's inner padding below is
            // converted from dp.
            linearLayout.setPadding(10, 10, 10, 20);
            TextView tv = new TextView(getActivity());
            tv.setText(value);
            tv.setBackgroundResource(R.drawable.youlove_text);
            tv.setPadding(ScreenTools.instance(getContext()).dip2px(12), ScreenTools.instance(getContext()).dip2px(5), ScreenTools.instance(getContext()).dip2px(12), ScreenTools.instance(getContext()).dip2px(5));
            linearLayout.addView(tv);
            // The keyword is stored on the clickable wrapper, which is the view passed to onClick
            // and then to the listener.
            linearLayout.setTag(value);
            linearLayout.setOnClickListener(this);
            v.addView(linearLayout);
        } catch (Exception e) {
            // A failure is logged and that chip is skipped; the loop in the handler goes on with
            // the rest.
            Log.e("HotRecommendfragment", "========Error===========", e);
        }

    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // Only a gap of more than 1000 ms passes. With the last accepted tap at 4500, a tap at
        // 5000 (gap 500) is dropped without moving the timer, and a tap at 5600 (gap 1100) goes
        // through.
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
