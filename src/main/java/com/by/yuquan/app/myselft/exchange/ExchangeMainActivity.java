/*
 * Screen that redeems a card code and shows the user's balance. On creation it asks LoginService
 * for the user info, and its callback posts the reply's "data" map to the handler with what 0. A
 * redemption through MySelfService posts its "data" map the same way with what 1. The handler
 * updates balance_txt from the map's "balance" entry and, for what 1 only, clears the input and
 * shows a success toast. ButterKnife binding must run before initView, because initView and the
 * handler touch the bound views.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.HashMap;

/**
 * 兑换主页
 */

public class ExchangeMainActivity extends BaseActivity {

    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.kami_edit)
    public EditText kami_edit;


    @BindView(R.id.balance_txt)
    public TextView balance_txt;
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // Fills the @BindView fields and hooks the @OnClick methods, keeping the Unbinder in the
        // field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("卡密兑换");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        right_text_layout.setVisibility(View.VISIBLE);
        // what 1: a card was redeemed; both carry the user with the new balance.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    kami_edit.setText("");
                    Toast.makeText(ExchangeMainActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                }
                // Example: a "balance" of 12.5 shows "￥12.5". A message whose obj is null casts
                // fine but makes get throw.
                balance_txt.setText("￥" + ((HashMap) msg.obj).get("balance"));
                return false;
            }
        });
        LoginService.getInstance(this).getUserInfo(new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                // what 0 only refreshes the balance, with no toast and without clearing the input.
                Message.obtain(handler, 0, msg.get("data")).sendToTarget();
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    /**
     * 兑换记录
     */
    @OnClick(R.id.right_text_layout)
    public void onExchanggeRecordClick(){
        Intent intent=new Intent(this, ExchangeRecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.sm_layout)
    public void smClick(){
        // Trimming makes whitespace-only input count as empty, so it gets the prompt instead of a
        // request.
        String kami = kami_edit.getText().toString().trim();
        if (TextUtils.isEmpty(kami)) {
            Toast.makeText(this, "请输入卡密", Toast.LENGTH_SHORT).show();
            return;
        }
        // On failure nothing is posted, so the input and the shown balance stay as they were.
        MySelfService.getInstance(this).exchangeKami(kami, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                Message.obtain(handler, 1, msg.get("data")).sendToTarget();
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
