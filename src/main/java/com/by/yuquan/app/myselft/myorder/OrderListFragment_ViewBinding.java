// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * When constructed, looks up five views of the fragment's layout into its fields, with no click
 * listeners. unbind sets those fields to null again.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has a
    // different type, so the layout and the field types must match.
    target.orderlist_listview = Utils.findRequiredViewAsType(source, R.id.orderlist_listview, "field 'orderlist_listview'", RecyclerView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
    target.youlove_layout = Utils.findRequiredViewAsType(source, R.id.youlove_layout, "field 'youlove_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Only the first unbind succeeds. target is cleared before the fields are nulled, so a later
    // call throws instead of touching the fragment again. After unbind, all five fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlist_listview = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.swiperefreshlayout = null;
    target.youlove_layout = null;
  }
}
