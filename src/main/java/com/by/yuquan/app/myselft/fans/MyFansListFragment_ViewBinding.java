// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's view fields from a source view and sends four clicks to one onViewClicked
 * method, which has to tell the clicks apart by the view it receives. unbind reverses both steps
 * and can succeed only once.
 */
public class MyFansListFragment_ViewBinding implements Unbinder {
  private MyFansListFragment target;

  /**
   * These four fields hold the clickable views so that unbind can remove their listeners. unbind
   * also sets each field to null.
   */
  private View view2131231690;

  private View view2131231692;

  private View view2131231691;

  private View view2131231492;

  @UiThread
  public MyFansListFragment_ViewBinding(final MyFansListFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when its id is absent from the source,
    // and the message names the field or method. The layout must therefore contain every id bound
    // here.
    target.rivUserImg = Utils.findRequiredViewAsType(source, R.id.riv_userImg, "field 'rivUserImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookInviter, "field 'tvLookInviter' and method 'onViewClicked'");
    target.tvLookInviter = Utils.castView(view, R.id.tv_lookInviter, "field 'tvLookInviter'", TextView.class);
    view2131231690 = view;
    // DebouncingOnClickListener ignores a further click until the main thread's next loop pass, so
    // a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all four listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBarBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view2131231692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyFansNum = Utils.findRequiredViewAsType(source, R.id.tv_myFansNum, "field 'tvMyFansNum'", TextView.class);
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tabLayout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    // rl_search and ll_myFansNum have no field on the fragment, so they are looked up only to
    // attach a click listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myFansNum, "method 'onViewClicked'");
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListFragment target = this.target;
    // A second call fails here. this.target is cleared right after this check, so every later call
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivUserImg = null;
    target.tvLookInviter = null;
    target.titleBarBack = null;
    target.searchEdit = null;
    target.tvMyFansNum = null;
    target.stlTabLayout = null;
    target.vpViewPager = null;
    target.appbar = null;
    target.collapsingToolBar = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so these views no
    // longer keep it reachable.
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
  }
}
