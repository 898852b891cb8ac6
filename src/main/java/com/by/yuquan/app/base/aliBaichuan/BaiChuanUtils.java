/*
 * Wraps the Alibaba Baichuan login and trade SDKs in a lazily created singleton, so that screens
 * can authorize, log out, and open the cart, arbitrary URL pages or product pages. getInstance
 * stores the most recently passed context in a static field. Every page method casts that context
 * to Activity, so it must be called with an Activity before any page is shown. The page methods
 * report results through the inner callback, which shows toasts using that same stored context.
 */
package com.by.yuquan.app.base.aliBaichuan;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.callback.RefreshCookieCallback;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.Map;

/**
 * @Description 阿里百川工具类
 */

public class BaiChuanUtils {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static BaiChuanUtils baiChuanUtils;
    private AlibcShowParams alibcShowParams;
    /**
     * Overwritten on every getInstance call, so it holds the context from the latest call rather
     * than the one used at construction.
     */
    private static Context mContext;
    /**
     * Read only by showGoods; the other page methods take their own map as a parameter.
     */
    private  Map<String, String> exParams;//淘客信息隐藏资源--用于透传

    private BaiChuanUtils(Context context) {
        // The context argument is ignored; these H5 show params are shared by showCart and
        // showPageFromWebView, while showGoods builds its own.
        alibcShowParams=new AlibcShowParams(OpenType.H5, false);
    }

    public static BaiChuanUtils getInstance(Context context) {
        mContext = context;
        // Later calls skip construction and only swap the stored context.
        if (baiChuanUtils == null) {
            baiChuanUtils = new BaiChuanUtils(context);
        }
        return baiChuanUtils;
    }


    /**
     * 授权
     */
    public void auth(LoginCallback callback) {
        LoginService loginService = MemberSDK.getService(LoginService.class);
        // If the member SDK returns no login service, the callback is never invoked.
        if (loginService != null) {
            loginService.auth(callback);
        }
    }

    /**
     * 退出百川SDK
     */
    public void exitAlbc() throws Exception {
        LoginService loginService = MemberSDK.getService(LoginService.class);
        if (loginService != null) {
            // The logout result is only logged, and the method does not wait for it before
            // continuing.
            loginService.logout(new LogoutCallback() {

                @Override
                public void onFailure(int arg0, String arg1) {
                    Log.i("ALBC", "exit-fail");
                }

                @Override
                public void onSuccess() {
                    Log.i("ALBC", "exit-ok");
                }
            });
        }
        // Runs whether or not a login service was found.
        AlibcTradeSDK.destory();
        if (loginService != null) {
            loginService.refreshCookie(new RefreshCookieCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }

    /**
     * 展示我的购物车
     */
    public void showCart(View webView, WebChromeClient webChromeClient, WebViewClient webViewClient,
                         Map exParams) {
        AlibcBasePage page = new AlibcMyCartsPage();

        //加购物车或结算后的回调函数
        AlibcTradeCallback callback = new BaichuanTradeCallback();
        // Casting mContext to Activity or the view to WebView throws ClassCastException if either
        // has another type; the null argument leaves the trade params unset.
        AlibcTrade.show((Activity) mContext, (WebView) webView, webViewClient, webChromeClient, page, alibcShowParams, null, exParams, callback);
    }


    /**
     * @param url  需要展示的url
     * @param page
     * @param client
     */
    public void showPageFromWebView(String url, View page,
                                    WebChromeClient client, WebViewClient webViewClient, Map exParams) {
        //页面url
        AlibcBasePage alibcBasePage = new AlibcPage(url);
        //加购物车或结算后的回调函数
        AlibcTradeCallback callback = new BaichuanTradeCallback();

        // Same flow as showCart, but the page is built from the given URL.
        AlibcTrade.show((Activity) mContext, (WebView) page, webViewClient,
                client, alibcBasePage, alibcShowParams,
                null, exParams, callback);
    }

    /**
     * 打开商品详情
     *
     * @param url 详情url
     */
    public void showGoods(String url) {
        try {
            // This local shadows the shared field, so the Auto open type and client type set below
            // affect only this call.
            AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
            // 配置"跳转类型"
            alibcShowParams.setClientType("taobao_scheme");
            // Any exception thrown here, including a failed Activity cast, is caught and ignored.
            AlibcTrade.show((Activity)  mContext,
                    new AlibcPage(url), alibcShowParams,null, exParams,
                    new BaichuanTradeCallback());
        } catch (Exception exp) {

        }
    }

    /**
     * An inner class that reads mContext when a callback fires, not when the page was opened.
     */
    class BaichuanTradeCallback implements AlibcTradeCallback {

        @Override
        public void onTradeSuccess(AlibcTradeResult tradeResult) {
            // Only cart and pay results show a toast; any other result type produces no feedback.
            if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
                //加入购物车成功
                Toast.makeText(mContext, "加购成功", Toast.LENGTH_SHORT).show();
            } else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
                //支付成功
                Toast.makeText(mContext, "支付成功,成功订单号为" + tradeResult.payResult.paySuccessOrders, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            // Shows the SDK error code and message, joined with a slash.
            Toast.makeText(mContext, "电商SDK出错,错误码=" + code + " / 错误消息=" + msg,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
