package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.by.yuquan.app.myselft.myorder.FindOrderResultActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.SeachOrderActivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class OrdersTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private View ordersTab() throws Exception {
        login("13800000001", "123456");
        View root = mainTabs("/order").getWindow().getDecorView();
        assertEquals(View.INVISIBLE, root.findViewById(R.id.titleBar_back).getVisibility());
        return root;
    }

    private static View row(View root, String title) {
        View found = findByText(root, title);
        while (found != null && found.getId() != R.id.order_items_layout) {
            found = (View) found.getParent();
        }
        return found;
    }

    @Test
    public void ownOrdersListEveryStatusAndCopyTheOrderIdOnLongPress() throws Exception {
        View root = ordersTab();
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
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findByText(root, "订单：T202600001").getParent().getParent().getParent().getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        View header = findByText(layout, "正在刷新");
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor(() -> ((View) header.getParent()).getVisibility() == View.GONE);
        assertNotNull(findByText(root, "订单：T202600001"));
    }

    @Test
    public void orderRowOpensTheGoodsDetail() throws Exception {
        View root = ordersTab();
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
        waitFor(() -> row(root, "***") != null && findByText(root, "订单：T202600004") != null);
        row(root, "***").performClick();
        assertEquals("该用户设置了隐私", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateFilterWithNothingThatDayShowsTheEmptyStateAndTheRankingList() throws Exception {
        View root = ordersTab();
        ((ViewPager) root.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(1);
        waitFor(() -> findByText(root, "订单：T202600004") != null);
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
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(StubServer.DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray orders = data.getAsJsonArray("orders");
        for (int i = 0; i < 24; i++) {
            JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
            order.addProperty("trade_id", "T2026X" + i);
            order.addProperty("created_days_ago", i < 12 ? 0 : 3);
            orders.add(order);
        }
        Path copy = Files.createTempFile("data", ".json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new StubServer(copy.toString());
        server.start();
        // The date picker starts on the host's clock: today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        View root = ordersTab();
        waitFor(() -> findByText(root, "订单：T2026X23") != null);
        click(root, R.id.timeSearch_layout);
        click(root, R.id.confirm);
        waitFor(() -> findByText(root, "订单：T2026X11") != null);
        View row = findByText(root, "订单：T2026X11");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row;
        // Today's fourteen orders and the load-more footer; other days' orders would make it more.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void findAnUnclaimedOrderAndClaimIt() throws Exception {
        View root = ordersTab();
        click(root, R.id.sousou_layout);
        Activity search = Robolectric.buildActivity(SeachOrderActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(root(search), R.id.order_tips).startsWith("输入淘宝"));
        type(root(search), R.id.order_edit, "T202600099");
        click(root(search), R.id.searchBtn);
        Activity result = Robolectric.buildActivity(FindOrderResultActivity.class, nextStarted()).setup().get();
        waitFor(() -> "天猫 无线蓝牙耳机".equals(text(root(result), R.id.goodName)));
        click(root(result), R.id.getOrderBtn);
        waitFor(result::isFinishing);
        assertEquals("找回成功", ShadowToast.getTextOfLatestToast());
        Activity orders = Robolectric.buildActivity(MyOrderMainActivity.class).setup().get();
        waitFor(() -> findByText(root(orders), "订单：T202600099") != null);
    }

    @Test
    public void searchingAnUnknownOrderShowsNothingFound() throws Exception {
        login("13800000001", "123456");
        Activity result = Robolectric.buildActivity(FindOrderResultActivity.class, new Intent().putExtra("orderId", "NOPE")).setup().get();
        waitFor(() -> root(result).findViewById(R.id.nomessage_layout_result).getVisibility() == View.VISIBLE);
        assertEquals("未找到该订单", ShadowToast.getTextOfLatestToast());
    }
}
