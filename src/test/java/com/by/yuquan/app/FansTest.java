/*
 * Checks the fan screens reached from the profile menu: the fan list with its tab counts, fan
 * search and a fan's detail. myFans logs in, taps the menu row and builds the activity from the
 * intent it started, while tab and fanRow read tab titles and list rows. Some tests alter the
 * served users or pass a uid extra to open a detail directly.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.myselft.fans.MyFanDetailActivity;
import com.by.yuquan.app.myselft.fans.MyFansActivity;
import com.by.yuquan.app.myselft.fans.SearchFansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FansTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private View myFans(String mobile, String password) throws Exception {
        login(mobile, password);
        // The label's parent row takes the click, and the started intent is checked before the
        // screen is built from it.
        View menu = mainTabs("/my").findViewById(R.id.grounp);
        ((View) findByText(menu, "我的粉丝").getParent()).performClick();
        Intent next = nextStarted();
        assertEquals(MyFansActivity.class.getName(), next.getComponent().getClassName());
        return root(Robolectric.buildActivity(MyFansActivity.class, next).setup().get());
    }

    private static View fanRow(View root, String name) {
        View found = findByText(root, name);
        // Climbs from the name's text view to the RecyclerView's direct child; it returns null
        // when the name is absent and stops at the top view when there is no RecyclerView, so it
        // can serve as a waitFor condition without throwing.
        while (found != null && found.getParent() instanceof View && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static String tab(View root, int index) {
        // Tab 0 holds the exclusive fans and tab 1 the team fans, each with its count in the
        // title.
        return ((SlidingTabLayout) root.findViewById(R.id.stl_tabLayout)).getTitleView(index).getText().toString();
    }

    @Test
    public void myFansShowsCountsTabsAndTheExclusiveFans() throws Exception {
        View root = myFans("13800000001", "123456");
        // Counts arrive with the data, so the first tab title is awaited; the exclusive count also
        // shows in tv_myFansNum.
        waitFor(() -> "专属粉丝（1）".equals(tab(root, 0)));
        assertEquals("团队粉丝（2）", tab(root, 1));
        assertEquals("1", text(root, R.id.tv_myFansNum));
        waitFor(() -> fanRow(root, "小李") != null);
        click(root, R.id.tv_lookInviter);
        // User 1 has no inviter, so the button only shows a toast.
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileWithoutAnInviterOrAWeChatNumberSaysSo() throws Exception {
        serve(data -> {
            // Removes the first user's referrer and the second user's WeChat number to reach the
            // fallback texts.
            data.getAsJsonArray("users").get(0).getAsJsonObject().remove("referrer");
            data.getAsJsonArray("users").get(1).getAsJsonObject().remove("wx_number");
        });
        View root = myFans("13800000001", "123456");
        waitFor(() -> "专属粉丝（1）".equals(tab(root, 0)));
        click(root, R.id.tv_lookInviter);
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
        View detail = root(Robolectric.buildActivity(MyFanDetailActivity.class, new Intent().putExtra("uid", 2)).setup().get());
        waitFor(() -> "小李".equals(text(detail, R.id.tv_userName)));
        // A missing WeChat number shows as 未填写.
        assertEquals("未填写", text(detail, R.id.tv_wxNumValue));
    }

    @Test
    public void inviterOpensTheInvitersDetail() throws Exception {
        View root = myFans("13800000002", "654321");
        waitFor(() -> "专属粉丝（1）".equals(tab(root, 0)));
        // User 2 has an inviter, so the same button starts the inviter's detail screen.
        click(root, R.id.tv_lookInviter);
        Activity detail = Robolectric.buildActivity(MyFanDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> "鱼泉小王".equals(text(root(detail), R.id.tv_userName)));
    }

    @Test
    public void searchFansThenOpenAFansDetailAndCopyIt() throws Exception {
        View fans = myFans("13800000001", "123456");
        click(fans, R.id.rl_search);
        View root = root(Robolectric.buildActivity(SearchFansActivity.class, nextStarted()).setup().get());
        type(root, R.id.search_edit, "小张");
        click(root, R.id.searchBtn);
        View results = root.findViewById(R.id.search_result_layout);
        // Results appear in search_result_layout only after the search answers, hence the wait.
        waitFor(() -> fanRow(results, "小张") != null);
        fanRow(results, "小张").performClick();
        View detail = root(Robolectric.buildActivity(MyFanDetailActivity.class, nextStarted()).setup().get());
        waitFor(() -> "小张".equals(text(detail, R.id.tv_userName)));
        assertEquals("13800000003", text(detail, R.id.tv_phoneNumValue));
        assertEquals("YQ100003", text(detail, R.id.tv_inviteIdValue));
        assertEquals("zhang3", text(detail, R.id.tv_wxNumValue));
        // Only the label prefix is checked, not the date after it.
        assertTrue(text(detail, R.id.tv_registerTime).startsWith("注册时间："));
        assertEquals("26.90", text(detail, R.id.tv_cumulativeEstimateProfit));
        click(detail, R.id.tv_copyInviteId);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the invite code on the clipboard and confirms with a toast.
        assertEquals("YQ100003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownFanShowsTheServersMessage() throws Exception {
        login("13800000001", "123456");
        // uid 99 is not among user 1's fans, so the detail screen shows the server's refusal as a
        // toast.
        Intent intent = new Intent().putExtra("uid", 99);
        Robolectric.buildActivity(MyFanDetailActivity.class, intent).setup();
        waitFor(() -> "该用户不是你的粉丝".equals(ShadowToast.getTextOfLatestToast()));
    }
}
