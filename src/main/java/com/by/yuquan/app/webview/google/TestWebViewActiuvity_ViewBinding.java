// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the weburl field and the submit tap of TestWebViewActiuvity to views under a root view,
 * and clears both in unbind.
 */
public class TestWebViewActiuvity_ViewBinding implements Unbinder {
  private TestWebViewActiuvity target;

  /**
   * Holds the tv_submit view so unbind can detach its click listener.
   */
  private View view2131231998;

  @UiThread
  public TestWebViewActiuvity_ViewBinding(TestWebViewActiuvity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebViewActiuvity_ViewBinding(final TestWebViewActiuvity target, View source) {
    this.target = target;

    View view;
    // Throws if the weburl view is absent or is not an EditText.
    target.weburl = Utils.findRequiredViewAsType(source, R.id.weburl, "field 'weburl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    view2131231998 = view;
    // A tap that arrives before the earlier tap's re-enable task has run is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebViewActiuvity target = this.target;
    // Unbinding twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weburl = null;

    view2131231998.setOnClickListener(null);
    view2131231998 = null;
  }
}
