// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MaterialFragment1's pager, app bar, top background image and tab layout from the given
 * root view.
 */
public class MaterialFragment1_ViewBinding implements Unbinder {
  private MaterialFragment1 target;

  @UiThread
  public MaterialFragment1_ViewBinding(MaterialFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or has another view type, so
    // the layout must contain all four.
    target.material_viewpager = Utils.findRequiredViewAsType(source, R.id.material_viewpager, "field 'material_viewpager'", ViewPager.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", AppBarLayout.class);
    target.super_top_bg = Utils.findRequiredViewAsType(source, R.id.super_top_bg, "field 'super_top_bg'", ImageView.class);
    target.material_tablayout = Utils.findRequiredViewAsType(source, R.id.material_tablayout, "field 'material_tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, calling unbind again throws IllegalStateException.
    this.target = null;

    // All four fields are cleared so the fragment keeps no views after its layout is torn down.
    target.material_viewpager = null;
    target.titleBarLayout = null;
    target.super_top_bg = null;
    target.material_tablayout = null;
  }
}
