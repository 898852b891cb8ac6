/*
 * Binds the fragment's views to its fields and routes clicks to its handler methods, then undoes
 * both on unbind. The constructor finds each required view under source, casts it and stores it on
 * the target. Five clickable views also get a debouncing listener that calls the matching fragment
 * method, and those views are kept in fields of their own. unbind must run once, after the
 * constructor.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExtractCash_tx_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExtractCash_tx_Fragment target;

  /**
   * Each of the five View fields holds a clicked view only so that unbind can remove its listener.
   */
  private View rightTextLayoutView;

  private View changedZhiFuTypeView;

  private View tiquAllLayoutView;

  private View submitView;

  private View zhifuLayoutView;

  @UiThread
  public ExtractCash_tx_Fragment_ViewBinding(final ExtractCash_tx_Fragment target, View source) {
    this.target = target;

    View view;
    // This id is both a field and a click target, so the view is found once, cast for the field
    // and then given the listener. The description string appears in the error if the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches right_text_layout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_text_layout();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.zhanghuyue = Utils.findRequiredViewAsType(source, R.id.zhanghuyue, "field 'zhanghuyue'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.tixianzhong = Utils.findRequiredViewAsType(source, R.id.tixianzhong, "field 'tixianzhong'", TextView.class);
    target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changedZhiFuType, "field 'changedZhiFuType' and method 'changedZhiFuType'");
    target.changedZhiFuType = Utils.castView(view, R.id.changedZhiFuType, "field 'changedZhiFuType'", TextView.class);
    changedZhiFuTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changedZhiFuType();
      }
    });
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.zhifubao_logo = Utils.findRequiredViewAsType(source, R.id.zhifubao_logo, "field 'zhifubao_logo'", ImageView.class);
    target.zhifuName = Utils.findRequiredViewAsType(source, R.id.zhifuName, "field 'zhifuName'", TextView.class);
    target.rule_txt = Utils.findRequiredViewAsType(source, R.id.rule_txt, "field 'rule_txt'", TextView.class);
    target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
    target.zhanghuyue_txt = Utils.findRequiredViewAsType(source, R.id.zhanghuyue_txt, "field 'zhanghuyue_txt'", TextView.class);
    target.ketixian_txt = Utils.findRequiredViewAsType(source, R.id.ketixian_txt, "field 'ketixian_txt'", TextView.class);
    target.tixianzhong_txt = Utils.findRequiredViewAsType(source, R.id.tixianzhong_txt, "field 'tixianzhong_txt'", TextView.class);
    // tiquAll_layout, submit and zhifu_layout are click targets only, so just the listener and the
    // stored view are set. The submit view forwards to tixian.
    view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'tiquAll_layout'");
    tiquAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiquAll_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'tixian'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu_layout, "method 'zhifuLayoutClick'");
    zhifuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifuLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCash_tx_Fragment target = this.target;
    // Fails fast on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.zhanghuyue = null;
    target.ketixian = null;
    target.tixianzhong = null;
    target.tixian_guize = null;
    target.changedZhiFuType = null;
    target.zhanghao = null;
    target.zhifubao_logo = null;
    target.zhifuName = null;
    target.rule_txt = null;
    target.cash_number = null;
    target.zhanghuyue_txt = null;
    target.ketixian_txt = null;
    target.tixianzhong_txt = null;

    // Each listener is removed before its stored view is dropped, so a late click cannot call into
    // a fragment whose fields are already null.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    changedZhiFuTypeView.setOnClickListener(null);
    changedZhiFuTypeView = null;
    tiquAllLayoutView.setOnClickListener(null);
    tiquAllLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    zhifuLayoutView.setOnClickListener(null);
    zhifuLayoutView = null;
  }
}
