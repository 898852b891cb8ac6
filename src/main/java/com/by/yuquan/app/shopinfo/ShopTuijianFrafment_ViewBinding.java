// Generated code from Butter Knife. Do not modify!
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.by.yuquan.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that puts the recommendation ListView into the fragment and clears it on
 * unbind.
 */
public class ShopTuijianFrafment_ViewBinding implements Unbinder {
  private ShopTuijianFrafment target;

  @UiThread
  public ShopTuijianFrafment_ViewBinding(ShopTuijianFrafment target, View source) {
    this.target = target;

    // Looks up the view in source and casts it; Butter Knife throws if no view with that id
    // exists.
    target.shop_tuijian_listview = Utils.findRequiredViewAsType(source, R.id.shop_tuijian_listview, "field 'shop_tuijian_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTuijianFrafment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_tuijian_listview = null;
  }
}
