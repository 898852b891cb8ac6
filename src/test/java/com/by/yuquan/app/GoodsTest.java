/*
 * Checks the goods detail screens for Taobao, JD and Pinduoduo: what they show, collecting and
 * uncollecting, sending a guest to login, the buy links, the composed share text and the home
 * button. detail builds a screen from only an origin_id, so the screen loads the goods itself and
 * tests wait for the title. taobaoFromSearch goes through search, whose row passes the full goods
 * map, so the title is on screen at once. Tests call login midway to switch the same flow from
 * guest to signed-in user.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.shopinfo.ShareActivity_2;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class GoodsTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static <T extends Activity> T detail(Class<T> screen, String originId) {
        HashMap<String, Object> good = new HashMap<>();
        good.put("origin_id", originId);
        return Robolectric.buildActivity(screen, new Intent().putExtra("good", good)).setup().get();
    }

    /** The Taobao detail opened from a search result row, with the full goods map. */
    private ShopTaobaoInfoactivity taobaoFromSearch() throws Exception {
        // keywork and type 0 are the extras the search screen reads for the query and its type.
        Intent search = new Intent().putExtra("keywork", "T恤").putExtra("type", 0);
        Activity results = Robolectric.buildActivity(HomeMainSearchActivity.class, search).setup().get();
        ListView list = root(results).findViewById(R.id.search_result_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The adapter's first row view is built directly and clicked, which starts the detail with
        // that row's goods.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = nextStarted();
        assertEquals(ShopTaobaoInfoactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("纯棉T恤 男款短袖", ((HashMap) next.getSerializableExtra("good")).get("title"));
        ShopTaobaoInfoactivity detail = Robolectric.buildActivity(ShopTaobaoInfoactivity.class, next).setup().get();
        // Read without waiting: the title comes from the intent's map, not from a request.
        assertEquals("纯棉T恤 男款短袖", text(root(detail), R.id.goodName));
        return detail;
    }

    @Test
    public void taobaoDetailShowsPricesCouponShopAndRelatedGoods() throws Exception {
        View root = root(taobaoFromSearch());
        assertEquals("49.00", text(root, R.id.shopinfo_jiage_x));
        assertEquals("10元优惠券", text(root, R.id.shopinfo_yhq_num));
        assertEquals("已售3200", text(root, R.id.volume));
        assertEquals("预估收益￥9.80", text(root, R.id.yujishouyi));
        // Unlike the prices carried in the map, the shop name comes from a later load; the comment
        // fields are read once it shows.
        waitFor(() -> "鱼泉服饰旗舰店".equals(text(root, R.id.shopName)));
        assertEquals("宝贝评论(128)", text(root, R.id.totalCount));
        assertEquals("质量很好，发货快", text(root, R.id.pinglun_content));
        ListView related = root.findViewById(R.id.shop_tuijian_listview);
        // The related list may not have its adapter yet, so null is checked before the count of 2.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() == 2);
    }

    @Test
    public void jdAndPddDetailsLoadFromTheOriginIdAlone() throws Exception {
        // With only an origin_id, each screen loads by itself, so its title is awaited.
        View jd = root(detail(ShopJingDongInfoactivity.class, "720001"));
        waitFor(() -> "京东 无线鼠标 静音".equals(text(jd, R.id.goodName)));
        waitFor(() -> "京东外设自营店".equals(text(jd, R.id.shopName)));
        View pdd = root(detail(ShopPddInfoactivity.class, "830001"));
        waitFor(() -> "拼多多 水果礼盒".equals(text(pdd, R.id.goodName)));
        assertEquals("果园直发店", text(pdd, R.id.shopName));
        assertEquals("4.8", text(pdd, R.id.score_1));
        View taobao = root(detail(ShopTaobaoInfoactivity.class, "610002"));
        waitFor(() -> "天猫 无线蓝牙耳机".equals(text(taobao, R.id.goodName)));
    }

    @Test
    public void collectThenUncollect() throws Exception {
        login("13800000001", "123456");
        View root = root(detail(ShopTaobaoInfoactivity.class, "610001"));
        waitFor(() -> "纯棉T恤 男款短袖".equals(text(root, R.id.goodName)));
        // Collect toggles: 收藏 becomes 已收藏 with a toast, and a second tap turns it back.
        assertEquals("收藏", text(root, R.id._colletion_txt));
        click(root, R.id._colletion_layout);
        waitFor(() -> "已收藏".equals(text(root, R.id._colletion_txt)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(root, R.id._colletion_layout);
        waitFor(() -> "收藏".equals(text(root, R.id._colletion_txt)));
    }

    @Test
    public void guestWhoCollectsIsSentToLogin() throws Exception {
        View root = root(detail(ShopTaobaoInfoactivity.class, "610001"));
        click(root, R.id._colletion_layout);
        // No login was done, so the tap starts the login choice at once, without waiting for a
        // request.
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void buyOpensTheTaobaoCouponPageOrTheJdPromotionLink() throws Exception {
        View taobao = root(taobaoFromSearch());
        click(taobao, R.id.onGetYhqLayout);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Taobao's coupon link opens outside the app as an ACTION_VIEW intent.
        assertEquals("https://coupon.example/610001", page.getDataString());

        login("13800000001", "123456");
        View jd = root(detail(ShopJingDongInfoactivity.class, "720001"));
        waitFor(() -> "京东 无线鼠标 静音".equals(text(jd, R.id.goodName)));
        click(jd, R.id.onGetYhqLayout);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(AutoTitleWebViewActivity1.class.getName(), next[0].getComponent().getClassName());
        // The JD link opens in the in-app web view and carries the signed-in user's uid, 1.
        assertEquals("https://item.jd.com/720001.html?uid=1", next[0].getStringExtra("url"));
    }

    @Test
    public void selfBuySendsAGuestToLoginThenOpensTheBuyFlow() throws Exception {
        View guest = root(taobaoFromSearch());
        click(guest, R.id.purchase_btn);
        // As a guest, the purchase button starts login; after login a fresh detail opens the same
        // coupon page as the coupon button.
        assertEquals(LoginSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
        login("13800000001", "123456");
        View detail = root(taobaoFromSearch());
        click(detail, R.id.purchase_btn);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://coupon.example/610001", page.getDataString());
    }

    @Test
    public void shareComposesTheTextFromTheChosenPartsAndCopiesIt() throws Exception {
        login("13800000001", "123456");
        View detail = root(taobaoFromSearch());
        click(detail, R.id.share_layout);
        Activity share = Robolectric.buildActivity(ShareActivity_2.class, nextStarted()).setup().get();
        View root = root(share);
        String text = text(root, R.id.tishi);
        // The share text starts with the title, the original price and the price after the coupon,
        // and includes the token between ￥ signs and the invite link with user 1's code.
        assertTrue(text.startsWith("纯棉T恤 男款短袖\n【原价】￥59.00\n【券后价】￥49.00"));
        assertTrue(text.contains("￥AB610001CD￥"));
        assertTrue(text.contains("/html/invite?code=YQ100001"));
        assertEquals("已选1张", text(root, R.id.selectImg_txt));
        // Toggling show_tkl_box removes the token from the text.
        click(root, R.id.show_tkl_box);
        assertFalse(text(root, R.id.tishi).contains("￥AB610001CD￥"));
        click(root, R.id.copy_wenan_button);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button copies the text as it is currently composed, without the token.
        assertEquals(text(root, R.id.tishi), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(root, R.id.weinxin_layout);
        // With no WeChat app present, the WeChat share only shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonGoesBackToTheMainTabs() throws Exception {
        View root = root(detail(ShopPddInfoactivity.class, "830001"));
        click(root, R.id.home_layout);
        Intent next = nextStarted();
        assertEquals(MainTabAcitivity.class.getName(), next.getComponent().getClassName());
        // The home button starts the main tabs with gohome set to /home, and building from that
        // intent checks that it starts without error.
        assertEquals("/home", next.getStringExtra("gohome"));
        assertNotNull(Robolectric.buildActivity(MainTabAcitivity.class, next).setup().get());
    }
}
