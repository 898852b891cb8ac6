// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyselftFragment1's group layout from the fragment's root view.
 */
public class MyselftFragment1_ViewBinding implements Unbinder {
  private MyselftFragment1 target;

  @UiThread
  public MyselftFragment1_ViewBinding(MyselftFragment1 target, View source) {
    this.target = target;

    // Throws at bind time if the group id is missing or is not a LinearLayout.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselftFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the target is cleared, a repeated unbind throws rather than running twice.
    this.target = null;

    target.group = null;
  }
}
