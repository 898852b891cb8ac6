/*
 * Wires the password-change screen's views into ChangePWDActivity fields and routes clicks on the
 * code button and the submit view to its getYzmBtn and submit methods. The constructor looks up
 * each view by id under a source view, assigns the fields, and keeps the two clickable views so
 * that unbind() can remove their listeners later. unbind() can succeed only once, because it
 * clears target and throws on any later call.
 */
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

public class ChangePWDActivity_ViewBinding implements Unbinder {
  private ChangePWDActivity target;

  /**
   * Kept only so unbind() can detach the code button's click listener.
   */
  private View view2131230983;

  private View view2131231634;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // The window's decor view is the lookup root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // The userOldPhone field is filled from the R.id.userPhone view. A missing view or a view of
    // the wrong type makes the lookup throw, with the quoted description in the message.
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userOldPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    target.userNewPWD = Utils.findRequiredViewAsType(source, R.id.userNewPWD, "field 'userNewPWD'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131231634 = view;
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
    ChangePWDActivity target = this.target;
    // Throwing on a second unbind() keeps the already nulled listener views from being touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userYZM = null;
    target.userNewPWD = null;
    target.getYzmBtn = null;

    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
  }
}
