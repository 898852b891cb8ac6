// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for ChangePhoneActivity. The constructor assigns each required view to the
 * activity's fields and wires the two click handlers, and unbind reverses that.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * The click-target views are kept in these fields so unbind can detach their listeners.
   */
  private View view2131231570;

  private View view2131231571;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userOldPhone, "field 'userOldPhone'", EditText.class);
    target.userNewPhone = Utils.findRequiredViewAsType(source, R.id.userNewPhone, "field 'userNewPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131231570 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to getYzmBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmBtn(p0);
      }
    });
    // submit is bound only as a click method, with no field, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userNewPhone = null;
    target.userYZM = null;
    target.getYzmBtn = null;

    // Listeners are cleared before the references are dropped, so the views stop pointing at the
    // activity.
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
  }
}
