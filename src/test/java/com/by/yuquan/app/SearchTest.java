/*
 * Robolectric tests of the search tab and the search results screen. Picking or typing a keyword
 * and a platform on the tab starts HomeMainSearchActivity; results checks that intent and turns it
 * into a running activity whose list is read through its adapter. The web bridge path starts the
 * same screen with no keyword and no results.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.by.yuquan.app.base.WarpLinearLayout;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static ListView results(Intent search) {
        // Fails at once if the intent targets any other screen. Otherwise it builds the result
        // activity from that intent, so extras such as keywork and type reach it unchanged.
        assertEquals(HomeMainSearchActivity.class.getName(), search.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(HomeMainSearchActivity.class, search).setup().get();
        return root(activity).findViewById(R.id.search_result_list);
    }

    @Test
    public void searchTabShowsTheGuideAndAHotKeywordSearchesIt() throws Exception {
        View root = mainTabs("/search").getWindow().getDecorView();
        assertTrue(text(root, R.id.jiaocheng).contains("复制商品标题"));
        WarpLinearLayout chips = root.findViewById(R.id.hot_content_layout);
        // The hot keyword chips appear after the tab starts, and four are expected. The first chip
        // searches its own keyword, which finds one goods item.
        waitFor(() -> chips.getChildCount() == 4);
        chips.getChildAt(0).performClick();
        Intent search = nextStarted();
        assertEquals("T恤", search.getStringExtra("keywork"));
        ListView list = results(search);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("纯棉T恤 男款短袖", ((java.util.Map) list.getAdapter().getItem(0)).get("title"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        View root = mainTabs("/search").getWindow().getDecorView();
        click(root, R.id.searchBtn);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenPlatformSearchesThatPlatform() throws Exception {
        View root = mainTabs("/search").getWindow().getDecorView();
        // The chosen platform reaches the search intent as type 1. Clicking the first result
        // starts the goods screen with a good map whose type is 21.
        click(root, R.id.jingdong);
        type(root, R.id.search_edit, "京东");
        click(root, R.id.searchBtn);
        Intent search = nextStarted();
        assertEquals(1, search.getIntExtra("type", -1));
        ListView list = results(search);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("21", ((java.util.Map) nextStarted().getSerializableExtra("good")).get("type"));
    }

    @Test
    public void keywordThatMatchesNothingShowsTheEmptyResult() throws Exception {
        View root = mainTabs("/search").getWindow().getDecorView();
        // The chosen platform has no goods for this keyword, so the empty view shows and the
        // adapter stays at 0.
        click(root, R.id.pingduoduo);
        type(root, R.id.search_edit, "T恤");
        click(root, R.id.searchBtn);
        ListView list = results(nextStarted());
        View activityRoot = list.getRootView();
        waitFor(() -> activityRoot.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void webBridgeOpensAnEmptySearch() throws Exception {
        Activity page = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        // openWin with /search starts the result screen with an empty search box and no results.
        new WebViewBaseObject1(page).openWin("/search");
        ListView list = results(nextStarted());
        assertEquals("", text(list.getRootView(), R.id.search_edit));
        assertEquals(0, list.getAdapter().getCount());
    }
}
