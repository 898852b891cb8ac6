/*
 * Connects ShoppingCartWebViewActivity to its layout. The constructor finds each required view by
 * id, casts it into the matching public field, and sets debounced click listeners that call
 * reFlash, getquan, close_listview_layout, searchBtn and back. The five clicked views are kept in
 * fields so that unbind can remove their listeners. unbind nulls every bound field and may run
 * only once; a second call throws IllegalStateException.
 */
package com.by.yuquan.app.myselft.shoppingcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ShoppingCartWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private ShoppingCartWebViewActivity target;

  /**
   * The view whose listener calls reFlash; the four view fields below hold the clicked views for
   * getquan, close_listview_layout, searchBtn and back, in that order.
   */
  private View view2131231414;

  private View view2131230984;

  private View view2131230850;

  private View view2131231486;

  private View view2131231684;

  @UiThread
  public ShoppingCartWebViewActivity_ViewBinding(ShoppingCartWebViewActivity target) {
    // Binds against the activity's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartWebViewActivity_ViewBinding(final ShoppingCartWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout or the view has another type.
    target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", TextView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    target.search_submit_text = Utils.findRequiredViewAsType(source, R.id.search_submit_text, "field 'search_submit_text'", TextView.class);
    // right_search_img is both a field and a click source, so it is found once, cast, stored and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.right_search_img, "field 'right_search_img' and method 'reFlash'");
    target.right_search_img = Utils.castView(view, R.id.right_search_img, "field 'right_search_img'", ImageView.class);
    view2131231414 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap calls reFlash once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reFlash();
      }
    });
    target.no_top_content = Utils.findRequiredViewAsType(source, R.id.no_top_content, "field 'no_top_content'", LinearLayout.class);
    target.has_top_content = Utils.findRequiredViewAsType(source, R.id.has_top_content, "field 'has_top_content'", LinearLayout.class);
    target.quan_number = Utils.findRequiredViewAsType(source, R.id.quan_number, "field 'quan_number'", TextView.class);
    target.kesheng_number = Utils.findRequiredViewAsType(source, R.id.kesheng_number, "field 'kesheng_number'", TextView.class);
    target.yongjin = Utils.findRequiredViewAsType(source, R.id.yongjin, "field 'yongjin'", TextView.class);
    target.youhuiquan_number = Utils.findRequiredViewAsType(source, R.id.youhuiquan_number, "field 'youhuiquan_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getquan, "field 'getquan' and method 'getquan'");
    target.getquan = Utils.castView(view, R.id.getquan, "field 'getquan'", TextView.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getquan();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    // close_listview_layout, searchBtn and titleBar_back bind only methods, so their views are
    // stored here but not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.close_listview_layout, "method 'close_listview_layout'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_listview_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'searchBtn'");
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartWebViewActivity target = this.target;
    // Clearing target first makes any second call throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's webView is null, which its progress callback and back handling
    // check for.
    target.title_center = null;
    target.search_layout = null;
    target.search_submit_text = null;
    target.right_search_img = null;
    target.no_top_content = null;
    target.has_top_content = null;
    target.quan_number = null;
    target.kesheng_number = null;
    target.yongjin = null;
    target.youhuiquan_number = null;
    target.getquan = null;
    target.webView = null;
    target.list_layout = null;
    target.listView = null;

    // Removing the listeners stops late clicks from calling methods on an activity whose views are
    // gone.
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
  }
}
