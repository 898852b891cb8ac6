/*
 * Lets the user edit the wx_number held in the cached USERINFO JSON and hands the saved value back
 * to the caller. initView loads USERINFO from shared preferences, pre-fills the edit box and
 * toggles the clear button as the text changes. submit sends the trimmed text through
 * MySelfService.changeUserInfo. On success, the callback posts to handler, which rewrites USERINFO
 * in preferences, records backWeiXinNumber and finishes. finish always returns result code 2 with
 * a wx_number extra, which is empty unless a save succeeded.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {

    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private Handler handler;
    /**
     * Parsed copy of the stored user info; the success handler edits it and writes it back.
     */
    private JsonObject USERINFO;
    /**
     * Set only after a successful save, so leaving without saving returns an empty wx_number.
     */
    private String backWeiXinNumber = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();

        // Created on the main thread with no looper given, so handleMessage runs there even if the
        // service calls success on another thread. For that reason the toast, the preference write
        // and finish happen here and not in the callback.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Toast.makeText(WeixNumberActivity.this, "微信号修改成功", Toast.LENGTH_SHORT).show();
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });

    }

    private void initView() {

        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        // No user info stored: the same as unreadable.
        if (USERINFO == null) {
            return;
        }
        setTitleName("微信号");
        // get returns null for a missing key, and String.valueOf turns that, or a JSON null, into
        // the text null. A string value keeps its JSON quotes in this form, and replace strips
        // them so the box shows only the bare value.
        String wx_num = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wx_num)) {
            weixNumber.setText(wx_num);

        }

        //账户编辑框
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is added after the pre-fill, so a pre-filled value does not show
                // clearEdit until the text changes.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String wx_number = weixNumber.getText().toString().trim();
        // Sent trimmed, as it is stored; whitespace-only text counts as empty.
        if (TextUtils.isEmpty(wx_number)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            MySelfService.getInstance(this).changeUserInfo("", "", "", "",
                    "", wx_number, new ServiceCallBack() {
                        @Override
                        public void success(HashMap msg) {
                            handler.sendEmptyMessage(0);
                        }

                        // On failure nothing is shown, and the screen stays open with the typed
                        // text.
                        @Override
                        public void fail(HashMap map) {

                        }
                    });
        }
    }

    /**
     * Overridden so that every close through finish reports result code 2 with the current
     * backWeiXinNumber.
     */
    @Override
    public void finish() {
        Intent it = new Intent();
        it.putExtra("wx_number", backWeiXinNumber);
        setResult(2, it);
        super.finish();
    }
}
