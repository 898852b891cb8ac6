/*
 * Hosts a web page in a DWebView whose page title becomes the screen title, and turns taps on
 * Taobao, Tmall and JD product links into native detail screens. shouldOverrideUrlLoading passes
 * each URL to jumpToShopDetail, which picks a type code (11, 12 or 21) and calls getGoodsInfo.
 * getGoodsInfo shows loadingDialog and asks GoodService for the goods data. The service callbacks
 * post a Message to mHandler, whose callback dismisses the dialog and starts the detail screen
 * chosen by the code, with the data map as the "good" extra. mHandler and loadingDialog are both
 * built in onCreate before the first page loads, because the callbacks use them.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;
import com.by.yuquan.app.webview.base1.DWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * webview 界面，可设置动态标题
 */
public class AutoTitleWebViewActiuvity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; navigation, back handling and title updates all go through
     * it.
     */
    @BindView(R.id.webView)
    public DWebView webView;
    /**
     * Created in onCreate and shown by getGoodsInfo before each request; the handler dismisses it
     * for each code it handles, so it covers the wait for a goods lookup.
     */
    private LoadingDialog loadingDialog;//圆形进度条

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autotitlewebviewactiuvity_layout);
        unbinder = ButterKnife.bind(this);
        // Remote debugging of page content follows the app-wide ISDUG flag.
        DWebView.setWebContentsDebuggingEnabled(AppApplication.ISDUG);
        // Registers MyWebViewBaseObject so page scripts can call its methods, with a null
        // namespace.
        webView.addJavascriptObject(new MyWebViewBaseObject(this), null);
        // The handler must exist before any goods request answers; an exception here is swallowed
        // and leaves mHandler null.
        try {
            initHandler();
        } catch(Exception e) {

        }
        loadingDialog = new LoadingDialog(this,R.style.common_dialog);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果不是http或者https开头，则拼接https:
                if(!url.contains("http") && url.indexOf("//") >= 0) {
                    url = "https:"+ url.substring(url.indexOf("//"));
                }
                // A product link starts a native lookup and returns true, so the page does not
                // navigate; other http(s) links load normally, and any other scheme is swallowed
                // by returning true.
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
        // Built on the thread running onCreate, so messages posted from the GoodService callbacks
        // are handled there, where activities are started and the dialog is dismissed; returning
        // false also lets the Handler's own handleMessage run.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch(msg.what) {
                    // Codes 11 (Taobao) and 12 (Tmall) both open the Taobao screen; msg.obj must
                    // be the goods HashMap posted by getGoodsInfo.
                    case 11:case 12:
                        if(loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        Intent intent_11 = new Intent(AutoTitleWebViewActiuvity.this, ShopTaobaoInfoactivity.class);//12 和 11都跳转到详情
                        intent_11.putExtra("good",(HashMap) msg.obj);
                        startActivity(intent_11);
                        break;
                    case 21:
                        if(loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        Intent intent_21 = new Intent(AutoTitleWebViewActiuvity.this, ShopJingDongInfoactivity.class);
                        intent_21.putExtra("good",(HashMap) msg.obj);
                        startActivity(intent_21);
                        break;
                    case 31:
                        if(loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        Intent intent_31 = new Intent(AutoTitleWebViewActiuvity.this, ShopPddInfoactivity.class);
                        intent_31.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent_31);
                        break;
                    // Sent on failure and after every material-detail success, so it only
                    // dismisses the dialog; if an earlier message already did, isShowing is false
                    // and nothing happens.
                    case -1:
                        if(loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        break;
                }
                return false;
            }
        });
    }
    /**
     * 判断如果跳转链接是商品详情，直接跳转到自定义的商品详情界面
     * @param url
     * @return
     */
    private boolean jumpToShopDetail(String url) {
        // Called for each overridden URL, before the web view is told whether to load it.
        Log.e("===","跳转URL="+url);
        boolean ifJump = false;
        Uri uri = Uri.parse(url);
        String shopid = "";
        try{
            // getQueryParameter throws for non-hierarchical URIs such as "mailto:x", so those are
            // treated as not a product link.
            shopid = uri.getQueryParameter("id");
        }catch (Exception e) {
            return false;
        }
        //淘宝
        if(!TextUtils.isEmpty(shopid) && url.contains("taobao") && url.contains("detail")) {
            getGoodsInfo(11, shopid);
            ifJump = true;
        } else if(!TextUtils.isEmpty(shopid) && url.contains("tmall") && url.contains("detail")){//天猫
            getGoodsInfo(12, shopid);
            ifJump = true;
        } else if(url.contains("jd") && url.contains("product")) {//京东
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
        // Steps back through web history first and closes the screen only when no history is left.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors back(): it moves back in web history and consumes the event; with
        // no history it finishes and still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Assigned in initHandler; every GoodService callback in getGoodsInfo posts to it.
     */
    private Handler mHandler;
    /**
     * type is the code from jumpToShopDetail and becomes message.what, which picks the detail
     * screen. Code 21 queries material detail, 31 queries the PDD detail, and other codes (11, 12)
     * use the goods-by-id lookup.
     */
    private void getGoodsInfo(int type, String shopid){
        loadingDialog.show();
        switch (type){
            case 21:
                GoodService.getInstance(AutoTitleWebViewActiuvity.this)
                        .getmaterial_detail(String.valueOf(type), shopid, new ServiceCallBack() {
                            @Override
                            public void success(HashMap msg) {
                                if(msg.get("data")!=null) {
                                    try {
                                        // The goods map is the first element of the "data" list; a
                                        // non-list value or an empty list throws, and the catch
                                        // turns that into a -1 message.
                                        String origin_id =String.valueOf(((HashMap) ((ArrayList)(msg.get("data"))).get(0)).get("origin_id"));
                                        if(!TextUtils.isEmpty(origin_id)){
                                            HashMap data = (HashMap) ((ArrayList)(msg.get("data"))).get(0);
                                            Message message = new Message();
                                            message.what = type;
                                            message.obj = data;
                                            mHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        mHandler.sendEmptyMessage(-1);
                                    }
                                }
                                // Runs after every success, including one that already posted code
                                // 21; messages are handled in order, so the detail screen opens
                                // first and this message finds the dialog gone.
                                mHandler.sendEmptyMessage(-1);
                            }
                            @Override
                            public void fail(HashMap msg) {
                                mHandler.sendEmptyMessage(-1);
                            }
                        });
                break;
            case 31:
                GoodService.getInstance(AutoTitleWebViewActiuvity.this)
                        .getGoods_pdd_DetailFromId(shopid, new ServiceCallBack() {
                            @Override
                            public void success(HashMap msg) {
                                // PDD data arrives as a single map rather than a list, and it is
                                // posted only when present.
                                HashMap data = (HashMap) msg.get("data");
                                if(data!=null){
                                    Message message = new Message();
                                    message.what = type;
                                    message.obj = data;
                                    mHandler.sendMessage(message);
                                }
                            }
                            @Override
                            public void fail(HashMap msg) {
                                mHandler.sendEmptyMessage(-1);
                            }
                        });
                break;
            default:
                GoodService.getInstance(AutoTitleWebViewActiuvity.this)
                        .getGoodsInfoFromId(shopid, new ServiceCallBack() {
                            @Override
                            public void success(HashMap msg) {
                                Message message = new Message();
                                message.what = type;
                                // The "data" value is passed on unchecked, so the handler receives
                                // whatever the service put there.
                                message.obj = msg.get("data");
                                mHandler.sendMessage(message);
                            }
                            @Override
                            public void fail(HashMap msg) {
                                mHandler.sendEmptyMessage(-1);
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
