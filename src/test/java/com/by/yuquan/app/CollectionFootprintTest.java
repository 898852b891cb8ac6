/*
 * Drives the collection and footprint screens through the app's own navigation under Robolectric.
 * collect opens a goods detail from only an origin_id and taps collect, and fromMenu taps a
 * profile menu row, checks which activity it started and builds that activity from the same
 * intent. Each test logs in before collecting or opening a list, and deletions are checked by
 * opening a fresh list screen.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.myselft.MyCollectionActivity;
import com.by.yuquan.app.myselft.MyFootprintActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class CollectionFootprintTest extends AppTestBase {

    /**
     * The decor view covers the whole window, so id and text lookups reach every view the activity
     * shows.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens a goods detail as a logged-in user (which records a footprint) and collects it. */
    private void collect(Class<? extends Activity> screen, String originId, String title) throws Exception {
        // Only origin_id is sent, so the screen loads the rest itself; waiting for the title keeps
        // the collect tap from landing on goods that are not loaded yet.
        HashMap<String, Object> good = new HashMap<>();
        good.put("origin_id", originId);
        View detail = root(Robolectric.buildActivity(screen, new Intent().putExtra("good", good)).setup().get());
        waitFor(() -> title.equals(text(detail, R.id.goodName)));
        click(detail, R.id._colletion_layout);
        // Waiting for the label means the collect tap has taken effect before the caller opens a
        // list.
        waitFor(() -> "已收藏".equals(text(detail, R.id._colletion_txt)));
    }

    /** Opens a screen from the profile menu, as the user does. */
    private View fromMenu(String label, Class<? extends Activity> screen) throws Exception {
        // The label's text view sits inside the clickable row, so its parent takes the click.
        View menu = mainTabs("/my").findViewById(R.id.grounp);
        ((View) findByText(menu, label).getParent()).performClick();
        Intent next = nextStarted();
        // This fails at once if the menu row starts a different screen; the activity is then built
        // from this intent so its extras carry over.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return root(Robolectric.buildActivity(screen, next).setup().get());
    }

    @Test
    public void collectionListEditsSelectsAllAndDeletes() throws Exception {
        login("13800000001", "123456");
        collect(ShopTaobaoInfoactivity.class, "610001", "纯棉T恤 男款短袖");
        collect(ShopJingDongInfoactivity.class, "720001", "京东 无线鼠标 静音");
        View root = fromMenu("我的收藏", MyCollectionActivity.class);
        RecyclerView list = root.findViewById(R.id.collection_listview);
        waitFor(() -> findByText(list, "纯棉T恤 男款短袖") != null && findByText(list, "京东 无线鼠标 静音") != null);
        // right_text_layout toggles edit mode: the header text becomes 完成 and the bottom bar with
        // delete and select-all appears.
        click(root, R.id.right_text_layout);
        assertEquals("完成", text(root, R.id.right_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.collection_bottom_layout).getVisibility());
        // With nothing ticked, delete only shows a toast.
        click(root, R.id.delButton);
        assertEquals("请选择删除对象", ShadowToast.getTextOfLatestToast());
        click(root, R.id.collectiond_all_checkbox);
        click(root, R.id.delButton);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new screen loads the list again, so the empty layout shows both rows are gone from the
        // served data, not just from the old adapter.
        View again = fromMenu("我的收藏", MyCollectionActivity.class);
        waitFor(() -> again.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
    }

    /** Ten collected goods of user 1, 收藏0 … 收藏9, the newest (收藏9) listed first. */
    private View tenCollected() throws Exception {
        serve(data -> {
            for (int i = 0; i < 10; i++) {
                // deepCopy gives each row its own object; adding the same goods object ten times
                // would leave every row with the last id and title, 10 and 收藏9.
                JsonObject row = data.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
                row.addProperty("id", i + 1);
                row.addProperty("uid", 1);
                row.addProperty("status", "1");
                row.addProperty("title", "收藏" + i);
                data.getAsJsonArray("footprints").add(row);
            }
        });
        login("13800000001", "123456");
        View root = fromMenu("我的收藏", MyCollectionActivity.class);
        // 收藏9 is listed first, so once it appears the first rows have loaded.
        waitFor(() -> findByText(root, "收藏9") != null);
        click(root, R.id.right_text_layout);
        // Idling the main looper runs the work posted by the edit toggle, so rows are bound in
        // edit mode before a test taps them.
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    private static void tapRow(View root, String title) {
        // If findByText returns null, the loop throws, so the title must be on screen; climbing
        // stops at the RecyclerView's direct child, which is the row that owns the click.
        View row = findByText(root, title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void aRowTickedThenScrolledAwayStaysTicked() throws Exception {
        View root = tenCollected();
        tapRow(root, "收藏9");
        RecyclerView list = root.findViewById(R.id.collection_listview);
        // Its view goes to a row further down, which is bound unticked.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // No bound row shows 收藏9 now, so its tick can only survive if it is kept outside the row
        // views.
        assertNull(findByText(list, "收藏9"));
        click(root, R.id.delButton);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        View again = fromMenu("我的收藏", MyCollectionActivity.class);
        // 收藏8 remaining shows that only the ticked row was deleted.
        waitFor(() -> findByText(again, "收藏8") != null);
        assertNull(findByText(again, "收藏9"));
    }

    @Test
    public void collectionRowOpensTheGoodsDetail() throws Exception {
        login("13800000001", "123456");
        collect(ShopJingDongInfoactivity.class, "720001", "京东 无线鼠标 静音");
        View root = fromMenu("我的收藏", MyCollectionActivity.class);
        RecyclerView list = root.findViewById(R.id.collection_listview);
        waitFor(() -> findByText(list, "京东 无线鼠标 静音") != null);
        list.getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        // The start may come later, so the intent is captured in a one-element array that the
        // lambda can assign.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(ShopJingDongInfoactivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("720001", ((HashMap) next[0].getSerializableExtra("good")).get("origin_id"));
    }

    @Test
    public void footprintsListTheGoodsSeen() throws Exception {
        login("13800000001", "123456");
        // Only the detail visit matters for the footprint list; the collect step comes with the
        // shared helper.
        collect(ShopTaobaoInfoactivity.class, "610003", "抽纸 10包整箱");
        View root = fromMenu("我的足迹", MyFootprintActivity.class);
        RecyclerView list = root.findViewById(R.id.myfootprint_listview);
        waitFor(() -> findByText(list, "抽纸 10包整箱") != null);
        assertNotNull(findByText(root, "我的足迹"));
    }
}
