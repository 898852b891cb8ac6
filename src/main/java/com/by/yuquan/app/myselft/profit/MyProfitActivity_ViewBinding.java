/*
 * Connects MyProfitActivity's annotated fields and click methods to the views of its layout, and
 * undoes that wiring on unbind. The constructor looks up each view by id and either stores it in
 * the activity's field or keeps it here. It then attaches a DebouncingOnClickListener that
 * forwards clicks to the matching activity method. unbind clears the target, nulls each field the
 * constructor set and detaches each listener it added, and it succeeds only once per instance.
 */
package com.by.yuquan.app.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyProfitActivity_ViewBinding implements Unbinder{

    /**
     * Set by the constructor and cleared by unbind; unbind treats a null value as a sign that the
     * bindings are already gone.
     */
    private MyProfitActivity target;

    /**
     * Views that received click listeners are kept here so unbind can detach them. tixianBtn, the
     * tab layouts and the remind views have no activity field and are reachable only through
     * these.
     */
    private View rightTextLayoutView;


    private View tixianBtnView;

    private View tbLayoutView;

    private View jdLayoutView;

    private View pddLayoutView;

    private View remind1View;

    private View remind2View;

    private View remind3View;

    private View remind4View;

    private View remind5View;

    private View remind6View;

    private View remind7View;

    @UiThread
    public MyProfitActivity_ViewBinding(MyProfitActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must be
        // present in the activity's view tree.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfitActivity_ViewBinding(MyProfitActivity target, View source) {

        this.target=target;

        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent. A layout missing any of these ids therefore fails at binding time rather than
        // later.
        View view=Utils.findRequiredView(source,R.id.right_text_layout,"field 'right_text_layout' and method 'onMingxiBtnClick'");
        // The same view is both a field and a click source, so it is cast for the field here and
        // also kept in rightTextLayoutView.
        target.right_text_layout= Utils.castView(view,R.id.right_text_layout,"field 'right_text_layout'",LinearLayout.class);
        rightTextLayoutView=view;
        // DebouncingOnClickListener disables itself before calling doClick and posts a runnable to
        // re-enable clicks. A second tap on any debounced view delivered before that runnable runs
        // is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMingxiBtnClick();
            }
        });

        // Fields without click methods are looked up and cast in one call; a view of the wrong
        // class makes the cast throw IllegalStateException.
        target.right_text=Utils.findRequiredViewAsType(source,R.id.right_text,"field 'right_text'",TextView.class);


        target.credit3=Utils.findRequiredViewAsType(source,R.id.credit3,"field 'credit3'",TextView.class);
        target.sum_price=Utils.findRequiredViewAsType(source,R.id.sum_price,"field 'sum_price'",TextView.class);
        target.withdraw=Utils.findRequiredViewAsType(source,R.id.withdraw,"field 'withdraw'",TextView.class);
        target.unliquidated=Utils.findRequiredViewAsType(source,R.id.unliquidated,"field 'unliquidated'",TextView.class);

        target.tb_sum_price=Utils.findRequiredViewAsType(source,R.id.tb_sum_price,"field 'tb_sum_price'",TextView.class);
        target.jd_sum_price=Utils.findRequiredViewAsType(source,R.id.jd_sum_price,"field 'jd_sum_price'",TextView.class);
        target.pdd_sum_price=Utils.findRequiredViewAsType(source,R.id.pdd_sum_price,"field 'pdd_sum_price'",TextView.class);
        target.last_month_Settlement=Utils.findRequiredViewAsType(source,R.id.last_month_Settlement,"field 'last_month_Settlement'",TextView.class);
        target.thismonth_settlement=Utils.findRequiredViewAsType(source,R.id.thismonth_settlement,"field 'thismonth_settlement'",TextView.class);
        target.last_month_payment=Utils.findRequiredViewAsType(source,R.id.last_month_payment,"field 'last_month_payment'",TextView.class);
        target.today_payment=Utils.findRequiredViewAsType(source,R.id.today_payment,"field 'today_payment'",TextView.class);
        target.today_payment_share=Utils.findRequiredViewAsType(source,R.id.today_payment_share,"field 'today_payment_share'",TextView.class);
        target.yesterday_payment=Utils.findRequiredViewAsType(source,R.id.yesterday_payment,"field 'yesterday_payment'",TextView.class);
        target.yesterday_share=Utils.findRequiredViewAsType(source,R.id.yesterday_share,"field 'yesterday_share'",TextView.class);

        target.tb_checked=Utils.findRequiredViewAsType(source,R.id.tb_checked,"field 'tb_checked'",LinearLayout.class);
        target.jd_checked=Utils.findRequiredViewAsType(source,R.id.jd_checked,"field 'jd_checked'",LinearLayout.class);
        target.pdd_checked=Utils.findRequiredViewAsType(source,R.id.pdd_checked,"field 'pdd_checked'",LinearLayout.class);

         // tixianBtn is bound only for its click; the activity keeps no field for it.
         view=Utils.findRequiredView(source,R.id.tixianBtn,"method 'onTixianClick'");
         tixianBtnView=view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTixianClick();
            }
        });

        // The three tab layouts share onTbJdPddClick, which tells them apart by the id of the view
        // passed as v.
        view=Utils.findRequiredView(source,R.id.tb_layout,"method 'onTbJdPddClick'");
        tbLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbJdPddClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.jd_layout,"method 'onTbJdPddClick'");
        jdLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbJdPddClick(v);
            }
        });


        view=Utils.findRequiredView(source,R.id.pdd_layout,"method 'onTbJdPddClick'");
        pddLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbJdPddClick(v);
            }
        });


        // All seven remind views forward the clicked view to onRemindClick, which picks the map
        // key and the dialog title from its id.
        view=Utils.findRequiredView(source,R.id.remind1,"method 'onRemindClick'");
        remind1View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onRemindClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.remind2,"method 'onRemindClick'");
        remind2View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });


        view=Utils.findRequiredView(source,R.id.remind3,"method 'onRemindClick'");
        remind3View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.remind4,"method 'onRemindClick'");
        remind4View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.remind5,"method 'onRemindClick'");
        remind5View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });

        view=Utils.findRequiredView(source,R.id.remind6,"method 'onRemindClick'");
        remind6View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });


        view=Utils.findRequiredView(source,R.id.remind7,"method 'onRemindClick'");
        remind7View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field. The null check rejects a second
        // call, while the field assignments below can still reach the activity.
        MyProfitActivity target=this.target;
        if (target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        // Clearing these stops the activity from holding its views after unbind; dereferencing any
        // of these fields in the activity afterwards throws NullPointerException.
        target.right_text_layout=null;
        target.right_text=null;
        target.credit3=null;
        target.sum_price=null;
        target.withdraw=null;
        target.unliquidated=null;
        target.tb_sum_price=null;
        target.jd_sum_price=null;
        target.pdd_sum_price=null;
        target.last_month_Settlement=null;
        target.thismonth_settlement=null;
        target.last_month_payment=null;
        target.today_payment=null;
        target.today_payment_share=null;
        target.yesterday_payment=null;
        target.yesterday_share=null;

        target.tb_checked=null;
        target.jd_checked=null;
        target.pdd_checked=null;

        // The listeners capture the target, so detaching them and dropping the kept views releases
        // both the activity and its views from this instance.
        rightTextLayoutView.setOnClickListener(null);
        rightTextLayoutView=null;

        tixianBtnView.setOnClickListener(null);
        tixianBtnView=null;

        tbLayoutView.setOnClickListener(null);
        tbLayoutView=null;

        jdLayoutView.setOnClickListener(null);
        jdLayoutView=null;

        pddLayoutView.setOnClickListener(null);
        pddLayoutView=null;

        remind1View.setOnClickListener(null);
        remind1View=null;

        remind2View.setOnClickListener(null);
        remind2View=null;

        remind3View.setOnClickListener(null);
        remind3View=null;

        remind4View.setOnClickListener(null);
        remind4View=null;

        remind5View.setOnClickListener(null);
        remind5View=null;

        remind6View.setOnClickListener(null);
        remind6View=null;

        remind7View.setOnClickListener(null);
        remind7View=null;

    }
}
