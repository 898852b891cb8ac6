// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FanyongActivity's list, empty-state layout and empty-state text from the window's decor
 * view.
 */
public class FanyongActivity_ViewBinding implements Unbinder {
  private FanyongActivity target;

  @UiThread
  public FanyongActivity_ViewBinding(FanyongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanyongActivity_ViewBinding(FanyongActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    // The field name differs from the id: no_msg_layout is looked up by R.id.nomessage_layout.
    target.no_msg_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'no_msg_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanyongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    // All three views are released so the activity holds none after unbinding.
    target.listview = null;
    target.no_msg_layout = null;
    target.nomessage_txt = null;
  }
}
