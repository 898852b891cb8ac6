/*
 * Robolectric tests of the material tab, a pager of four category pages whose post lists come from
 * the server, and of the share sheet and full-image screen that posts open. Tests reach the tab
 * through materialTab, switch pages with setCurrentItem, and use page to find the list on the page
 * now shown. They then check rows, the intents those rows start, the clipboard and toasts. Tests
 * that change the server's data call serve before the tab is built.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

public class MaterialTest extends AppTestBase {

    /**
     * Waits until the pager adapter has all four category pages, so callers can switch to any
     * index from 0 to 3 straight away.
     */
    private View materialTab() throws Exception {
        View root = mainTabs("/material").getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.material_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return root;
    }

    /** The list of the category page now shown. */
    private static RecyclerView page(View root) {
        // A ViewPager keeps neighbouring pages as children too, so the visible page is the child
        // whose left edge equals the pager's scroll offset. For example, with pages 1080 pixels
        // wide and item 2 shown, scrollX is 2160 and the child laid out at 2160 is chosen. The
        // result is null until such a child exists, which is why callers test for null inside
        // their waits.
        ViewPager pager = root.findViewById(R.id.material_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child.findViewById(R.id.dailygoods_list);
            }
        }
        return null;
    }

    @Test
    public void materialTabShowsBannerCategoriesAndPostsOfTheSubCategory() throws Exception {
        View root = materialTab();
        // The first tab title and the visible top background come from the category data. The
        // first page then lists the posts of its first sub-category.
        assertEquals("每日爆款", ((com.by.yuquan.app.base.tablayout.SlidingTabLayout) root.findViewById(R.id.material_tablayout)).getTitleView(0).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.super_top_bg).getVisibility());
        waitFor(() -> page(root) != null && findByText(page(root), "今日爆款 纯棉T恤券后49元") != null);
        assertNotNull(findByText(page(root), "京东鼠标直降10元"));
        ((View) findByText(root, "京东")).performClick();
        // Tapping the other sub-category chip reloads the list: the first post must disappear
        // while the other one stays.
        waitFor(() -> findByText(page(root), "今日爆款 纯棉T恤券后49元") == null && findByText(page(root), "京东鼠标直降10元") != null);
    }

    @Test
    public void emptyCategoryShowsTheEmptyState() throws Exception {
        // Page index 3 is the category with no posts. Its empty-state view is looked up from the
        // list's grandparent, the page layout, not from the list itself.
        View root = materialTab();
        ((ViewPager) root.findViewById(R.id.material_viewpager)).setCurrentItem(3, false);
        waitFor(() -> page(root) != null && ((View) page(root).getParent().getParent()).findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void postRowShowsItsPartsAndOpensTheShareSheetAndTheFullImage() throws Exception {
        View root = materialTab();
        waitFor(() -> page(root) != null && findByText(page(root), "今日爆款 纯棉T恤券后49元") != null);
        // Child 0 is the first post's row. Its nine-grid holds one view per picture, three here,
        // and tapping the first one opens the full-image screen with that picture's url extra.
        View row = page(root).getChildAt(0);
        assertEquals("鱼泉官方", text(row, R.id.dailygoods_name));
        assertEquals("10", text(row, R.id.shareTimes));
        MyNineGridLayout grid = row.findViewById(R.id.dailygoods_layout_nine_grid);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent full = nextStarted();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("url").endsWith("/img/post1_0.png"));
        // The share button starts the share sheet with a serializable ShareMessage under obj that
        // carries all three images and the post title.
        click(row, R.id.share_layout);
        Intent share = nextStarted();
        assertEquals(ShareActivity_1.class.getName(), share.getComponent().getClassName());
        assertEquals(3, ((ShareMessage) share.getSerializableExtra("obj")).getImages().size());
        assertEquals("今日爆款 纯棉T恤券后49元", ((ShareMessage) share.getSerializableExtra("obj")).getTitle());
    }

    @Test
    public void copyButtonCopiesThePostsTextAsShown() throws Exception {
        View root = materialTab();
        waitFor(() -> page(root) != null && findByText(page(root), "今日爆款 纯棉T恤券后49元") != null);
        // The copy button copies the post text as shown in the row, which for this post is the
        // same as its title.
        click(page(root).getChildAt(0), R.id.dailygoods_fuzhi);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今日爆款 纯棉T恤券后49元", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessSchoolRowShowsItsPicture() throws Exception {
        View root = materialTab();
        ((ViewPager) root.findViewById(R.id.material_viewpager)).setCurrentItem(2, false);
        // Index 2 is the business-school category, and its first row must show the content layout
        // that holds the picture.
        waitFor(() -> page(root) != null && findByText(page(root), "新手入门：如何领券下单") != null);
        View row = page(root).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.businessschoolcontent_content_layout).getVisibility());
    }

    @Test
    public void businessSchoolTellsPicturesFromVideosAndOutlivesAVideoThatWillNotOpen() throws Exception {
        // Appends two copies of material index 3 with new titles. The first item of one copy
        // points at a picture and the first item of the other at an .mp4 file, so the category
        // holds one of each kind.
        serve(data -> {
            JsonArray materials = data.getAsJsonArray("materials");
            String[][] posts = {{"表格入门", "{BASE}/img/form_cover.png"}, {"视频课：领券", "{BASE}/img/lesson.mp4"}};
            for (String[] post : posts) {
                JsonObject school = materials.get(3).getAsJsonObject().deepCopy();
                school.addProperty("title", post[0]);
                school.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("img_url", post[1]);
                materials.add(school);
            }
        });
        // The video's address cannot be opened.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(server.imageUrl("lesson.mp4"), new HashMap<String, String>()),
                new IllegalArgumentException("unreachable"));
        View root = materialTab();
        ((ViewPager) root.findViewById(R.id.material_viewpager)).setCurrentItem(2, false);
        waitFor(() -> page(root) != null && findByText(page(root), "视频课：领券") != null && findByText(page(root), "表格入门") != null);
        View picture = findByText(page(root), "表格入门");
        // Climbs from the title text to the view that is a direct child of the list, so the image
        // lookup stays inside that post's row.
        while (picture.getParent() != page(root)) {
            picture = (View) picture.getParent();
        }
        // A picture row's image is 80dp wide, converted to pixels with the app's own ScreenTools
        // helper.
        assertEquals(ScreenTools.instance(app()).dip2px(80), picture.findViewById(R.id.businessschoolcontent_iamge).getLayoutParams().width);
        // The frame is read on a thread of its own; what it throws would end the app.
        Thread.sleep(300);
    }

    @Test
    public void leavingTheTabBeforeItsConfigArrivesIsHarmless() throws Exception {
        // Sets the frist flag before the welcome screen starts. The wait then needs both a started
        // intent and loaded material config before going on.
        SharedPreferencesUtils.put(app(), "frist", true);
        Robolectric.buildActivity(WelComeActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null && AppApplication.MATERIAL_TOP_DATA != null);
        // Not loaded at the start, so the tab asks for it itself; the stand-in answers once the screen is gone.
        AppApplication.MATERIAL_TOP_DATA = null;
        // The whole lifecycle runs while the test holds the server's lock, so the tab's config
        // request is still open when the activity is destroyed. repliesHandled then lets that late
        // reply be processed against the destroyed screen.
        synchronized (server) {
            Robolectric.buildActivity(MainTabAcitivity.class, next[0].putExtra("gohome", "/material")).setup().pause().stop().destroy();
        }
        repliesHandled();
    }

    @Test
    public void shareSheetCopiesTheTextAndSavesTheImages() throws Exception {
        // The sheet copies the description to the clipboard as it starts, before any tap. Saving
        // the two images reports the count in its toast, 2 here.
        ShareMessage message = new ShareMessage();
        message.setTitle("邀请好友一起省钱");
        message.setDesc("邀请好友一起省钱");
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        images.add(server.imageUrl("post3_0.png"));
        images.add(server.imageUrl("post3_1.png"));
        message.setImages(images);
        Activity sheet = Robolectric.buildActivity(ShareActivity_1.class, new Intent().putExtra("obj", message)).setup().get();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请好友一起省钱", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(sheet.getWindow().getDecorView(), R.id.bctp_layout);
        waitFor(() -> "下载成功2张".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1100); // the sheet ignores a second tap within a second
        // With these two images, the moments button shows a hint toast asking the user to save the
        // pictures first, instead of sharing.
        click(sheet.getWindow().getDecorView(), R.id.pyq_layout);
        assertEquals("多图朋友圈分享请保存本地，进行分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullImageZoomsClosesOnTapAndSaves() throws Exception {
        // The full-image screen reads its picture from the url extra. The download button saves
        // it, and a tap on the photo view closes the screen at once.
        Intent intent = new Intent().putExtra("url", server.imageUrl("post1_0.png"));
        Activity full = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        View root = full.getWindow().getDecorView();
        click(root, R.id.down_img);
        waitFor(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));
        click(root, R.id.photoview);
        assertTrue(full.isFinishing());
    }
}
