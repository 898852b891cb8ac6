// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AboutAgreementActivity's content text view, by default from the window's decor view.
 */
public class AboutAgreementActivity_ViewBinding implements Unbinder {
  private AboutAgreementActivity target;

  @UiThread
  public AboutAgreementActivity_ViewBinding(AboutAgreementActivity target) {
    // The decor view covers the whole window, so tv_content can be anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAgreementActivity_ViewBinding(AboutAgreementActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAgreementActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the text view so the activity keeps no view after unbinding.
    target.tvContent = null;
  }
}
