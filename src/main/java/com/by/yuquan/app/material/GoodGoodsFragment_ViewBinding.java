// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GoodGoodsFragment's list and empty-state layout from the fragment's inflated view.
 */
public class GoodGoodsFragment_ViewBinding implements Unbinder {
  private GoodGoodsFragment target;

  @UiThread
  public GoodGoodsFragment_ViewBinding(GoodGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has a different type.
    target.goodgoods_fragment_list = Utils.findRequiredViewAsType(source, R.id.goodgoods_fragment_list, "field 'goodgoods_fragment_list'", RecyclerView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind call fails fast.
    this.target = null;

    target.goodgoods_fragment_list = null;
    // Dropping the references lets the views be freed while the fragment object lives on.
    target.nomessage_layout = null;
  }
}
