// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.base1.DWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that sets the activity's webView and makes taps on leftlayout call back().
 */
public class AutoTitleWebViewActiuvity_ViewBinding implements Unbinder {
  private AutoTitleWebViewActiuvity target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view2131231574;

  @UiThread
  public AutoTitleWebViewActiuvity_ViewBinding(AutoTitleWebViewActiuvity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoTitleWebViewActiuvity_ViewBinding(final AutoTitleWebViewActiuvity target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    view = Utils.findRequiredView(source, R.id.leftlayout, "method 'back'");
    view2131231574 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread next runs,
    // so one tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTitleWebViewActiuvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Clearing the listener stops the view from still referencing the activity after unbind.
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
  }
}
