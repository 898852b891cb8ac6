/*
 * Shows two privacy switches, one for hiding the user's information and one for hiding orders.
 * Their states are loaded from the server and written back on each tap. A switch is checked when
 * the matching server flag is anything but "1". A tap records the switch's new state and sends the
 * opposite as the show value, and if the reply's code is not "0" the flag and the switch are
 * flipped back. Server callbacks reach the views through a Handler created in initView, so
 * initView must run before the first request.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;

    /**
     * True when the user's information is hidden, the inverse of the server's if_show_user flag;
     * orderHidden mirrors if_show_order the same way.
     */
    private boolean userHidden;
    private boolean orderHidden;
    /**
     * A Handler created on the main thread in initView; both server callbacks post their view
     * updates through it.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty reply leaves both switches at their layout defaults.
                            // A missing "data" map or a failed cast is caught and printed.
                            if (msg != null && msg.size() > 0) {
                                HashMap data = (HashMap) msg.get("data");
                                // For example, if_show_user "1" gives userHidden false and an
                                // unchecked switch. "0", or a missing key that String.valueOf
                                // turns into "null", gives true and a checked switch.
                                String if_show_user = String.valueOf(data.get("if_show_user"));
                                String if_show_order = String.valueOf(data.get("if_show_order"));
                                userHidden = !if_show_user.equals("1");
                                sbIosGrxxyc.setChecked(userHidden);
                                orderHidden = !if_show_order.equals("1");
                                sbIosDdyc.setChecked(orderHidden);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        });
    }


    //设置隐私
    private void requestSetResult(String type, final boolean isShow) {
        // isShow is the inverse of the switch state read in onViewClicked, and type selects which
        // flag to roll back.
        MySelfService.getInstance(this).setPrivacySettings(type, isShow, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null && msg.size() > 0) {
                            String code = String.valueOf(msg.get("code"));
                            // Any code other than "0" counts as failure, including a missing code,
                            // which String.valueOf turns into "null".
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                Toast.makeText(PrivacySettingsActivity.this, "设置失败,请重试", Toast.LENGTH_SHORT).show();
                                // type is only ever "user" or "order" from onViewClicked, so every
                                // other value rolls back the order switch. For example, a tap that
                                // checked the user switch set userHidden true, and a failed reply
                                // makes it false again.
                                if (type.equals("user")) {
                                    userHidden = !userHidden;
                                    sbIosGrxxyc.setChecked(userHidden);
                                } else {
                                    orderHidden = !orderHidden;
                                    sbIosDdyc.setChecked(orderHidden);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        });
    }

    /**
     * The flag takes the switch's checked state at click time, and the request asks for the
     * opposite visibility: checked means hidden, so show is false.
     */
    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.sb_ios_grxxyc:
                userHidden = sbIosGrxxyc.isChecked();
                requestSetResult("user", !userHidden);
                break;
            case R.id.sb_ios_ddyc:
                orderHidden = sbIosDdyc.isChecked();
                requestSetResult("order", !orderHidden);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
