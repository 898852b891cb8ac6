/*
 * Exercises the app's web pages and the JavaScript bridge they call. Pages are built from a single
 * url extra. The bridge helper fetches the Bridge object registered on the WebView under
 * DWebView1.Bridge.NAME, calls it with a JSON string wrapping the argument in data, and unwraps
 * data from the reply, as page script would. Navigation caused by the bridge or a WebViewClient is
 * read back from the next started intent, named by component class or, when there is no component,
 * by action. The cart test feeds the page script's answer into the evaluateJavascript callback and
 * checks the coupon totals the screen computes from it.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.by.yuquan.app.myselft.setting.BindUnbindWxActivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.app.webview.google.DWebView1;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity1;
import com.by.yuquan.app.myselft.shoppingcart.ShoppingCartWebViewActivity;
import com.bycc.player.MediaPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class WebBridgeTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static <T extends Activity> T page(Class<T> screen, String url) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("url", url)).setup().get();
    }

    /** Calls the bridge the way a page does: window._dsbridge.call(method, JSON.stringify({data: arg})). */
    private static Object bridge(WebView webView, String method, Object arg) throws Exception {
        DWebView1.Bridge bridge = (DWebView1.Bridge) shadowOf(webView).getJavascriptInterface(DWebView1.Bridge.NAME);
        // A null argument is sent as JSONObject.NULL, so the payload still has a data key:
        // getVersion sends a data field holding null.
        String reply = bridge.call(method, new JSONObject().put("data", arg == null ? JSONObject.NULL : arg).toString());
        // get hands back the data value as org.json parsed it, so strings and objects come back
        // unchanged. A reply with no data key throws JSONException.
        return new JSONObject(reply).get("data");
    }

    private static String started() throws Exception {
        Intent[] next = new Intent[1];
        // Some bridge calls start their activity later, so the queue is polled until an intent
        // shows up.
        waitFor(() -> (next[0] = nextStarted()) != null);
        // Intents with no component, such as the dialer's ACTION_DIAL, are identified by their
        // action instead.
        return next[0].getComponent() == null ? next[0].getAction() : next[0].getComponent().getClassName();
    }

    @Test
    public void titledPageShowsThePagesTitle() throws Exception {
        AutoTitleWebViewActivity1 page = page(AutoTitleWebViewActivity1.class, "https://shop.example/610001");
        assertEquals("https://shop.example/610001", shadowOf(page.webView).getLastLoadedUrl());
        // Nothing renders the page here, so the chrome client's title callback is called by hand.
        // The title bar must then follow it.
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "店铺首页");
        assertEquals("店铺首页", text(root(page), R.id.titleBar_title));
    }

    @Test
    public void invitePageFromTheMenuShowsTheInviteCodeThroughTheBridge() throws Exception {
        login("13800000001", "123456");
        View menu = mainTabs("/my").findViewById(R.id.grounp);
        ((View) findByText(menu, "邀请好友").getParent()).performClick();
        Intent next = nextStarted();
        assertEquals(AutoWebViewActivity1.class.getName(), next.getComponent().getClassName());
        AutoWebViewActivity1 page = Robolectric.buildActivity(AutoWebViewActivity1.class, next).setup().get();
        // The invite page runs with the native title bar hidden.
        assertEquals(View.GONE, root(page).findViewById(R.id.titleBar).getVisibility());
        String url = next.getStringExtra("url");
        assertTrue(url.endsWith("/html/invite"));
        // The page is fetched over HTTP to prove it really asks the bridge for invite_code. That
        // ties the page to the bridge answer checked next.
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("bridge('receiveParams','invite_code')"));
        }
        assertEquals("YQ100001", bridge(page.webView, "receiveParams", "invite_code"));
        // clipBoard takes an object with a value field, copies that value to the clipboard and
        // confirms with a toast.
        bridge(page.webView, "clipBoard", new JSONObject().put("value", "YQ100001"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bridgeGivesTheMobileOfAUserWithoutANickname() throws Exception {
        // With nickname removed from the first user, the mobile key answers the phone number. When
        // the nickname is present, as in the next test, mobile answers the nickname.
        serve(data -> data.getAsJsonArray("users").get(0).getAsJsonObject().remove("nickname"));
        login("13800000001", "123456");
        // The page url is built by swapping the path of the server's image url, so it keeps the
        // server's host and port.
        AutoWebViewActivity1 page = page(AutoWebViewActivity1.class, server.imageUrl("x").replace("/img/x", "/html/upgrade"));
        assertEquals("13800000001", bridge(page.webView, "receiveParams", "mobile"));
    }

    @Test
    public void bridgeAnswersVersionParamsAndPrefs() throws Exception {
        login("13800000001", "123456");
        AutoWebViewActivity1 page = page(AutoWebViewActivity1.class, "http://127.0.0.1:8765/html/upgrade");
        assertEquals("1.0.0", bridge(page.webView, "getVersion", null));
        assertEquals(pref("TOKEN"), bridge(page.webView, "receiveParams", "token"));
        assertEquals("鱼泉", bridge(page.webView, "receiveParams", "appName"));
        assertEquals("鱼泉小王", bridge(page.webView, "receiveParams", "mobile"));
        assertTrue(String.valueOf(bridge(page.webView, "receiveParams", "appLogo")).startsWith("data:image/png;base64,"));
        // setPrefs, getPrefs and removePrefs share the key h5. After removal, getPrefs answers an
        // empty string rather than null.
        bridge(page.webView, "setPrefs", new JSONObject().put("key", "h5").put("value", "v1"));
        assertEquals("v1", bridge(page.webView, "getPrefs", new JSONObject().put("key", "h5")));
        bridge(page.webView, "removePrefs", new JSONObject().put("key", "h5"));
        assertEquals("", bridge(page.webView, "getPrefs", new JSONObject().put("key", "h5")));
        bridge(page.webView, "closeWin", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeOpensRoutesPagesVideoDialerAndGoods() throws Exception {
        AutoWebViewActivity1 page = page(AutoWebViewActivity1.class, "http://127.0.0.1:8765/html/upgrade");
        // openWin with /wxbind starts the native screen. The /rules route instead opens a page
        // whose url extra ends in /html/rules.
        bridge(page.webView, "openWin", "/wxbind");
        assertEquals(BindUnbindWxActivity.class.getName(), started());
        bridge(page.webView, "openWin", "/rules");
        Intent next = nextStarted();
        assertTrue(next.getStringExtra("url").endsWith("/html/rules"));
        // A scheme-relative url gets http: put in front before it is passed on to
        // AutoWebViewActivity1.
        bridge(page.webView, "open", new JSONObject().put("type", "web").put("url", "//example.com/a"));
        next = nextStarted();
        assertEquals(AutoWebViewActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("http://example.com/a", next.getStringExtra("url"));
        // Given no type, this shop item url opens the titled page rather than the plain one.
        bridge(page.webView, "open", new JSONObject().put("url", "https://detail.tmall.com/item.htm?id=1"));
        assertEquals(AutoTitleWebViewActivity1.class.getName(), started());
        bridge(page.webView, "openVideo", new JSONObject().put("title", "教程").put("url", "http://127.0.0.1:8765/img/v.mp4"));
        assertEquals(MediaPlayerActivity.class.getName(), started());
        bridge(page.webView, "contactService", new JSONObject().put("number", "4000000000"));
        assertEquals(Intent.ACTION_DIAL, started());
        // openGood picks the detail screen by type: 31 opens ShopPddInfoactivity and 11 opens
        // ShopTaobaoInfoactivity.
        bridge(page.webView, "openGood", new JSONObject().put("type", 31).put("origin_id", "830001"));
        assertEquals(ShopPddInfoactivity.class.getName(), started());
        bridge(page.webView, "openGood", new JSONObject().put("type", 11).put("origin_id", "610001"));
        assertEquals(ShopTaobaoInfoactivity.class.getName(), started());
        bridge(page.webView, "goHome", null);
        // goHome puts /home in the gohome extra of the intent it starts.
        assertEquals("/home", nextStarted().getStringExtra("gohome"));
    }

    @Test
    public void goodsLinksInsideX5AndSystemWebPagesOpenTheGoodsDetail() throws Exception {
        String link = "https://detail.taobao.com/item.htm?id=610001";
        AutoTitleWebViewActiuvity x5 = page(AutoTitleWebViewActiuvity.class, "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=610001");
        // Returning true means the client took over the link, and the goods detail opens instead
        // of the link loading in the page. The system WebView variant below must do the same.
        assertTrue(shadowOf(x5.webView).getWebViewClient().shouldOverrideUrlLoading(x5.webView, link));
        assertEquals(ShopTaobaoInfoactivity.class.getName(), started());
        AutoTitleWeb_googel_ViewActiuvity system = page(AutoTitleWeb_googel_ViewActiuvity.class, "https://h5.example/list");
        assertTrue(shadowOf(system.webView).getWebViewClient().shouldOverrideUrlLoading(system.webView, link));
        assertEquals(ShopTaobaoInfoactivity.class.getName(), started());
    }

    @Test
    public void debugOpenerLoadsTheTypedAddress() {
        // The opener is built with no intent. The address typed into weburl is passed on to
        // TestWebViewActiuvity1, which must load it unchanged.
        Activity opener = Robolectric.buildActivity(TestWebViewActiuvity.class).setup().get();
        type(root(opener), R.id.weburl, "http://127.0.0.1:8765/html/upgrade");
        click(root(opener), R.id.tv_submit);
        TestWebViewActiuvity1 page = Robolectric.buildActivity(TestWebViewActiuvity1.class, nextStarted()).setup().get();
        assertEquals("http://127.0.0.1:8765/html/upgrade", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void cartCouponFinderSumsTheCouponsOfTheCartItems() throws Exception {
        login("13800000001", "123456");
        ShoppingCartWebViewActivity cart = Robolectric.buildActivity(ShoppingCartWebViewActivity.class).setup().get();
        WebView webView = root(cart).findViewById(R.id.webView);
        assertEquals("https://h5.m.taobao.com/mlapp/cart.html", shadowOf(webView).getLastLoadedUrl());
        // Reporting progress 100 by hand marks the page as loaded before searchBtn is clicked to
        // ask the page for its cart items.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        click(root(cart), R.id.searchBtn);
        // getArr's answer as evaluateJavascript gives it: the cart items as one quoted JSON string.
        String items = "{\"shop\":\"鱼泉服饰旗舰店\",\"title\":\"纯棉T恤 男款短袖\"},{\"shop\":\"声学天猫旗舰店\",\"title\":\"天猫 无线蓝牙耳机\"},"
                + "{\"shop\":\"别家店\",\"title\":\"不在目录里的商品\"}";
        // evaluateJavascript returns its result JSON-encoded, so the items arrive as one quoted
        // string with escaped inner quotes. The screen must decode that string before reading the
        // items.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + items.replace("\"", "\\\"") + "\"");
        // Only the first two of the three items match catalogue goods. That gives 2张 coupons worth
        // 40.00 in savings and 35.20 in commission; the third item adds nothing.
        waitFor(() -> "2张".equals(text(root(cart), R.id.quan_number)));
        assertEquals("40.00元", text(root(cart), R.id.kesheng_number));
        assertEquals("35.20元", text(root(cart), R.id.yongjin));
        click(root(cart), R.id.getquan);
        RecyclerView list = root(cart).findViewById(R.id.listView);
        // getquan opens the list of matched coupons, which includes a 30元券 with a 返￥9.80 return.
        waitFor(() -> findByText(list, "30元券") != null && findByText(list, "返￥9.80") != null);
    }
}
