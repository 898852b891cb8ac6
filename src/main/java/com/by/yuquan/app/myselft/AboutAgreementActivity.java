/*
 * Loads one agreement text and shows it as HTML, choosing the text by the "text" string extra that
 * AboutFragment puts in the launching intent. onCreate binds the views, reads the extra, uses it
 * as the screen title and then picks the request: "用户服务协议" goes to getAgreement, and any other
 * value goes to getSecret. In getSecret, "隐私政策" selects the secret field and every other value
 * selects the service field. Both success callbacks post their work to the Handler built in
 * dealData, so the TextView is updated on that Handler's thread. An empty result shows a centered
 * toast instead of text.
 */
package com.by.yuquan.app.myselft;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.HashMap;

/**
 * 关于-用户协议
 */
public class AboutAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Replaced in onCreate by getStringExtra, which gives null when the extra is absent; every
     * equals check below then falls to its else branch.
     */
    private String text = "";
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        // Binding must follow setContentView so that tv_content can be found in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        text = getIntent().getStringExtra("text");

        // initView runs first so the title is set from text; dealData then creates the Handler
        // before any request can call back.
        initView();
        dealData();
    }

    @Override
    public void onClick(View v) {

    }


    private void initView() {
        setTitleName(text);
    }

    private void dealData() {
        // Created on the thread running onCreate, so posted Runnables run on the main thread. It
        // must exist before the request starts, because both success callbacks post to it.
        handler = new Handler();
        if ("用户服务协议".equals(text)){
            requestAgreementData();//用户服务协议
        }else {
            requestSecretData();//隐私政策、平台服务协议
        }

    }

    /**
     * 隐私政策、平台服务协议
     */
    private void requestSecretData() {
        MySelfService.getInstance(AboutAgreementActivity.this).getSecret(new ServiceCallBack(){
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The data entry must be a map holding both texts; if it is missing or
                            // of another type, the cast or the get throws and the catch only logs
                            // the error.
                            HashMap map = (HashMap) msg.get("data");
                            String content;

                            // Example: text "隐私政策" reads data.secret, while "平台服务协议和交易规则" from
                            // AboutFragment reads data.service.
                            if ("隐私政策".equals(text)){
                                 content = String.valueOf(map.get("secret"));
                            }else {
                                 content = String.valueOf(map.get("service"));
                            }
                            // String.valueOf turns a missing key into the text "null", so that
                            // text counts as not configured too.
                            if (TextUtils.isEmpty(content) || "null".equals(content)){
                                Toast toast = Toast.makeText(AboutAgreementActivity.this,"后台未配置,请联系管理员" , Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }else {
                                // Html.fromHtml parses the content as markup, so tags become
                                // styling rather than visible characters.
                                tvContent.setText(Html.fromHtml(content));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap map) {

            }
        });

    }

    /**
     * 用户服务协议
     */
    private void requestAgreementData() {
        MySelfService.getInstance(this).getAgreement(new ServiceCallBack(){
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Here data itself is the agreement text, not a map as in
                            // requestSecretData.
                            String content = String.valueOf(msg.get("data"));
                            if (TextUtils.isEmpty(content)){
                                Toast toast = Toast.makeText(AboutAgreementActivity.this,"后台未配置,请联系管理员" , Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }else {
                                tvContent.setText(Html.fromHtml(content));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }


}
