/*
 * Connects MyOrderMainFragment to its layout. Five views are looked up by id into the fragment's
 * public fields. Four clickable areas are tied to onSeachOrderClick, selectDate, confirm and
 * cancel. Each listener view is also kept in a field so unbind can detach it. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class MyOrderMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; later calls use that to detect a repeat.
     */
    private MyOrderMainFragment target;

    private View view2131231618;
    private View view2131231672;
    private View view2131230865;
    private View view2131230819;

    @UiThread
    public MyOrderMainFragment_ViewBinding(final MyOrderMainFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is missing or its view has another class, so the layout
        // must define all of these. The quoted string names the member in that error.
        target.titleBar_back = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
        target.myorder_top_tablayout = Utils.findRequiredViewAsType(source, R.id.myorder_top_tablayout, "field 'myorder_top_tablayout'", SlidingTabLayout.class);
        target.myorder_top_viewpager = Utils.findRequiredViewAsType(source, R.id.myorder_top_viewpager, "field 'myorder_top_viewpager'", ViewPager.class);
        target.selectDate_layout = Utils.findRequiredViewAsType(source, R.id.selectDate_layout, "field 'selectDate_layout'", LinearLayout.class);
        target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", CalendarView.class);
        view = Utils.findRequiredView(source, R.id.sousou_layout, "method 'onSeachOrderClick'");
        view2131231618 = view;
        // Clicks are debounced: a second tap that comes before clicks are enabled again on the
        // next main-thread pass is ignored. So a quick double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeachOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.timeSearch_layout, "method 'selectDate'");
        view2131231672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate();
            }
        });
        // confirm reads the fragment's year, month and day at the moment of the tap, so it sends
        // whatever the calendar listener stored last.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view2131230819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderMainFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar_back = null;
        target.myorder_top_tablayout = null;
        target.myorder_top_viewpager = null;
        target.selectDate_layout = null;
        target.selectDate = null;

        // Clearing the listeners breaks the link from each view to the fragment, so the views no
        // longer keep the fragment reachable.
        view2131231618.setOnClickListener(null);
        view2131231618 = null;
        view2131231672.setOnClickListener(null);
        view2131231672 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
    }
}
