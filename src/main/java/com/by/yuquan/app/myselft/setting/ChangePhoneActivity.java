/*
 * Lets the user move the account to a new mobile number: they request an SMS code for the new
 * number, then submit the old number, the new number and the code. Both server calls answer
 * through callbacks, and the results reach the UI through one Handler. Its message codes drive the
 * countdown label and the success path. The Handler must exist before either button is used, so
 * onCreate builds it through initView after the views are bound. On success the returned user data
 * replaces the saved USERINFO preference and the screen closes.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseActivity{

    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;
    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    /**
     * Shared by the countdown and the changeMobile callback; created in initHandler on the main
     * thread during onCreate.
     */
    private Handler handler;

    /**
     * Message what 0 shows the remaining seconds from arg1 (for example, arg1 = 45 shows "45S").
     * what 1 restores the label. what 2 saves the changed user (obj) and closes the screen. Any
     * other value is ignored.
     */
    private  void initHandler() throws  Exception{
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        getYzmBtn.setText(msg.arg1+"S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        // msg.obj is the "data" entry from the server reply, serialized back to
                        // JSON and stored in place of the previous USERINFO string.
                        SharedPreferencesUtils.put(ChangePhoneActivity.this, "USERINFO", new Gson().toJson(msg.obj));
                        Toast.makeText(ChangePhoneActivity.this, "手机号修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }
    /**
     * Created with the activity and reused for every tap; each start() receives the handler and
     * the callback that sends the SMS request.
     */
    private CountDownTime countdowntime = new CountDownTime();


    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v){
        // The code is requested for the new number, not the old one. An empty field stops here
        // before any countdown starts.
        final String mobile = userNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown drives the button text through handler; the code goes to the new mobile.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {

            @Override
            public void execute() {
                // mobile is the value read at click time, so later edits to the field do not
                // change which number receives the code.
                LoginService.getInstance(ChangePhoneActivity.this).getSmsCode(mobile, LoginService.SMS_TYPE_UPDATE);
            }

        });
    }

    @OnClick(R.id.submit)
    public void submit(){
        String oldMobile = userOldPhone.getText().toString().trim();
        String mobile = userNewPhone.getText().toString().trim();
        String sms_code = userYZM.getText().toString().trim();
        // All three fields must be non-empty after trimming before the request is sent.
        if (TextUtils.isEmpty(oldMobile) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(sms_code)) {
            Toast.makeText(this, "请填写原手机号、新手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        MySelfService.getInstance(this).changeMobile(oldMobile, mobile, sms_code, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                // Sending what 2 moves the save, the toast and finish() onto the handler's looper,
                // the main thread on which onCreate created it.
                Message.obtain(handler, 2, msg.get("data")).sendToTarget();
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    private void initView(){
        // The title is set first; the handler built next is needed by both click paths.
        setTitleName("修改手机号");
        try {
            initHandler();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }
}
