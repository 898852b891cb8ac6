/*
 * Connects MyselftFragment's annotated fields and click methods to the views of an inflated
 * layout. The constructor looks up each id in the source view, assigns the typed view to the
 * matching target field, and attaches click listeners that call the target's handlers. Views that
 * get listeners are also kept in their own fields, so unbind can detach those listeners and drop
 * every reference to the fragment.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyselftFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as released.
   */
  private MyselftFragment target;

  /**
   * Holds the user_logo view, which is both a field and a click target. The other four view fields
   * hold views looked up only to receive clicks.
   */
  private View view2131231834;

  private View view2131231228;

  private View view2131231274;

  private View view2131231231;

  private View view2131230980;

  @UiThread
  public MyselftFragment_ViewBinding(final MyselftFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws an exception whose message
    // names the field and method, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.user_logo, "field 'user_logo' and method 'onLoginClick'");
    target.user_logo = Utils.castView(view, R.id.user_logo, "field 'user_logo'", ImageView.class);
    view2131231834 = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a quick
    // double tap calls onLoginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.user_yqm = Utils.findRequiredViewAsType(source, R.id.user_yqm, "field 'user_yqm'", TextView.class);
    target.benyuyugu = Utils.findRequiredViewAsType(source, R.id.benyuyugu, "field 'benyuyugu'", TextView.class);
    target.shangyueyugu = Utils.findRequiredViewAsType(source, R.id.shangyueyugu, "field 'shangyueyugu'", TextView.class);
    target.shangyuejiesuan = Utils.findRequiredViewAsType(source, R.id.shangyuejiesuan, "field 'shangyuejiesuan'", TextView.class);
    target.jinriyugu = Utils.findRequiredViewAsType(source, R.id.jinriyugu, "field 'jinriyugu'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
    // The layout id grounp is bound to the field named group.
    target.group = Utils.findRequiredViewAsType(source, R.id.grounp, "field 'group'", LinearLayout.class);
    target.lv_layout = Utils.findRequiredViewAsType(source, R.id.lv_layout, "field 'lv_layout'", LinearLayout.class);
    target.yqm_layout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqm_layout'", RelativeLayout.class);
    // login_layout has no field; it is looked up only to send its clicks to the same onLoginClick
    // as the avatar.
    view = Utils.findRequiredView(source, R.id.login_layout, "method 'onLoginClick'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myselft_setting, "method 'settingClick'");
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lookDetails, "method 'onProfotClick'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onFuzhiClick'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFuzhiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselftFragment target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_logo = null;
    target.userName = null;
    target.user_yqm = null;
    target.benyuyugu = null;
    target.shangyueyugu = null;
    target.shangyuejiesuan = null;
    target.jinriyugu = null;
    target.user_level = null;
    target.group = null;
    target.lv_layout = null;
    target.yqm_layout = null;

    // Removing the listeners stops these views from holding callbacks that still reach the
    // fragment.
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
