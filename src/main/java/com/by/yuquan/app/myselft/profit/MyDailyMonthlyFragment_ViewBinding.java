// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills seven view fields of the fragment and sends clicks on tv_sy, tv_3y and tv_6y to one
 * onViewClicked method. That method receives the clicked view, which is how it tells the three
 * apart. unbind clears the fields and the listeners, and it works only once.
 */
public class MyDailyMonthlyFragment_ViewBinding implements Unbinder {
  private MyDailyMonthlyFragment target;

  /**
   * These fields are kept only so that unbind can remove the listener from each of the three
   * clickable views.
   */
  private View view2131231681;

  private View view2131231682;

  private View view2131231683;

  @UiThread
  public MyDailyMonthlyFragment_ViewBinding(final MyDailyMonthlyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent. castView then throws if the view it found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tvSy' and method 'onViewClicked'");
    target.tvSy = Utils.castView(view, R.id.tv_sy, "field 'tvSy'", TextView.class);
    view2131231681 = view;
    // The debouncing listener ignores a second click that comes before the main thread's next loop
    // pass, so quick taps cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3y, "field 'tv3y' and method 'onViewClicked'");
    target.tv3y = Utils.castView(view, R.id.tv_3y, "field 'tv3y'", TextView.class);
    view2131231682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6y, "field 'tv6y' and method 'onViewClicked'");
    target.tv6y = Utils.castView(view, R.id.tv_6y, "field 'tv6y'", TextView.class);
    view2131231683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.llScrollviewParent = Utils.findRequiredViewAsType(source, R.id.ll_scrollview_parent, "field 'llScrollviewParent'", LinearLayout.class);
    target.llSelectMonth = Utils.findRequiredViewAsType(source, R.id.ll_select_month, "field 'llSelectMonth'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDailyMonthlyFragment target = this.target;
    // this.target is cleared before the fields are nulled, so a repeated call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSy = null;
    target.tv3y = null;
    target.tv6y = null;
    target.rvRecyclerview = null;
    target.llScrollviewParent = null;
    target.llSelectMonth = null;
    target.tvTips = null;

    // Detaching the listeners releases the anonymous objects that hold the fragment, so the three
    // views stop keeping it reachable.
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231683.setOnClickListener(null);
    view2131231683 = null;
  }
}
