/*
 * Connects WeixNumberActivity's weixNumber box and clearEdit layout to its fields, and routes
 * clicks on clearEdit and submit to the matching methods. unbind undoes this once and throws if it
 * is called again. clearEdit is both a field and a click target. submit is only a click target, so
 * it gets no cast and no activity field.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class WeixNumberActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private WeixNumberActivity target;

    /**
     * These keep the two clicked views so unbind can remove their listeners.
     */
    private View view2131230846;
    private View view2131231634;

    @UiThread
    public WeixNumberActivity_ViewBinding(WeixNumberActivity target) {
        // Uses the activity's decor view as the search root, so it works only after setContentView
        // has installed a layout with these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeixNumberActivity_ViewBinding(final WeixNumberActivity target, View source) {
        this.target = target;

        View view;

        target.weixNumber = Utils.findRequiredViewAsType(source, R.id.weixNumber, "field 'weixNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
        target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
        view2131230846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        view2131231634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        WeixNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weixNumber = null;
        target.clearEdit = null;

        // Listeners are detached before the references are dropped, so neither view keeps the
        // activity reachable through its click listener.
        view2131230846.setOnClickListener(null);
        view2131230846 = null;
        view2131231634.setOnClickListener(null);
        view2131231634 = null;
    }
}
