// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyFanDetailActivity's avatar and seven text fields, and routes four clickable views to
 * onViewClicked.
 */
public class MyFanDetailActivity_ViewBinding implements Unbinder {
  private MyFanDetailActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131231560;

  private View view2131231562;

  private View view2131231558;

  private View view2131231553;

  @UiThread
  public MyFanDetailActivity_ViewBinding(MyFanDetailActivity target) {
    // Binds against the decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFanDetailActivity_ViewBinding(final MyFanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each of the eight lookups throws at bind time if its id is missing or has another type.
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvPhoneNumValue = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumValue, "field 'tvPhoneNumValue'", TextView.class);
    target.tvInviteIdValue = Utils.findRequiredViewAsType(source, R.id.tv_inviteIdValue, "field 'tvInviteIdValue'", TextView.class);
    target.tvWxNumValue = Utils.findRequiredViewAsType(source, R.id.tv_wxNumValue, "field 'tvWxNumValue'", TextView.class);
    target.tvLastMonthEstimateProfit = Utils.findRequiredViewAsType(source, R.id.tv_lastMonthEstimateProfit, "field 'tvLastMonthEstimateProfit'", TextView.class);
    target.tvCumulativeEstimateProfit = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeEstimateProfit, "field 'tvCumulativeEstimateProfit'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tvRegisterTime'", TextView.class);
    // tv_copyInviteId, tv_copyWxNum, tv_copyPhoneNum and iv_close share one handler, which gets
    // the clicked view and must tell them apart by it.
    view = Utils.findRequiredView(source, R.id.tv_copyInviteId, "method 'onViewClicked'");
    view2131231560 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyWxNum, "method 'onViewClicked'");
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyPhoneNum, "method 'onViewClicked'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131231553 = view;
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
    MyFanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of detaching twice.
    this.target = null;

    // The eight view fields are cleared before the listeners so the activity holds no views after
    // unbinding.
    target.rivImg = null;
    target.tvUserName = null;
    target.tvPhoneNumValue = null;
    target.tvInviteIdValue = null;
    target.tvWxNumValue = null;
    target.tvLastMonthEstimateProfit = null;
    target.tvCumulativeEstimateProfit = null;
    target.tvRegisterTime = null;

    // Each listener is removed before its field is nulled, so no click can reach the cleared
    // target.
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
  }
}
