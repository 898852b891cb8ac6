/*
 * Shows a web page in DWebView1 with the platform android.webkit clients; the page title becomes
 * the screen title, and shouldOverrideUrlLoading sends each URL to jumpToShopDetail. For Taobao
 * (11) and JD (21) links, getGoodsInfo asks GoodService for the goods data, and each success
 * callback posts the first "data" entry to mHandler, which opens ShopTaobaoInfoactivity or
 * ShopJingDongInfoactivity. Tmall links open the Taobao screen at once, carrying only the id.
 * There is no loading dialog, and a failed or malformed lookup posts nothing, so the tap has no
 * visible effect. initHandler runs in onCreate before the first load, because the callbacks use
 * mHandler.
 */
package com.by.yuquan.app.webview.google;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * webview 界面，可设置动态标题
 */
public class AutoTitleWeb_googel_ViewActiuvity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; back() also checks it for null.
     */
    @BindView(R.id.webView)
    public DWebView1 webView;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autotitleweb_googel_viewactiuvity_layout);
        unbinder = ButterKnife.bind(this);
        // Remote debugging of page content follows the app-wide ISDUG flag.
        DWebView1.setWebContentsDebuggingEnabled(AppApplication.ISDUG);
        webView.addJavascriptObject(new MyWebViewBaseObject(this), null);
        try {
            // Exceptions are swallowed and leave mHandler null; it must be set before any lookup
            // answers.
            initHandler();
        } catch(Exception e) {

        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(jumpToShopDetail(url)) {
                } else if(url.contains("http://") || url.contains("https://")){
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    return true;
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Passes each page title reported by the web view to setTitleName.
                setTitleName(title);
                super.onReceivedTitle(view, title);
            }
        });
        // The page to open comes from the "url" extra of the starting Intent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initHandler() throws Exception{
        // Created on the onCreate thread, so messages from the service callbacks start activities
        // there; only codes 11 and 21 are handled, and any other code is ignored.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch(msg.what) {
                    case 11:
                        // msg.obj is cast to HashMap for the "good" extra the detail screen
                        // receives.
                        if(!TextUtils.isEmpty(String.valueOf(msg.obj))){
                            Intent intent = new Intent();
                            intent.setClass(AutoTitleWeb_googel_ViewActiuvity.this, ShopTaobaoInfoactivity.class);
                            intent.putExtra("good",(HashMap) msg.obj);
                            startActivity(intent);
                        }
                        break;
                    case 21:
                        if(!TextUtils.isEmpty(String.valueOf(msg.obj))){
                            Intent intent = new Intent();
                            intent.setClass(AutoTitleWeb_googel_ViewActiuvity.this, ShopJingDongInfoactivity.class);
                            intent.putExtra("good",(HashMap) msg.obj);
                            startActivity(intent);
                        }
                        break;
                }

                return false;
            }
        });
    }
    /**
     * 判断如果跳转链接是淘宝商品详情，直接跳转到自定义的商品详情界面
     * @param url
     * @return
     */
    private boolean jumpToShopDetail(String url) {
        Log.e("===","跳转URL="+url);
        boolean ifJump = false;
        Uri uri = Uri.parse(url);
        String shopid = "";
        try{
            shopid = uri.getQueryParameter("id");
        }catch (Exception e) {
            return false;
        }
        // Taobao needs a non-empty id plus both "taobao" and "detail" in the URL; because the
        // checks run in order, Taobao wins over Tmall.
        if(!TextUtils.isEmpty(shopid) && url.contains("taobao") && url.contains("detail")) {
            getGoodsInfo(11, shopid);
            ifJump = true;
        } else if(!TextUtils.isEmpty(shopid) && url.contains("tmall") && url.contains("detail")){
            // Tmall skips the network lookup: "...detail.tmall.com/item.htm?id=123" opens the
            // Taobao screen with the map {origin_id=123} and nothing else.
            HashMap good = new HashMap();
            good.put("origin_id", shopid);
            Intent intent = new Intent(this, ShopTaobaoInfoactivity.class);
            intent.putExtra("good",good);
            startActivity(intent);
            ifJump = true;
        } else if(url.contains("jd") && url.contains("product")) {
            // The id is the text between the last "/" and the first ".html":
            // ".../product/100.html" gives "100", so ".html" must follow the last slash.
            int start = url.lastIndexOf("/") + 1;//从最后一个"/" 后    的 字符开始截取
            int end = url.indexOf(".html");
            String id = url.substring(start, end);//截取字符串
            getGoodsInfo(21, id);
            ifJump = true;
        }
        return ifJump;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.leftlayout})
    public void back() {

        // Walks back through web history first and closes the screen when none is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed while web history remains; otherwise the screen finishes and
        // the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Set in initHandler and posted to only from the success callbacks in getGoodsInfo.
     */
    private Handler mHandler;
    /**
     * Code 21 uses getmaterial_detail, 31 does nothing, and other codes use getGoodsDetailFromId.
     * No failure is reported: the fail callbacks are empty and parse errors are swallowed, so
     * nothing opens.
     */
    private void getGoodsInfo(int type, String shopid){
        switch (type){
            case 21:
                GoodService.getInstance(AutoTitleWeb_googel_ViewActiuvity.this)
                        .getmaterial_detail(String.valueOf(type), shopid, new ServiceCallBack() {
                            @Override
                            public void success(HashMap msg) {
                                Object data = msg.get("data");
                                try {
                                    if(data!=null) {
                                        // The goods map is the first element of the "data" list; a
                                        // non-list value or an empty list throws and is dropped
                                        // without a message.
                                        String origin_id =String.valueOf(((HashMap) ((ArrayList)(msg.get("data"))).get(0)).get("origin_id"));
                                        if(!TextUtils.isEmpty(origin_id)){
                                            Message message = new Message();
                                            // Fixed at 21, the only type that reaches this case.
                                            message.what = 21;
                                            message.obj = ((ArrayList)(msg.get("data"))).get(0);
                                            mHandler.sendMessage(message);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                            @Override
                            public void fail(HashMap msg) {
                            }
                        });
                break;
            case 31:
                break;
            default:
                GoodService.getInstance(AutoTitleWeb_googel_ViewActiuvity.this)
                        .getGoodsDetailFromId(shopid, new ServiceCallBack() {
                            @Override
                            public void success(HashMap msg) {
                                Object data = msg.get("data");
                                try {
                                    if(data!=null) {
                                        String origin_id =String.valueOf(((HashMap) ((ArrayList)(msg.get("data"))).get(0)).get("origin_id"));
                                        if(!TextUtils.isEmpty(origin_id)){
                                            Message message = new Message();
                                            message.what = type;
                                            // Here type is 11, the only other code
                                            // jumpToShopDetail passes in.
                                            message.obj = ((ArrayList)(msg.get("data"))).get(0);
                                            mHandler.sendMessage(message);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                            @Override
                            public void fail(HashMap msg) {
                            }
                        });
                break;
        }


    }

    /**
     * Bridge object for page scripts; it only binds WebViewBaseObject1 to this activity's context.
     */
    class MyWebViewBaseObject extends WebViewBaseObject1 {

        public MyWebViewBaseObject(Context context) {
            super(context);
        }


    }
}
