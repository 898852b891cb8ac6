// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bm.library.PhotoView;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FullImageActivity's photo view and the download button's click to the activity.
 */
public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  /**
   * Keeps the down_img view so unbind can remove its listener.
   */
  private View view2131231696;

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.down_img, "method 'down_img'");
    view2131231696 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling down_img.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullImageActivity target = this.target;
    // Clearing the target first makes a second unbind throw rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;

    view2131231696.setOnClickListener(null);
    view2131231696 = null;
  }
}
