/*
 * Binds MyTeamOrderFragment's tab strip and pager from the given root view and clears both fields
 * in unbind. Construction fails with an exception if either id is missing or holds another view
 * type.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class MyTeamOrderFragment_ViewBinding implements Unbinder {
    private MyTeamOrderFragment target;

    @UiThread
    public MyTeamOrderFragment_ViewBinding(MyTeamOrderFragment target, View source) {
        this.target = target;

        target.myteamorder_tablayout = Utils.findRequiredViewAsType(source, R.id.myteamorder_tablayout, "field 'myteamorder_tablayout'", SlidingTabLayout.class);
        target.myteamorder_viewpager = Utils.findRequiredViewAsType(source, R.id.myteamorder_viewpager, "field 'myteamorder_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeamOrderFragment target = this.target;
        // Only one unbind is allowed. The first call sets target to null, so any later call stops
        // here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myteamorder_tablayout = null;
        target.myteamorder_viewpager = null;
    }
}
