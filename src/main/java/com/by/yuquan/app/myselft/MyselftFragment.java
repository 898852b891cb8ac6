/*
 * Shows the signed-in user's profile card and earnings summary, and sends taps to login, settings,
 * earnings details or the clipboard. onCreateView binds the views and creates a Handler on the
 * thread running it. It then calls initData, which reads the user JSON cached in SharedPreferences
 * under "USERINFO" and, if there is one, starts two service requests. Their callbacks post message
 * 0 (the earnings map) and message 1 (profile refreshed) to the Handler, which calls initDataView
 * and initView. The cached user JSON is the shared state: every click handler parses it again, and
 * a null parse result is treated as signed out.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.profit.MyProfitActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class MyselftFragment extends BaseFragment {

    @BindView(R.id.user_logo)
    public ImageView user_logo;

    @BindView(R.id.userName)
    public TextView userName;

    @BindView(R.id.user_yqm)
    public TextView user_yqm;

    @BindView(R.id.benyuyugu)
    public TextView benyuyugu;

    @BindView(R.id.shangyueyugu)
    public TextView shangyueyugu;

    @BindView(R.id.shangyuejiesuan)
    public TextView shangyuejiesuan;

    @BindView(R.id.jinriyugu)
    public TextView jinriyugu;

    @BindView(R.id.user_level)
    public TextView user_level;

    @BindView(R.id.grounp)
    public LinearLayout group;

    @BindView(R.id.lv_layout)
    public LinearLayout lv_layout;

    @BindView(R.id.yqm_layout)
    public RelativeLayout yqm_layout;

    /**
     * Last earnings map shown by initDataView. It stays null until the first earnings reply
     * arrives, and onProfotClick forwards it once set.
     */
    private HashMap shouyiData;
    private Handler handler;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.myselftfragment_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        // The config-driven extra views are built only when HOMEN_CONTENT is set, and they are
        // added into the "grounp" container.
        if (AppApplication.HOMEN_CONTENT != null) {
            AutoCreateView autoCreateView = new AutoCreateView(getContext(), group);
            autoCreateView.createView(AppApplication.MYSELFTCONFIG);
        }
        // The handler has to exist before initData runs, because both request callbacks post to
        // it.
        try {
            initHandler();
        }catch (Exception e){

        }

        initData();
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }
    private void initHandler() throws Exception {
        // The Handler is created in onCreateView, so its messages are handled on that thread's
        // looper, where the views can be changed.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        initDataView((HashMap) msg.obj);
                        break;
                    case 1:
                        initView();
                        break;
                }
                // Returning false lets Handler.handleMessage run as well; the base Handler does
                // nothing with the message.
                return false;
            }
        });

    }

    /**
     * A null map, meaning the reply had no "data", leaves the labels unchanged. Each label is "￥"
     * followed by String.valueOf of the raw value, so a value of 12.5 shows as "￥12.5".
     */
    private void initDataView(HashMap data) {
        if(data!=null){
            shouyiData = data;
            benyuyugu.setText("￥" + data.get("thismonth_payment"));
            shangyueyugu.setText("￥" + data.get("last_month_payment"));
            shangyuejiesuan.setText("￥" + data.get("last_month_Settlement"));
            jinriyugu.setText("￥" + data.get("today_payment_share"));
        }

    }


    private void initData() {
        String json = String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap USERINFO;
        // Malformed JSON makes the method return early: the labels keep their layout defaults and
        // no request is sent.
        try {
            USERINFO = new Gson().fromJson(json,HashMap.class);
        }catch (Exception e){
            return;
        }

        // In the signed-out case the avatar is a placeholder, a login prompt stands in for the
        // name and all amounts are zero. initView is not called on this path.
        if(USERINFO==null){
            user_logo.setBackgroundResource(R.mipmap.userlogo);
            userName.setText("登录/注册");
            benyuyugu.setText("￥0.00");
            shangyueyugu.setText("￥0.00");
            shangyuejiesuan.setText("￥0.00");
            jinriyugu.setText("￥0.00");

        }else{
            // The earnings and profile requests start together, so their replies can come back in
            // either order. Each reply is handed to the handler instead of changing views here.
            MySelfService.getInstance(getContext()).getMyShouyiInfo(1, new ServiceCallBack() {
                @Override
                public void success(HashMap msg) {
                    // Only the "data" entry is passed on, and message 0 delivers it to
                    // initDataView.
                    HashMap data = (HashMap) msg.get("data");
                    Message message = new Message();
                    message.what = 0;
                    message.obj = data;
                    handler.sendMessage(message);
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
            LoginService.getInstance(getContext()).getUserInfo(new ServiceCallBack() {
                @Override
                public void success(HashMap msg) {
                    HashMap obj = (HashMap) msg.get("data");
                    if(obj != null){
                        // The profile is saved before message 1 is sent because initView reads the
                        // user back from preferences, not from this reply.
                        SharedPreferencesUtils.put(getContext(),"USERINFO",new Gson().toJson(obj));
                        handler.sendEmptyMessage(1);


                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        }

    }

    /**
     * Both bound ids open the login screen only when no user is cached; for a signed-in user the
     * tap does nothing.
     */
    @OnClick({R.id.login_layout,R.id.user_logo})
    public void onLoginClick(View view){
        String json = String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap USERINFO = null;
        try {
            USERINFO = new Gson().fromJson(json,HashMap.class);
        }catch (Exception e){

        }

        switch (view.getId()){
            case R.id.login_layout:
                if(USERINFO==null){
                    Intent intent = new Intent(getActivity(), LoginSelectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_logo:
                if(USERINFO==null){
                    Intent intent = new Intent(getActivity(), LoginSelectActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Rebuilds the profile card from the cached user JSON. When signed out, the invite-code and
     * level rows are set INVISIBLE, so they keep their space in the layout.
     */
    private void initView() {
        String json = String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap USERINFO = null;
        try {
            USERINFO = new Gson().fromJson(json,HashMap.class);
        }catch (Exception e){

        }
        if(USERINFO==null){

            yqm_layout.setVisibility(View.INVISIBLE);
            lv_layout.setVisibility(View.INVISIBLE);
        }else{
            yqm_layout.setVisibility(View.VISIBLE);
            lv_layout.setVisibility(View.VISIBLE);
            //设置头像
            String headLogoUrl = String.valueOf(USERINFO.get("avatar"));
            // The corner radius is 30 dp converted to pixels for this screen. The same radius is
            // also passed to CenterCropRoundCornerTransform.
            RoundedCorners roundedCorners = new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));

            GlideUrl glideUrl = null;
            // An empty URL leaves the model null, so Glide shows the fallback image; a failed load
            // shows the error image instead.
            if(!TextUtils.isEmpty(headLogoUrl)){
                glideUrl = new GlideUrl(headLogoUrl, new LazyHeaders.Builder()
                        .build());
            }
            Glide.with(this).load(glideUrl).apply(options).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(user_logo);
            // The name is chosen in this order: nickname, then mobile, then this placeholder. For
            // example, an empty nickname with a mobile present shows the mobile.
            String userNameValue = "暂无昵称";
            // a missing value must count as empty, not as the text "null"
            Object nickValue = USERINFO.get("nickname");
            String nackName = nickValue == null ? "" : String.valueOf(nickValue);
            if(TextUtils.isEmpty(nackName)){
                Object mobileValue = USERINFO.get("mobile");
                String mobile = mobileValue == null ? "" : String.valueOf(mobileValue);
                if(!TextUtils.isEmpty(mobile))
                    userNameValue = mobile;
            }else{
                userNameValue = nackName;
            }
            userName.setText(userNameValue);
            user_yqm.setText(String.valueOf(USERINFO.get("invite_code")));
            // Gson reads untyped JSON numbers as Double, so a numeric lv of 3 is shown as "3", not
            // "3.0"; a missing lv shows nothing.
            Object lv = USERINFO.get("lv");
            String user_lv = lv instanceof Double ? String.valueOf(((Double) lv).longValue()) : lv == null ? "" : String.valueOf(lv);
            user_level.setText(user_lv);
        }
    }

    /**
     * Opens login when signed out, otherwise the settings screen.
     */
    @OnClick({R.id.myselft_setting})
    public void settingClick(){
        String json = String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap USERINFO = null;
        try {
            USERINFO = new Gson().fromJson(json,HashMap.class);
        }catch (Exception e){

        }
        if(USERINFO==null){
            Intent intent = new Intent(getActivity(), LoginSelectActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), SettingMainActivity.class);

            startActivity(intent);
        }
    }

    /**
     * Opens login when signed out. Otherwise it opens the earnings details screen and passes the
     * cached earnings map as "data", but only if a reply has already arrived.
     */
    @OnClick(R.id.lookDetails)
    public void onProfotClick(){
        String json = String.valueOf(SharedPreferencesUtils.get(getContext(),"USERINFO",""));
        HashMap USERINFO = null;
        try {
            USERINFO = new Gson().fromJson(json,HashMap.class);
        }catch (Exception e){

        }
        if(USERINFO==null){
            Intent intent = new Intent(getActivity(), LoginSelectActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), MyProfitActivity.class);
            if(shouyiData!=null){
                intent.putExtra("data",shouyiData);
            }
            startActivity(intent);
        }
    }

    /**
     * Copies whatever the invite-code label currently shows: the value from the last initView run,
     * or the layout default if initView has not run.
     */
    @OnClick(R.id.fuzhi)
    public void onFuzhiClick(){

        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        String text = user_yqm.getText().toString();

        ClipData myClip = ClipData.newPlainText("text", text);
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(getContext(),"复制成功",Toast.LENGTH_SHORT).show();
    }


}
