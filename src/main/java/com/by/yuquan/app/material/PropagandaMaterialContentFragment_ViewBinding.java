// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PropagandaMaterialContentFragment's empty-state layout and content list from the given
 * root view.
 */
public class PropagandaMaterialContentFragment_ViewBinding implements Unbinder {
  private PropagandaMaterialContentFragment target;

  @UiThread
  public PropagandaMaterialContentFragment_ViewBinding(PropagandaMaterialContentFragment target,
      View source) {
    this.target = target;

    // The lookup fails at bind time if the id is missing or is not a LinearLayout.
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.propaganda_content_list = Utils.findRequiredViewAsType(source, R.id.propaganda_content_list, "field 'propaganda_content_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropagandaMaterialContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw.
    this.target = null;

    // Both fields are nulled so the fragment holds no views after unbinding.
    target.nomessage_layout = null;
    target.propaganda_content_list = null;
  }
}
