/*
 * Wires a FindOrderResultActivity to its layout with ButterKnife. The constructor looks up nine
 * display views by id and stores them in the activity's fields. It also attaches click handlers
 * that forward two buttons to the activity's getOrderBtn and reGetOrder methods. unbind undoes all
 * of it and works only once per binding. The constructor must run on the UI thread after the
 * activity's content view is set, because every lookup is required.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class FindOrderResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. The first unbind sets it to null, which is
     * how a second call is detected.
     */
    private FindOrderResultActivity target;

    /**
     * Kept only so unbind can take the click listener off this view.
     */
    private View view2131230982;
    private View view2131231385;

    @UiThread
    public FindOrderResultActivity_ViewBinding(FindOrderResultActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindOrderResultActivity_ViewBinding(final FindOrderResultActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error.
        target.nomessage_layout_result = Utils.findRequiredViewAsType(source, R.id.nomessage_layout_result, "field 'nomessage_layout_result'", LinearLayout.class);
        target.order_info_layout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'order_info_layout'", LinearLayout.class);
        target.order_id_txt = Utils.findRequiredViewAsType(source, R.id.order_id_txt, "field 'order_id_txt'", TextView.class);
        target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
        target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
        target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
        target.goodImg = Utils.findRequiredViewAsType(source, R.id.goodImg, "field 'goodImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.getOrderBtn, "method 'getOrderBtn'");
        view2131230982 = view;
        // The debouncing listener ignores a repeat tap that comes before clicks are enabled again,
        // so a quick double tap calls getOrderBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOrderBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.reGetOrder, "method 'reGetOrder'");
        view2131231385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reGetOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindOrderResultActivity target = this.target;
        // A second unbind stops here, because the first one set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nomessage_layout_result = null;
        target.order_info_layout = null;
        target.order_id_txt = null;
        target.order_state = null;
        target.jiage = null;
        target.yujishouyi = null;
        target.create_time = null;
        target.goodName = null;
        target.goodImg = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so the
        // views no longer keep it reachable.
        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131231385.setOnClickListener(null);
        view2131231385 = null;
    }
}
