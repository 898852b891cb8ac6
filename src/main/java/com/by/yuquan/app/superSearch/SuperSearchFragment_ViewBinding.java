/*
 * Attaches the super-search fragment to its inflated layout by looking up each required view by
 * id, casting it and storing it in the fragment's public fields. The search button and the three
 * platform buttons get click listeners that forward to onFromShopClick. Those four views are kept
 * so unbind can detach their listeners and null every field; unbind may run only once.
 */
package com.by.yuquan.app.superSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.base.view.MyScrollView;

public class SuperSearchFragment_ViewBinding implements Unbinder {
  private SuperSearchFragment target;

  /**
   * Held only so unbind can clear these views' click listeners.
   */
  private View searchBtnView;
  private View taobaoView;
  private View jingdongView;
  private View pingduoduoView;

  @UiThread
  public SuperSearchFragment_ViewBinding(final SuperSearchFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.superTitleLayout1 = Utils.findRequiredViewAsType(source, R.id.superTitleLayout1, "field 'superTitleLayout1'", LinearLayout.class);
    target.superTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.superTitleLayout2, "field 'superTitleLayout2'", LinearLayout.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.jiaocheng = Utils.findRequiredViewAsType(source, R.id.jiaocheng, "field 'jiaocheng'", TextView.class);
    target.taobao_select = Utils.findRequiredViewAsType(source, R.id.taobao_select, "field 'taobao_select'", ImageView.class);
    target.pingduoduo_select = Utils.findRequiredViewAsType(source, R.id.pingduoduo_select, "field 'pingduoduo_select'", ImageView.class);
    target.jingdong_select = Utils.findRequiredViewAsType(source, R.id.jingdong_select, "field 'jingdong_select'", ImageView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    // The search button is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onFromShopClick'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before they reach
    // onFromShopClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromShopClick(p0);
      }
    });
    // The platform buttons have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.taobao, "method 'onFromShopClick'");
    taobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromShopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingdong, "method 'onFromShopClick'");
    jingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromShopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingduoduo, "method 'onFromShopClick'");
    pingduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromShopClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.superTitleLayout1 = null;
    target.superTitleLayout2 = null;
    target.rlayout = null;
    target.jiaocheng = null;
    target.taobao_select = null;
    target.pingduoduo_select = null;
    target.jingdong_select = null;
    target.search_edit = null;
    target.searchBtn = null;

    // Detaching listeners stops the views from calling back into a fragment whose fields are now
    // null.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
    jingdongView.setOnClickListener(null);
    jingdongView = null;
    pingduoduoView.setOnClickListener(null);
    pingduoduoView = null;
  }
}
