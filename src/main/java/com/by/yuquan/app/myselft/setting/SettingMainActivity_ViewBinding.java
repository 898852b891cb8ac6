/*
 * Connects SettingMainActivity's layout to its fields and click handlers, and disconnects them
 * again. The constructor looks up each view under source, puts sixteen typed views into the
 * activity's fields, and gives sixteen views a debouncing click listener that calls one
 * no-argument method on the activity. Two views, right_text_layout and changeRealname, are both a
 * field and a click target. unbind must follow construction exactly once: it clears the activity's
 * fields, removes every listener it attached and drops its own references, and a second call
 * throws.
 */
package com.by.yuquan.app.myselft.setting;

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

public class SettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    private SettingMainActivity target;

    /**
     * Each of these fields keeps one view that received a click listener, so unbind can remove
     * that listener. They are set only in the two-argument constructor and cleared only in unbind.
     */
    private View view2131231417;
    private View view2131230836;
    private View view2131230841;
    private View view2131230845;
    private View view2131230835;
    private View view2131231550;
    private View view2131230937;
    private View view2131231863;
    private View view2131231251;
    private View view2131230800;
    private View view2131230799;
    private View view2131231262;
    private View view2131230833;
    private View view2131230832;
    private View view2131231352;
    private View view2131231653;

    /**
     * Searches the activity's whole window by taking its decor view as the root. It must run after
     * setContentView, or the required lookups below find nothing and throw.
     */
    @UiThread
    public SettingMainActivity_ViewBinding(SettingMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches under source. If a required view is absent, the lookup throws with the
     * quoted text naming the field or method that needed it, so a layout without one of these ids
     * cannot be bound at all.
     */
    @UiThread
    public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
        this.target = target;

        View view;
        // This view both fills right_text_layout and triggers onEditBtnClick, so it is looked up
        // once as a plain View and then cast.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
        // castView checks that the view really is a LinearLayout and throws, naming the field, if
        // the layout declares another type there.
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        // Kept only so unbind can detach the listener set on the next line.
        view2131231417 = view;
        // The debouncing listener lets one click through and then ignores clicks until it
        // re-enables itself on the main thread. That flag is shared by every debouncing listener,
        // so a fast double tap runs only one handler. doClick receives the clicked view, but the
        // handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditBtnClick();
            }
        });
        // The display-only views from here on need no listener, so each is found and type-checked
        // in a single call and is not kept in a private field.
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
        target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
        target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
        target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
        target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);
        target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
        target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
        target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);
        target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
        target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
        target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
        target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
        // Like right_text_layout, changeRealname is both a field and a click target, so it goes
        // through the same find, cast, store and listen steps.
        view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
        target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
        view2131230836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRealname();
            }
        });

        // From here on the views are click targets only. The activity has no field for them, so
        // each is found as a plain View with no cast, and only this binding keeps a reference.
        view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
        view2131230841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkappupdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearData, "method 'clearData'");
        view2131230845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearData();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeNickname();
            }
        });
        // The handler name need not match the id: a click on setting_clear calls clearMemory,
        // while clearData has its own view above.
        view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
        view2131231550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMemory();
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
        view2131231863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWeiNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
        view2131231251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingMsgRemid();
            }
        });
        view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindingZFB();
            }
        });
        view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindingWX();
            }
        });
        view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLabelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chagedPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
        view2131230832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chagedPWD();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
        view2131231352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPrivacy();
            }
        });

        view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
        view2131231653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.taobaorenzheng();
            }
        });
    }

    /**
     * Reverses the constructor. CallSuper requires any subclass that overrides this to call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingMainActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // calling setOnClickListener on fields that are by then null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the sixteen fields the constructor assigned, so the activity holds no
        // view references after unbinding.
        target.right_text_layout = null;
        target.right_text = null;
        target.userid = null;
        target.nicheng_text = null;
        target.wxNumber_text = null;
        target.user_logo = null;
        target.totalcachesize = null;
        target.weixin_right_txt = null;
        target.bingding_zfb_txt = null;
        target.zfbNumber_text = null;
        target.weixin_binding_right_txt = null;
        target.versionName = null;
        target.taobao_shouquan = null;
        target.realname_label = null;
        target.realname_text = null;
        target.changeRealname = null;

        // Each listener is removed before its reference is dropped. Otherwise a view that outlives
        // the activity would keep the anonymous listener and, through it, the activity.
        view2131231417.setOnClickListener(null);
        view2131231417 = null;
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
        view2131230841.setOnClickListener(null);
        view2131230841 = null;
        view2131230845.setOnClickListener(null);
        view2131230845 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131231550.setOnClickListener(null);
        view2131231550 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131231863.setOnClickListener(null);
        view2131231863 = null;
        view2131231251.setOnClickListener(null);
        view2131231251 = null;
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
        view2131231352.setOnClickListener(null);
        view2131231352 = null;
        view2131231653.setOnClickListener(null);
        view2131231653 = null;
    }
}
