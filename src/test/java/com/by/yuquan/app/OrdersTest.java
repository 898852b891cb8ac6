/*
 * Robolectric tests of the order screens: the orders tab with its own-orders and team pages,
 * paging, pull-to-refresh, the date filter, and searching for and claiming an order. ordersTab
 * logs in as user 1 and opens the tab. row, listOf and refresh walk up the view tree from a piece
 * of text to the enclosing row, list or refresh layout. Tests that need more orders add copies of
 * the first order through serve before the tab opens, so its first request already sees them.
 * Waits on item counts and on the refresh header are how the tests learn that a load has ended.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.myselft.myorder.FindOrderResultActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.SeachOrderActivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class OrdersTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private View ordersTab() throws Exception {
        login("13800000001", "123456");
        View root = mainTabs("/order").getWindow().getDecorView();
        // When the screen is shown as a tab, its back button must be INVISIBLE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.titleBar_back).getVisibility());
        return root;
    }

    private static View row(View root, String title) {
        // Climbs from the view that shows the text to the enclosing order_items_layout row; the
        // result is null when the text is not shown at all.
        View found = findByText(root, title);
        while (found != null && found.getId() != R.id.order_items_layout) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static RecyclerView listOf(View row) {
        // The view passed in must sit inside a RecyclerView, since the loop climbs parents until
        // it reaches one.
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (RecyclerView) row;
    }

    /** Scrolls the list to its end, which asks for the next page, and returns its row count. */
    private static int scrolledToEnd(RecyclerView list) {
        // 100000 pixels is more than any list here can scroll, so one call reaches the end. The
        // count is read straight after the scroll, before the next page can arrive, so callers
        // repeat this inside a wait.
        list.scrollBy(0, 100000);
        return list.getAdapter().getItemCount();
    }

    /** Pulls the list down to refresh it, as the user does, and returns the refresh header. */
    private static View refresh(View inList) throws Exception {
        // SwipeRefreshLayout calls its listener only on a real drag, so the test reads the private
        // mListener field by reflection and calls onRefresh directly. This depends on the support
        // library keeping that field name.
        while (!(inList instanceof SwipeRefreshLayout)) {
            inList = (View) inList.getParent();
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) inList;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The header is found by its refreshing text and must be visible at once. Callers then
        // wait for its parent to become GONE, which marks the end of the reload.
        View header = findByText(layout, "正在刷新");
        assertEquals(View.VISIBLE, header.getVisibility());
        return header;
    }

    /** Adds orders T2026&lt;prefix&gt;0… of user 1, each a copy of the first order. */
    private static void moreOrders(String prefix, int count) throws Exception {
        // Each copy keeps every field of order 0, including its owner, and differs only in
        // trade_id. For example, prefix P with count 3 gives T2026P0, T2026P1 and T2026P2.
        serve(data -> {
            JsonArray orders = data.getAsJsonArray("orders");
            for (int i = 0; i < count; i++) {
                JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
                order.addProperty("trade_id", "T2026" + prefix + i);
                orders.add(order);
            }
        });
    }

    @Test
    public void ownOrdersListEveryStatusAndCopyTheOrderIdOnLongPress() throws Exception {
        View root = ordersTab();
        // Own orders of every status are listed, including a settled one. A long press on the
        // order id copies only the id, without the label in front of it.
        waitFor(() -> findByText(root, "订单：T202600001") != null);
        assertNotNull(findByText(root, "订单：T202600002"));
        assertNotNull(findByText(root, "已结算"));
        findByText(root, "订单：T202600001").performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T202600001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshShowsTheHeaderUntilTheListReloads() throws Exception {
        View root = ordersTab();
        waitFor(() -> findByText(root, "订单：T202600001") != null);
        View header = refresh(findByText(root, "订单：T202600001"));
        // The refresh has ended once the header's parent is GONE, and the first order must still
        // be listed afterwards.
        waitFor(() -> ((View) header.getParent()).getVisibility() == View.GONE);
        assertNotNull(findByText(root, "订单：T202600001"));
    }

    @Test
    public void afterTheLastPageARefreshLetsLaterPagesLoadAgainAndAFailedRefreshEnds() throws Exception {
        // Fifteen orders: two pages, then an empty one.
        moreOrders("P", 12);
        View root = ordersTab();
        waitFor(() -> findByText(root, "订单：T2026P11") != null);
        RecyclerView list = listOf(findByText(root, "订单：T2026P11"));
        // The fifteen rows and the no-more footer.
        waitFor(() -> scrolledToEnd(list) == 16 && findByText(list, "没有更多了") != null);
        // A refresh after the last page resets paging, so scrolling to the end must load both
        // pages again and show the same footer: 15 rows plus 1.
        View header = refresh(list);
        waitFor(() -> ((View) header.getParent()).getVisibility() == View.GONE);
        waitFor(() -> scrolledToEnd(list) == 16 && findByText(list, "没有更多了") != null);
        // With the server stopped, the next refresh fails. The header must still go away, and the
        // 16 items already shown must stay.
        server.stop();
        View failing = refresh(list);
        waitFor(() -> ((View) failing.getParent()).getVisibility() == View.GONE);
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void recycledOrderRowsShowTheirOwnShopSourceAndSettleTime() throws Exception {
        // Team orders that alternate: 小李's with a shop, settled; then one with neither, from a fan with no nickname.
        serve(data -> {
            // Clears the nickname of users entry 2, giving the fan with no nickname that the
            // orders below need.
            data.getAsJsonArray("users").get(2).getAsJsonObject().addProperty("nickname", "");
            JsonArray orders = data.getAsJsonArray("orders");
            for (int i = 0; i < 12; i++) {
                JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
                order.addProperty("trade_id", "T2026R" + i);
                // Even i gives uid 2, settled one day ago, with the shop kept; odd i gives uid 3
                // with the shop removed. So T2026R0, R2 up to R10 are the rows whose shop, time
                // and source must all be visible.
                order.addProperty("uid", 2 + i % 2);
                if (i % 2 == 0) {
                    order.addProperty("settled_days_ago", 1);
                } else {
                    order.remove("shop");
                }
                orders.add(order);
            }
        });
        View root = ordersTab();
        ((ViewPager) root.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(1);
        // Page 1 of the pager is the team page, where these orders are listed.
        waitFor(() -> findByText(root, "订单：T2026R11") != null);
        RecyclerView list = listOf(findByText(root, "订单：T2026R11"));
        int checked = 0;
        // Scrolls in thirty steps of 200 pixels, idling the main looper after each so the adapter
        // binds the rows that scroll in. Rows are recycled, so an even order bound into a view
        // that last showed an odd one would expose a field left hidden.
        for (int step = 0; step < 30; step++) {
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                View id = row.findViewById(R.id.orderlist_orderid);
                String trade = id == null ? "" : ((TextView) id).getText().toString();
                // Only even-numbered R orders are checked, going by the number after the prefix;
                // for example, 订单：T2026R10 gives 10, which is even.
                if (trade.startsWith("订单：T2026R") && Integer.parseInt(trade.substring("订单：T2026R".length())) % 2 == 0) {
                    assertEquals(trade, View.VISIBLE, row.findViewById(R.id.shopName).getVisibility());
                    assertEquals(trade, View.VISIBLE, row.findViewById(R.id.time).getVisibility());
                    assertEquals(trade, View.VISIBLE, row.findViewById(R.id.orderFrom).getVisibility());
                    checked++;
                }
            }
        }
        // Each visible even row counts once per step, so more than six checks shows the assertions
        // ran on rows seen across several scroll steps.
        assertTrue(checked > 6);
    }

    @Test
    public void orderRowOpensTheGoodsDetail() throws Exception {
        View root = ordersTab();
        // Rows are found by the goods title. The started intent is awaited rather than read at
        // once, and it must open the goods detail screen.
        waitFor(() -> row(root, "纯棉T恤 男款短袖") != null);
        row(root, "纯棉T恤 男款短袖").performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void teamOrdersHideAPrivateFansTitle() throws Exception {
        View root = ordersTab();
        ((ViewPager) root.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(1);
        // On the team page, a fan who hides their data shows *** in place of the title, and
        // tapping that row shows the privacy toast.
        waitFor(() -> row(root, "***") != null && findByText(root, "订单：T202600004") != null);
        row(root, "***").performClick();
        assertEquals("该用户设置了隐私", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateFilterWithNothingThatDayShowsTheEmptyStateAndTheRankingList() throws Exception {
        View root = ordersTab();
        ((ViewPager) root.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(1);
        waitFor(() -> findByText(root, "订单：T202600004") != null);
        // The time search opens the date picker. Confirming its default day finds no team orders,
        // so the empty message shows and the ranking list below fills with six entries.
        click(root, R.id.timeSearch_layout);
        assertEquals(View.VISIBLE, root.findViewById(R.id.selectDate_layout).getVisibility());
        click(root, R.id.confirm);
        waitFor(() -> findByText(root, "你还没有相关订单") != null);
        ListView ranking = root.findViewById(R.id.shop_tuijian_listview);
        waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 6);
    }

    @Test
    public void dateFilterAsksForTheSameDayOnTheNextPage() throws Exception {
        // Twelve more orders today and twelve three days ago: today fills more than one page.
        serve(data -> {
            JsonArray orders = data.getAsJsonArray("orders");
            for (int i = 0; i < 24; i++) {
                JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
                order.addProperty("trade_id", "T2026X" + i);
                // i below 12 makes T2026X0 to X11 today's orders; X12 to X23 were created three
                // days ago.
                order.addProperty("created_days_ago", i < 12 ? 0 : 3);
                orders.add(order);
            }
        });
        // The date picker starts on the host's clock: today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        View root = ordersTab();
        waitFor(() -> findByText(root, "订单：T2026X23") != null);
        click(root, R.id.timeSearch_layout);
        click(root, R.id.confirm);
        // After confirming, the filtered list shows today's first page, which reaches T2026X11.
        waitFor(() -> findByText(root, "订单：T2026X11") != null);
        RecyclerView list = listOf(findByText(root, "订单：T2026X11"));
        // Today's fourteen orders and the load-more footer; other days' orders would make it more.
        list.scrollBy(0, 100000);
        // Waiting for the count to move away from 11 lets the second page arrive before the exact
        // total is checked.
        waitFor(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void findAnUnclaimedOrderAndClaimIt() throws Exception {
        View root = ordersTab();
        // The search button only records a start request, so the recorded intent is used to build
        // the search activity by hand, and the same is done for the result screen.
        click(root, R.id.sousou_layout);
        Activity search = Robolectric.buildActivity(SeachOrderActivity.class, nextStarted()).setup().get();
        // The tips text is filled in after the search screen starts, so it is awaited before
        // typing.
        waitFor(() -> text(root(search), R.id.order_tips).startsWith("输入淘宝"));
        type(root(search), R.id.order_edit, "T202600099");
        click(root(search), R.id.searchBtn);
        // The result screen gets the typed id, must show the order's goods name, and claiming the
        // order closes the screen and shows the success toast.
        Activity result = Robolectric.buildActivity(FindOrderResultActivity.class, nextStarted()).setup().get();
        waitFor(() -> "天猫 无线蓝牙耳机".equals(text(root(result), R.id.goodName)));
        click(root(result), R.id.getOrderBtn);
        waitFor(result::isFinishing);
        assertEquals("找回成功", ShadowToast.getTextOfLatestToast());
        // A new orders screen must then list the claimed order among user 1's orders.
        Activity orders = Robolectric.buildActivity(MyOrderMainActivity.class).setup().get();
        waitFor(() -> findByText(root(orders), "订单：T202600099") != null);
    }

    @Test
    public void searchingAnUnknownOrderShowsNothingFound() throws Exception {
        login("13800000001", "123456");
        // The result screen is built directly with an id the server does not know, so it must show
        // its empty layout and the not-found toast.
        Activity result = Robolectric.buildActivity(FindOrderResultActivity.class, new Intent().putExtra("orderId", "NOPE")).setup().get();
        waitFor(() -> root(result).findViewById(R.id.nomessage_layout_result).getVisibility() == View.VISIBLE);
        assertEquals("未找到该订单", ShadowToast.getTextOfLatestToast());
    }
}
