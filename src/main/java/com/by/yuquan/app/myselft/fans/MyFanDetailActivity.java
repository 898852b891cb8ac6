/*
 * Shows one team member's profile and earnings, fetched by uid, and lets the user copy that
 * member's invite code, WeChat id or phone number. onCreate binds views and calls dealData, which
 * reads uid from the launching intent and calls requestData. The service callback posts back
 * through a Handler created on the UI thread, and that runnable fills the text views and the
 * avatar. onViewClicked reads the displayed texts back and copies them unless they hold a
 * placeholder, so the copy logic depends on what the success path wrote.
 */
package com.by.yuquan.app.myselft.fans;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.DateUtils;

import java.util.HashMap;

/**
 * Description 我的粉丝详情
 */
public class MyFanDetailActivity extends BaseActivity {
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    @BindView(R.id.tv_lastMonthEstimateProfit)
    TextView tvLastMonthEstimateProfit;
    @BindView(R.id.tv_cumulativeEstimateProfit)
    TextView tvCumulativeEstimateProfit;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    /**
     * Member id from the intent extra "uid". getInt yields 0 when the key is absent.
     */
    private int uid;
    /**
     * Created in dealData, which runs from onCreate on the UI thread, so posted runnables run
     * there and may touch views.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail);
        unbinder = ButterKnife.bind(this);
        dealData();
    }

    /**
     * The launching intent must carry extras. A null bundle throws before any request is made.
     */
    private void dealData() {
        handler = new Handler();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        uid = extras.getInt("uid");

        requestData();
    }

    private void requestData() {
        MySelfService.getInstance(this).userTeamInfo(uid, new ServiceCallBack() {
            @Override
            public void success(final HashMap msg) {
                // Whichever thread calls success, the view updates run on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any cast or parse failure below aborts the rest of this block. Views set
                        // before the failure keep their new text.
                        try {
                            HashMap data = (HashMap) msg.get("data");
                            // An empty or missing data map leaves every view untouched.
                            if (null != data && data.size() > 0) {
                                HashMap userInfo = (HashMap) data.get("userInfo");
                                // String.valueOf turns a missing key into the text "null", which
                                // is then shown as is.
                                String moneying = String.valueOf(data.get("moneying"));   //金额
                                String moneyed = String.valueOf(data.get("moneyed"));     //金额

                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));
                                // These placeholder texts are matched literally in onViewClicked
                                // to refuse copying, so change both places together.
                                // A missing or null value shows the placeholder too.
                                tvPhoneNumValue.setText(null == userInfo.get("mobile") || TextUtils.isEmpty(String.valueOf(userInfo.get("mobile"))) ? "未填写" : String.valueOf(userInfo.get("mobile")));   //手机号未填写
                                tvInviteIdValue.setText(null == userInfo.get("invite_code") || TextUtils.isEmpty(String.valueOf(userInfo.get("invite_code"))) ? "未绑定" : String.valueOf(userInfo.get("invite_code"))); //邀请码未绑定
                                tvWxNumValue.setText(null == userInfo.get("wx_number") || TextUtils.isEmpty(String.valueOf(userInfo.get("wx_number"))) ? "未填写" : String.valueOf(userInfo.get("wx_number")));   //微信号未填写

                                // A missing avatar becomes the string "null" rather than a null
                                // model, so fallback does not apply. A failed load still shows the
                                // logo through error.
                                String avatar = String.valueOf(userInfo.get("avatar"));
                                // override decodes at 200x200 px. thumbnail(0.1f) first shows a
                                // version at a tenth of that size, 20x20, while the full image
                                // loads.
                                Glide.with(MyFanDetailActivity.this).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo)
                                        .override(200, 200).thumbnail(0.1f).into(rivImg);

                                /**
                                 * 注册时间 日期处理
                                 */
                                Long created_at = Long.valueOf(String.valueOf(userInfo.get("created_at")));
                                String time = DateUtils.longToString(created_at, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                                // An empty formatted time leaves the label blank instead of
                                // showing the prefix alone.
                                tvRegisterTime.setText(TextUtils.isEmpty(time) ? "" : "注册时间：" + time);

                                // The earnings fields are set last. A created_at that does not
                                // parse as a long, including a missing key read as "null", throws
                                // above and leaves both fields unchanged.
                                tvLastMonthEstimateProfit.setText(moneying);
                                tvCumulativeEstimateProfit.setText(moneyed);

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

    @Override
    public void onClick(View v) {

    }

    /**
     * All three copy cases follow one rule: the displayed text is trimmed, and it is refused if it
     * is empty or equals the placeholder requestData writes for that field. Example: "  AB12 " is
     * copied as "AB12".
     */
    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId://  tv_inviteIdValue
                String inviteIdValue = tvInviteIdValue.getText().toString().trim();
                // Only 未绑定 is checked here, matching the placeholder written for invite_code. The
                // other two fields use 未填写.
                if (!"未绑定".equals(inviteIdValue) && !TextUtils.isEmpty(inviteIdValue)) {
                    // setPrimaryClip replaces whatever is currently on the clipboard.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", inviteIdValue);
                    cm.setPrimaryClip(myClip);
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "无法复制", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyWxNum:  //tv_wxNumValue
                String wxNumValue = tvWxNumValue.getText().toString().trim();
                if (!"未填写".equals(wxNumValue) && !TextUtils.isEmpty(wxNumValue)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", wxNumValue);
                    cm.setPrimaryClip(myClip);
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "无法复制", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyPhoneNum:
                String phoneNumValue = tvPhoneNumValue.getText().toString().trim();
                if (!"未填写".equals(phoneNumValue) && !TextUtils.isEmpty(phoneNumValue)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", phoneNumValue);
                    cm.setPrimaryClip(myClip);
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(MyFanDetailActivity.this, "无法复制", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
