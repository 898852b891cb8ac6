/*
 * Edits the user's real name. It loads the saved USERINFO JSON, shows the current realname in a
 * field with a clear button, and sends the trimmed new name to the server along with the nickname
 * passed in by the caller. A successful reply triggers the handler, which writes the new realname
 * into the saved JSON, records the value to return and calls finish(). finish() always sets result
 * code 3 with a "realname" extra, which stays empty unless the success path set it.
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
import android.view.Gravity;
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

public class ChangeRealNameActivity extends BaseActivity{

    @BindView(R.id.userRealName)
    public EditText userRealName;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    /**
     * Parsed once in onCreate, changed in place on success, and then written back to preferences.
     */
    private JsonObject USERINFO = null;
    private String backRealName = "";
    private String nickName = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changerealnameactivity_layout);
        unbinder = ButterKnife.bind(this);
        // The preference is read as a string and parsed with Gson. A parse exception returns
        // early, before the nickname, initView and the handler are set up.
        String user_str = String.valueOf(SharedPreferencesUtils.get(ChangeRealNameActivity.this,"USERINFO",""));
        try {
            USERINFO = new Gson().fromJson(user_str,JsonObject.class);
        } catch (Exception e) {
            return;
        }
        // The nickname comes from the caller under the extra key "nackname" and is sent back
        // unchanged in every changeUserInfo call.
        nickName = getIntent().getStringExtra("nackname");
        initView();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Toast toast= Toast.makeText(ChangeRealNameActivity.this,"修改成功",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // remove followed by addProperty replaces the stored realname. The name is read
                // from the field again here, so the value saved is the field's text when the
                // message is handled, not when submit was pressed.
                USERINFO.remove("realname");
                USERINFO.addProperty("realname",userRealName.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeRealNameActivity.this,"USERINFO",new Gson().toJson(USERINFO));
                // Trimmed like the value saved above. finish() hands this back to the caller.
                backRealName = userRealName.getText().toString().trim();
                finish();
                return false;
            }
        });
    }
    private Handler handler ;

    private void initView(){
        setTitleName("真实姓名");
        // JsonElement.toString keeps the JSON quotes, so they are stripped: the element "\"abc\""
        // becomes abc. A JSON null and a missing key both end up as the text "null", and both show
        // an empty field.
        String realname = String.valueOf(USERINFO.get("realname")).replaceAll("\"","");
        if(TextUtils.isEmpty(realname)||"null".equals(realname))userRealName.setText("");
        else userRealName.setText(realname);
        // Shows the clear button for any non-empty text and hides it when the field is empty. The
        // listener is added after setText, so the initial text does not change the button's
        // visibility.
        userRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    clearEdit.setVisibility(View.VISIBLE);
                }else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        userRealName.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        String realname = userRealName.getText().toString().trim();
        // Only the nickname and the real name are filled; the other four arguments are passed as
        // empty strings.
        MySelfService.getInstance(ChangeRealNameActivity.this).changeUserInfo("",nickName,realname,"","", "",new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                // The what value is 0, but the handler reads no field of the message and treats
                // every message as success.
                handler.sendEmptyMessage(0);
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
     * Result code 3 carries backRealName. Leaving by any path other than the success handler
     * returns the initial empty string.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("realname",backRealName);
        setResult(3,intent);
        super.finish();
    }
}
