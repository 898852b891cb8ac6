/*
 * Test screen that reads an address typed into the weburl field and opens it in
 * TestWebViewActiuvity1, passed as the "url" extra.
 */
package com.by.yuquan.app.webview.google;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class TestWebViewActiuvity extends BaseActivity {

    @BindView(R.id.weburl)
    public EditText weburl;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testwebviewactiuvity_layout);
        unbinder = ButterKnife.bind(this);


    }

    /**
     * 打开输入的网址
     *
     */
    @OnClick({R.id.tv_submit})
    public void onSubmitClick() {
        // The text is sent unchecked, so an empty field starts the web screen with an empty "url"
        // extra.
        String url = weburl.getText().toString();
        Intent intent = new Intent(this, TestWebViewActiuvity1.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

}
