/*
 * Shows a shopping cart page in a WebView through BaiChuanUtils.showCart, reads the cart items out
 * of that page and looks up coupons for each one. When loading reaches 100%, onProgressChanged
 * injects str_js and calls its getArr to collect shop and title pairs, then posts them to the
 * handler as message 0. updataQuan sends one tb_shop_car request per item and collects the coupon
 * maps into list_quan. Once every request has succeeded it posts message 1, and showQuan then
 * draws the totals. getquan swaps the WebView for a list of the collected coupons, and
 * close_listview_layout swaps it back; ISOVER, isLoading, searchNum and list_quan carry state
 * between these callbacks.
 */
package com.by.yuquan.app.myselft.shoppingcart;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.aliBaichuan.BaiChuanUtils;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.webview.base.CallBackWebViewListerner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 省钱购物车；
 */
@Deprecated
public class ShoppingCartWebViewActivity extends BaseActivity {

    //title
    @BindView(R.id.title_center)
    public TextView title_center;
    @BindView(R.id.search_layout)
    public RelativeLayout search_layout;
    @BindView(R.id.search_submit_text)
    public TextView search_submit_text;
    @BindView(R.id.right_search_img)
    public ImageView right_search_img;
    //优惠券
    @BindView(R.id.no_top_content)
    public LinearLayout no_top_content;
    @BindView(R.id.has_top_content)
    public LinearLayout has_top_content;
    @BindView(R.id.quan_number)
    public TextView quan_number;
    @BindView(R.id.kesheng_number)
    public TextView kesheng_number;
    @BindView(R.id.yongjin)
    public TextView yongjin;
    @BindView(R.id.youhuiquan_number)
    public TextView youhuiquan_number;
    @BindView(R.id.getquan)
    public TextView getquan;
    //主要内容
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.list_layout)
    public LinearLayout list_layout ;
    @BindView(R.id.listView)
    public RecyclerView listView ;
    /**
     * Takes message 0 with the cart JSON and message 1 when a coupon batch ends; initHander must
     * create it before the page starts loading, since the progress callback posts to it.
     */
    private Handler handler;

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    /**
     * Injected after each full load, it only defines hideGuangGuang and getArr, which callJs later
     * calls by name. getArr adds a jQuery script tag, hides the recommendation list, restyles the
     * footer with a notice and blocks link clicks. It then returns every cart item as a JSON
     * object of shop name and item title, joined by commas, e.g.
     * {"shop":"A","title":"x"},{"shop":"A","title":"y"}.
     */
    private String str_js =
            "function hideGuangGuang(){" +
                    "var as=document.querySelectorAll('a');" +
                    " var _filter = '去逛逛';" +
                    " for(var i=0;i<as.length;i++){if(_filter==as[i].innerText){ as[i].style.display = 'none';" +
                    "    }}}" +
            " function getArr() {" +
            " var script=document.createElement('script');" +
            " script.type='text/javascript';" +
            " script.src='https://libs.baidu.com/jquery/2.0.0/jquery.min.js';" +
            " document.getElementsByTagName('head')[0].appendChild(script);" +
            " console.log($('.recommend-list-wrapper'));" +
            " $('.recommend-list-wrapper').hide();" +
            "  $('.footer').css('background-color','#F7E9D5');"+
            "  $('.footer').css('display','flex');"+
            "  $('.footer').css('align-items','center');"+
            "  $('.footer').css('justify-content','center');"+
            "  $('.footer').html('购物车功能仅供方面查看商品，此处直接下单无返佣金');"+
            "  $('a').click(function(e){e.preventDefault();}); "+//阻止页面跳转
            " var arr=[]; " +
            " $('.bundlev2').each(function(index,element){" +
            "$(element).find('.group .itemv2').each(function(key, ele){" +
            "var info = {shop: $(element).find('.shop .title').text(),title:$(ele).find('.title').text()};" +
            "arr.push(JSON.stringify(info));" +
            "})});" +
            " var straArr = arr.join(','); " +
            " return  straArr ;" +
            "}";


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppingcartwebviewactivity_layout);
        unbinder = ButterKnife.bind(this);

        title_center.setText("省钱购物车");
        title_center.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.GONE);
        search_submit_text.setVisibility(View.GONE);
        right_search_img.setVisibility(View.VISIBLE);
        right_search_img.setBackgroundResource(R.mipmap.reflash);

        initHander();
        WebSettings settings = webView.getSettings();
        // The embedded page gets DOM storage and third-party cookies, and JavaScript must stay on
        // for str_js and the java_obj bridge to run.
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        // No cache, so each load fetches the page afresh rather than a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // The name java_obj must match the window.java_obj.getSource call injected in
        // onProgressChanged.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");

        webViewClient = new WebViewClient() {

            // Returning true cancels the navigation when jumpToShopDetail matches the URL; any
            // other URL loads normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // 判断自己的逻辑是否需要回调自己的onClick
                if (jumpToShopDetail(s)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, s);
            }

            // The request form goes straight to the default handling and does not consult
            // jumpToShopDetail.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }

        };

        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // This runs each time progress reaches 100; webView is set to null when the
                // bindings are unbound, so the check keeps a late callback from using it.
                if(newProgress == 100 && webView != null){
                    //网页加载完毕
                    //js方法名称, 回调的json数据
                    webView.loadUrl("javascript:"+str_js);
                    // ISOVER records that str_js has been injected, which is what lets searchBtn
                    // call getArr later.
                    ISOVER = true;
                    callJs("getArr", new ArrayList<String>(), new CallBackWebViewListerner() {
                        @Override
                        public void callBack(String value) {
                            // getArr's string comes back JSON-quoted, e.g.
                            // "{\"shop\":\"S\",\"title\":\"T\"}". Removing the backslashes gives
                            // "{"shop":"S","title":"T"}", the substring drops the outer quote
                            // pair, and the brackets make [{"shop":"S","title":"T"}]. An empty
                            // cart arrives as two quote characters, which passes the check and
                            // becomes [], so updataQuan still posts message 1.
                            if (!TextUtils.isEmpty(value)){
                                value = value.replaceAll("\\\\", "");
                                String doJson = "["+value.substring(1,value.length()-1)+"]";
                                Message message = new Message();
                                message.what = 0;

                                message.obj = doJson;
                                handler.sendMessage(message);
                            }
                        }
                    });
                    // Hands the whole page markup to InJavaScriptLocalObj.getSource through the
                    // java_obj bridge.
                    view.loadUrl("javascript:window.java_obj.getSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

                    // No listener is given, so whatever hideGuangGuang returns is dropped.
                    callJs("hideGuangGuang", new ArrayList<String>(), null);
                }
            }
        };
        // 在 webView 里打开淘宝购物车，并用上面两个客户端处理页面
        BaiChuanUtils.getInstance(this).showCart(webView, webChromeClient, webViewClient, new HashMap<String, String>());

    }
    /**
     * Message 0 carries the cart JSON string into updataQuan. Message 1 clears isLoading and draws
     * the summary, and any exception from showQuan is swallowed, so a malformed coupon value stops
     * the summary part-way without crashing. Returning false also lets the Handler's own
     * handleMessage run, and that method does nothing here.
     */
    private void initHander(){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        updataQuan(String.valueOf(msg.obj));
                        break;
                    case 1:
                        isLoading = false;
                        try {
                            showQuan();
                        }catch (Exception e){}
                        break;
                }

                return false;
            }
        });
    }
    /**
     * Switches the header to the coupon view and totals coupon_money and commission_money over
     * list_quan. For example, coupons of 5 and 3.5 with commissions of 0.4 and 1 show 2张, 8.50元
     * and 1.40元. A value that is not a number throws NumberFormatException out to the handler,
     * which ignores it.
     */
    private void showQuan()throws Exception{
        no_top_content.setVisibility(View.GONE);
        has_top_content.setVisibility(View.VISIBLE);
        quan_number.setText(list_quan.size()+"张");

        double kh = 0;
        double yj = 0;
        for (int i=0;i<list_quan.size();i++){
            HashMap hashMap = (HashMap)list_quan.get(i);
            kh = kh + Double.valueOf(String.valueOf(hashMap.get("coupon_money")));
            yj = yj + Double.valueOf(String.valueOf(hashMap.get("commission_money")));
        }

        try {
            String khFormat=String.format("%.2f",kh);
            kesheng_number.setText(khFormat+"元");
        }catch (Exception e){
            kesheng_number.setText(kh+"元");
        }
        try {
            String yjFormat=String.format("%.2f",yj);
            yongjin.setText(yjFormat+"元");
        }catch (Exception e){
            yongjin.setText(yj+"元");
        }

        youhuiquan_number.setText("您有"+list_quan.size()+"件商品的优惠券可领取");
    }

    /**
     * Becomes true after the first complete load and is never reset, so searchBtn works from then
     * on.
     */
    private boolean ISOVER = false;
    /**
     * Coupon maps with a non-zero coupon_money, filled by updataQuan and read by showQuan and
     * getquan.
     */
    private ArrayList list_quan = new ArrayList();
    /**
     * Counts the successful lookups of the current batch; the batch is complete when this count
     * equals the number of cart items.
     */
    private int searchNum = 0;
    /**
     * True while a batch runs; updataQuan drops new cart JSON until message 1, a failed request or
     * searchBtn clears it.
     */
    private boolean isLoading = false;

    // 根据购物车商品查询优惠券列表
    private void updataQuan(String json){
        // A repeat call during a running batch is dropped, so list_quan is not cleared while its
        // requests are still answering.
        if (isLoading){
            Log.i("aa","===================");
            return;
        }
        isLoading = true;
        // Resetting the counter and the list first means totals never mix the results of two
        // batches.
        searchNum = 0 ;
        list_quan.clear();

        try {
            final ArrayList<HashMap<String, String>> data = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType());
            // An empty cart has no lookup to wait for: the summary is drawn at once.
            if (data.size() == 0) {
                handler.sendEmptyMessage(1);
            }
            // Sends one request per cart item; the batch ends by counting callbacks, not by the
            // loop index.
            for (int i=0;i<data.size();i++){
                String shop = data.get(i).get("shop");
                final String title = data.get(i).get("title");
                GoodService.getInstance(this).tb_shop_car(shop, title, new ServiceCallBack() {
                    @Override
                    public void success(HashMap msg) {
                        searchNum++;
                        String str = String.valueOf(msg.get("data")).replaceAll("\"","");
                        // An item is kept only when data has text and its coupon_money is not
                        // empty, 0 or 0.0; e.g. 0 is skipped and 2.5 is kept.
                        if (!TextUtils.isEmpty(str)){
                            String quan = String.valueOf(((HashMap)msg.get("data")).get("coupon_money"));
                            if (!TextUtils.isEmpty(quan) && !"0".equals(quan) && !"0.0".equals(quan)) {
                                list_quan.add((HashMap)msg.get("data"));
                            }
                        }

                        // Message 1 is posted when the success count reaches the item count; a
                        // failed request is not counted here, and fail clears isLoading instead.
                        if (searchNum == data.size()){
                            handler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void fail(HashMap msg) {
                        isLoading = false;
                    }
                });
            }
        }catch (Exception e){
            // Unreadable cart text ends this lookup, so a later one may start.
            isLoading = false;
        }
    }

    /**
     * Reads the id query parameter, and a URL whose query cannot be read returns false. Because &&
     * binds tighter than ||, the result is true when id is set and the URL contains the first
     * literal, or whenever the URL contains detail, even with no id.
     */
    private boolean jumpToShopDetail(String url) {
        Uri uri = Uri.parse(url);
        String id;
        try {
            id = uri.getQueryParameter("id");
        } catch (Exception e) {
            return false;
        }
        return !TextUtils.isEmpty(id) && url.contains("taobao") || url.contains("detail");
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.close_listview_layout)
    public void close_listview_layout(){
        // Shows the page again and hides the coupon list; the adapter stays on the list until
        // getquan builds a new one.
        webView.setVisibility(View.VISIBLE);
        list_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.searchBtn)
    public void searchBtn(){
        // getArr only exists once str_js has been injected, hence the ISOVER gate. isLoading is
        // cleared so that updataQuan's guard does not drop the fresh cart JSON, even if an earlier
        // batch is unfinished.
        if (ISOVER){
            isLoading= false;
            callJs("getArr", new ArrayList<String>(), new CallBackWebViewListerner() {
                @Override
                public void callBack(String value) {
                    // Same conversion as in onProgressChanged: remove the backslashes, strip the
                    // outer quotes and wrap the result in brackets.
                    if (!TextUtils.isEmpty(value)){
                        value = value.replaceAll("\\\\", "");
                        String doJson = "["+value.substring(1,value.length()-1)+"]";
                        Message message = new Message();
                        message.what = 0;

                        message.obj = doJson;
                        handler.sendMessage(message);
                    }
                }
            });
        }else {
            Toast.makeText(this, "数据请求失败，请刷新",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.titleBar_back)
    public void back(){
        // Title-bar back steps through the page history first and closes the screen only when
        // there is none.
        if (webView != null && webView.canGoBack()) { // 表示按返回键 时的操作
            webView.goBack(); // 后退
        }else{

            finish();
        }
    }
    @OnClick(R.id.getquan)
    public void getquan(){
        webView.setVisibility(View.GONE);
        list_layout.setVisibility(View.VISIBLE);

        // An empty string goes first in li, so coupon i sits at adapter position i+1. A new
        // adapter and layout manager are set on every tap, built from list_quan as it stands now.
        ArrayList li = new ArrayList();
        li.add("");
        li.addAll(list_quan);
        SearchRsultListAdapter1 adapter = new SearchRsultListAdapter1(this,li);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.right_search_img)
    public void reFlash(){

    }

    /**
     * Builds a javascript: call with each parameter in single quotes; e.g. f with x and y gives
     * javascript:f('x','y'), and no parameters gives javascript:f(). evaluateJavascript runs it in
     * the page and passes the result on unless the listener is null.
     */
    public void callJs(String methodName, ArrayList params, final CallBackWebViewListerner callBackWebViewListerner) {
        StringBuffer sb = new StringBuffer();
        //固定写法
        sb.append("javascript:");
        //js方法名
        sb.append(methodName);
        sb.append("(");
        for (int i = 0; i < params.size(); i++) {
            //判断是否到了最后一个参数,最后一个参数不需要逗号
            if (i < params.size() - 1) {
                sb.append("'" + params.get(i) + "'");
                sb.append(",");
            } else {
                sb.append("'" + params.get(i) + "'");
            }
        }
        sb.append(")");
        webView.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callBackWebViewListerner != null) {
                    callBackWebViewListerner.callBack(value);
                }
            }
        });
    }
    // 监控物理键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back with page history is consumed here; otherwise back closes the screen and the key
        // still goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            // 表示按返回键 时的操作
            webView.goBack(); // 后退
            result = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            // When the filter text appears, every occurrence is removed and the edited markup
            // replaces the page through loadData.
            if(html.contains("去逛逛")){
                html = html.replace("去逛逛","");
                final String page = html;
                // The bridge runs on its own thread; the WebView is used on the UI thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadData(page, "text/html", "UTF-8");
                    }
                });
            }
            Log.d("html=", html);
        }

    }
}
