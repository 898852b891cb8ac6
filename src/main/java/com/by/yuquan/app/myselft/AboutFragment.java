/*
 * Shows the app version and the update status, and opens the agreement screen with the right title
 * for each link. onCreateView inflates and binds the layout, fills in the version, builds the
 * Handler and then asks UpdateAppUtil to check for an update, passing false and that Handler. The
 * Handler turns message 0 into "发现新版本" and message 201 into "暂无更新". The update row calls
 * updateApp(true, null) only while the label reads "发现新版本", so a tap before that reply does
 * nothing.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.base.AppUtils;

public class AboutFragment extends BaseFragment{

    @BindView(R.id.version)
    public TextView version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    private Handler handler;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout,null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            // Must run before the updateApp call below, which receives the handler field as it
            // stands at that point.
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }


    private void initHander() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0: {
                        // 发现新版本
                        isupdate_app_txt.setText("发现新版本");
                    }
                    break;
                    case 201:{
                        // 已经是最新版本
                        isupdate_app_txt.setText("暂无更新");
                    }
                    break;
                }
                // Returning false lets the Handler also pass the message to its own handleMessage,
                // which does nothing for a plain Handler.
                return false;
            }
        });
    }
    private void initView(){
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
    }


    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi(){
        Intent intent= new Intent(getContext(), AboutAgreementActivity.class);
        // The extra is both the title and the selector in AboutAgreementActivity; this value is
        // neither "用户服务协议" nor "隐私政策", so the service field is shown.
        intent.putExtra("text","平台服务协议和交易规则");
        startActivity(intent);
    }
    @OnClick(R.id.userxieyi)
    public void userxieyi(){
        Intent intent= new Intent(getContext(),AboutAgreementActivity.class);
        intent.putExtra("text","用户服务协议");
        startActivity(intent);
    }
    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce(){
        Intent intent= new Intent(getContext(),AboutAgreementActivity.class);
        intent.putExtra("text","隐私政策");
        startActivity(intent);
    }
    @OnClick(R.id.updateApp)
    public void updateApp() {
        // The label text doubles as the update state; any other label, such as "暂无更新", makes the
        // tap a no-op.
        String text = String.valueOf(isupdate_app_txt.getText());
        if ("发现新版本".equals(text)) {
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
        }
    }

}
