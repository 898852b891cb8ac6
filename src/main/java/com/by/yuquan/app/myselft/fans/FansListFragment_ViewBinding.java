/*
 * Binds the views of a FansListFragment layout to the fragment's fields and wires click handlers,
 * then undoes both in unbind. The constructor looks up each required view in source by id, casts
 * it to the field's type and stores it on target. Seven RadioButtons send clicks to
 * target.onTpypeChanged, and two layouts send clicks to target.copeClick. The clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. Construction
 * must happen on the UI thread after the layout is inflated, and unbind works once, leaving
 * target's view fields null.
 */
package com.by.yuquan.app.myselft.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class FansListFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. unbind sets it to null, and that null also serves as the
     * already-unbound flag.
     */
    private FansListFragment target;

    /**
     * Only views that get a click listener are kept here, so unbind can clear those listeners.
     * Views stored straight onto target have no listener and need no entry.
     */
    private View fansJinriView;
    private View fansZuitianView;
    private View fansZhidaiView;
    private View fansZhidaiXiajiView;
    private View zongrenshuView;
    private View zhijiedailiView;
    private View liebianrenshuView;
    private View phoneNumLayoutView;
    private View weixinLayoutView;

    /**
     * Every id listed must exist in source: findRequiredView fails with the quoted field/method
     * description when an id is absent, and the cast step fails with the same description when the
     * view has the wrong class.
     */
    @UiThread
    public FansListFragment_ViewBinding(final FansListFragment target, View source) {
        this.target = target;

        target.search_edit = Utils.findRequiredViewAsType(source,R.id.search_edit,"field 'search_edit'", EditText.class);
        target.edit_content_del = Utils.findRequiredViewAsType(source,R.id.edit_content_del,"field 'edit_content_del'", LinearLayout.class);
        target.search_quxiao_btn = Utils.findRequiredViewAsType(source,R.id.search_quxiao_btn,"field 'search_quxiao_btn'",LinearLayout.class);
        target.titleBar_back = Utils.findRequiredViewAsType(source,R.id.titleBar_back,"field 'titleBar_back'",LinearLayout.class);
        target.search_submit_text = Utils.findRequiredViewAsType(source,R.id.search_submit_text,"field 'search_submit_text'",TextView.class);

        // Reused for each clickable view. It is found untyped first, so one instance serves both
        // the typed field on target and the listener registration.
        View view;
        view = Utils.findRequiredView(source,R.id.fans_jinri,"field 'fans_jinri' and method 'onTpypeChanged'");
        target.fans_jinri = Utils.castView(view, R.id.fans_jinri,"field 'fans_jinri'", RadioButton.class);
        fansJinriView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable it
        // posts to the main thread has run, so a fast double tap calls onTpypeChanged once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the one handler can tell the seven
                // RadioButtons apart by id.
                target.onTpypeChanged(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.fans_zuitian,"field 'fans_zuitian' and method 'onTpypeChanged'");
        target.fans_zuitian = Utils.castView(view, R.id.fans_zuitian,"field 'fans_zuitian'", RadioButton.class);
        fansZuitianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTpypeChanged(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.fans_zhidai,"field 'fans_zhidai' and method 'onTpypeChanged'");
        target.fans_zhidai = Utils.castView(view, R.id.fans_zhidai,"field 'fans_zhidai'", RadioButton.class);
        fansZhidaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTpypeChanged(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.fans_zhidai_xiaji,"field 'fans_zhidai_xiaji' and method 'onTpypeChanged'");
        target.fans_zhidai_xiaji = Utils.castView(view, R.id.fans_zhidai_xiaji,"field 'fans_zhidai_xiaji'", RadioButton.class);
        fansZhidaiXiajiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTpypeChanged(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.zongrenshu,"field 'zongrenshu' and method 'onTpypeChanged'");
        target.zongrenshu = Utils.castView(view, R.id.zongrenshu,"field 'zongrenshu'", RadioButton.class);
        zongrenshuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTpypeChanged(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.zhijiedaili,"field 'zhijiedaili' and method 'onTpypeChanged'");
        target.zhijiedaili = Utils.castView(view, R.id.zhijiedaili,"field 'zhijiedaili'", RadioButton.class);
        zhijiedailiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTpypeChanged(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.liebianrenshu,"field 'liebianrenshu' and method 'onTpypeChanged'");
        target.liebianrenshu = Utils.castView(view, R.id.liebianrenshu,"field 'liebianrenshu'", RadioButton.class);
        liebianrenshuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTpypeChanged(v);
            }
        });

        // These views only need a typed reference and get no listener, so unbind just clears their
        // fields.
        target.user_logo = Utils.findRequiredViewAsType(source,R.id.user_logo,"field 'user_logo'",ImageView.class);
        target.user_yqm = Utils.findRequiredViewAsType(source,R.id.user_yqm,"field 'user_yqm'",TextView.class);
        target.tjy_lv = Utils.findRequiredViewAsType(source,R.id.tjy_lv,"field 'tjy_lv'",TextView.class);
        target.rl_tjr = Utils.findRequiredViewAsType(source,R.id.rl_tjr,"field 'rl_tjr'", RelativeLayout.class);
        target.tjr_weixin = Utils.findRequiredViewAsType(source,R.id.tjr_weixin,"field 'tjr_weixin'",TextView.class);
        target.tjr_phone = Utils.findRequiredViewAsType(source,R.id.tjr_phone,"field 'tjr_phone'",TextView.class);
        target.nomessage_layout = Utils.findRequiredViewAsType(source,R.id.nomessage_layout,"field 'nomessage_layout'", LinearLayout.class);
        target.fans_list = Utils.findRequiredViewAsType(source,R.id.fans_list,"field 'fans_list'", RecyclerView.class);

        // phoneNum_layout and weixin_layout bind a method but no field, so the fragment sees them
        // only as the View passed to copeClick.
        view = Utils.findRequiredView(source,R.id.phoneNum_layout,"method 'copeClick'");
        phoneNumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copeClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.weixin_layout,"method 'copeClick'");
        weixinLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copeClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before the field is nulled, so the rest of unbind can
        // still clear the fragment's views.
        FansListFragment target = this.target;
        // A second unbind stops here, before reaching listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_edit = null;
        target.edit_content_del = null;
        target.search_quxiao_btn = null;
        target.titleBar_back = null;
        target.search_submit_text = null;
        target.fans_jinri = null;
        target.fans_zuitian = null;
        target.fans_zhidai = null;
        target.fans_zhidai_xiaji = null;
        target.zongrenshu = null;
        target.zhijiedaili = null;
        target.liebianrenshu = null;
        target.user_logo = null;
        target.user_yqm = null;
        target.tjy_lv = null;
        target.rl_tjr = null;
        target.tjr_weixin = null;
        target.tjr_phone = null;
        target.nomessage_layout = null;
        target.fans_list = null;

        // Removing each listener drops the anonymous listener that captures target, so the views
        // no longer hold a path back to the fragment.
        fansJinriView.setOnClickListener(null);
        fansJinriView = null;

        fansZuitianView.setOnClickListener(null);
        fansZuitianView = null;

        fansZhidaiView.setOnClickListener(null);
        fansZhidaiView = null;

        fansZhidaiXiajiView.setOnClickListener(null);
        fansZhidaiXiajiView = null;

        zongrenshuView.setOnClickListener(null);
        zongrenshuView = null;

        zhijiedailiView.setOnClickListener(null);
        zhijiedailiView = null;

        liebianrenshuView.setOnClickListener(null);
        liebianrenshuView = null;

        phoneNumLayoutView.setOnClickListener(null);
        phoneNumLayoutView = null;

        weixinLayoutView.setOnClickListener(null);
        weixinLayoutView = null;
    }
}
