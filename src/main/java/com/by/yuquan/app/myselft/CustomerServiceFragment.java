/*
 * Shows the support hours and a contact id fetched with user_service_qrcode, and lets the user
 * copy that id and switch to another app. The view is inflated and bound in onCreateView.
 * onViewCreated then builds the Handler before starting the request, because the success callback
 * sends its data to that Handler as message 0. The Handler reads openday, opentime and wechat from
 * the data map and writes them into the two TextViews. The copy link and the add button both use
 * copyAndGoWx, which reads the id back from service_weixin, so before the reply arrives it copies
 * whatever that view shows.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.HashMap;

/**
 * 客服
 */
public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.service_time)
    public TextView service_time;

    @BindView(R.id.service_weixin)
    public TextView service_weixin;

    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout,null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the callback started by initData uses handler, so the handler must
        // already exist.
        initHandler();
        initView();
        initData();
    }


    private void initView(){

        setTitleName("联系客服");
    }

    @OnClick(R.id.fuzhi)
    public void fuzhi(){//复制

        copyAndGoWx();

    }
    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // GONE hides the panel and removes its space from the layout; nothing in this class shows
        // it again.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        copyAndGoWx();
        // Runs only after copyAndGoWx returns; if the launch throws, the panel stays visible.
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx() {
        // Puts the displayed id on the clipboard as plain text labelled "text" before launching,
        // so the user can paste it in the other app.
        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", service_weixin.getText().toString());
        myClipboard.setPrimaryClip(myClip);

        Intent intent = new Intent();
        // This is an explicit component in package com.tencent.mm; startActivity throws
        // ActivityNotFoundException if no such activity is installed.
        ComponentName cmp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts the target in its own task rather than on top of this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }


    private void initHandler(){
        // Created on the thread running onViewCreated, so messages sent from the service callback
        // are handled on that thread's looper.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:{
                        HashMap<String,Object> hashMap = (HashMap) msg.obj;
                        String openday = String.valueOf(hashMap.get("openday"));
                        String opentime = String.valueOf(hashMap.get("opentime"));
                        String wechat = String.valueOf(hashMap.get("wechat"));
                        // Example: openday "周一至周五" and opentime "9:00-18:00" give the line
                        // 服务时间：周一至周五 9:00-18:00.
                        service_time.setText("服务时间："+openday+" "+opentime);
                        service_weixin.setText(wechat);
                    }
                    break;
                }
                return false;
            }
        });

    }

    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                // Only a non-null data entry is forwarded; otherwise no message is sent and both
                // TextViews keep what they already show.
                if(msg.get("data")!=null){
                    Message message = new Message();
                    message.what = 0;
                    message.obj = msg.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }


}
