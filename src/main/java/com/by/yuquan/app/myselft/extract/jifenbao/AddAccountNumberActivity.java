/*
 * Screen for adding or changing the user's withdrawal account, with a verification code. initView
 * reads the cached user JSON under "USERINFO" and sets isEdit from whether "withdraw_to" holds a
 * value, which picks the title and the success toast. The code button starts CountDownTime with
 * the handler, and the handler shows a remaining-seconds label for what 0 and restores it for what
 * 1. Submit checks the three inputs, then calls bind_info_zfb. Success posts what 2, which
 * re-fetches and caches the user info, and that posts what 3 to toast and close the screen.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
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

/**账号添加页面
 *
 */

public class AddAccountNumberActivity extends BaseActivity {

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userYZM)
    public EditText userYZM;

    /**
     * Set once in initView; a changed account is told apart from a new one only through this flag.
     */
    private boolean isEdit = false;
    /**
     * Created with the activity so a click can start it at once; onDestroy stops it.
     */
    private CountDownTime countdowntime = new CountDownTime();
    private Handler handler;
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Example: arg1 of 42 shows "42S".
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        // Runs from the handler, so the re-fetch starts only after the bind
                        // request has succeeded.
                        getUserInfo();
                        break;
                    case 3:
                        if (isEdit) {
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }else {
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 重新获取用户信息
     */
    private void getUserInfo(){
        LoginService.getInstance(this).getUserInfo(new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                HashMap userInfo = (HashMap) msg.get("data");
                if (userInfo!=null){
                    // Re-caching lets later reads of "USERINFO" in initView and getYzmClick see
                    // the new account and mobile.
                    SharedPreferencesUtils.put(AddAccountNumberActivity.this,"USERINFO",new Gson().toJson(userInfo));
                    // If the reply has no "data", what 3 is never sent and the screen stays open
                    // with no toast.
                    handler.sendEmptyMessage(3);
                }
            }
            @Override
            public void fail(HashMap msg) { }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        try {
            // initHandler is declared to throw Exception, so the call needs the try; the handler
            // is only used after onCreate returns.
            initHandler();
        } catch (Exception e) { }
    }

    private void initView() {
        HashMap<String, Object> userInfo = null;
        String userMsg = null;
        try {
            // String.valueOf turns a stored null into the text "null", which Gson reads as JSON
            // null.
            userMsg = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        } catch (Exception e) { }
        try {
            // Gson returns null for empty or "null" input, so userInfo can be null here without an
            // exception.
            userInfo = new Gson().fromJson(userMsg, HashMap.class);
        } catch (Exception e) {
            return;
        }
        try {
            // With userInfo null, get throws and the catch sets isEdit to false, so a missing
            // cache is treated as adding.
            String zfb = String.valueOf(userInfo.get("withdraw_to"));
            // String.valueOf of a missing or null entry gives "null", so that text counts as no
            // account.
            if (TextUtils.isEmpty(zfb) || "null".equals(zfb)){
                isEdit =false;
            }else {
                isEdit = true;
            }
        } catch (Exception e) {
            isEdit =false;
        }

        if (isEdit) {
            setTitleName("更换账号");
        }else {
            setTitleName("添加账号");
        }

    }
    /**
     * 点击提交按钮
     */
    @OnClick(R.id.submit)
    public void onSubmitClick(){
        // Values are not trimmed, so only truly empty fields are rejected by the checks below.
        String username = zfb_username.getText().toString();
        String number = zfb_number.getText().toString();
        String yzm = userYZM.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(number)) {
            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        MySelfService.getInstance(this).bind_info_zfb(username, number, yzm, new ServiceCallBack() {

            @Override
            public void success(HashMap msg) {
                // A failed request or a reply without "data" leaves the form as it is, with no
                // message.
                if (msg.get("data") != null) {
                    Message message = new Message();
                    message.obj = msg.get("data");
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap msg) {

            }
        });
    }
    /**
     * 获取验证码
     */
    @OnClick(R.id.getYzmBtn)
    public void getYzmClick() {
        // The listener's execute reads the mobile from the cached user info rather than from an
        // input field.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                String userMsg = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this, "USERINFO", ""));
                HashMap<String, Object> userInfo =  null;
                try {
                    userInfo = new Gson().fromJson(userMsg, HashMap.class);
                } catch (Exception e) {
                    return;
                }
                // No user info stored: there is no mobile to send the code to.
                if (userInfo == null) {
                    return;
                }
                // A missing "mobile" entry is passed as the text "null"; the code is requested
                // with SMS_TYPE_UPDATE.
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(userInfo.get("mobile")),LoginService.SMS_TYPE_UPDATE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntime != null) {
            countdowntime.stop();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
