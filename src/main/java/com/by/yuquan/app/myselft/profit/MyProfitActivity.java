/*
 * Shows one user's earnings summary. onCreate binds the views, prepares a main-thread Handler and
 * sets up the title bar. It then loads data either from a HashMap passed in the "data" intent
 * extra or from MySelfService for type 1. Both paths hand the map to the handler as a what=0
 * message, which stores it in the data field and writes each entry into its TextView. Tapping
 * tb_layout, jd_layout or pdd_layout marks that tab and refetches with type 1, 2 or 3; the remind
 * views open DialogActivity_1 with text taken from the last map received.
 */
package com.by.yuquan.app.myselft.profit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.DialogActivity_1;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.HashMap;

@Deprecated()
public class MyProfitActivity extends BaseActivity{

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.credit3)
    public TextView credit3;
    @BindView(R.id.sum_price)
    public TextView sum_price;
    @BindView(R.id.withdraw)
    public TextView withdraw;
    @BindView(R.id.unliquidated)
    public TextView unliquidated;

    @BindView(R.id.tb_sum_price)
    public TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    public TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    public TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    public TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    public TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    public TextView last_month_payment;
    @BindView(R.id.today_payment)
    public TextView today_payment;
    @BindView(R.id.today_payment_share)
    public TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    public TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    public TextView yesterday_share;

    @BindView(R.id.tb_checked)
    public LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    public LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    public LinearLayout pdd_checked;

    /**
     * Last map delivered through the handler. It is null until the first load, and each tab switch
     * replaces it; onRemindClick does nothing while it is still null.
     */
    private HashMap data;

    /**
     * Created with no explicit Looper, so it is tied to the looper of the thread running onCreate,
     * the main thread. Both load paths post here so that view updates happen on that thread.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout1);
        // Must run before initView and initData, since both use fields that this binding fills in.
        unbinder=ButterKnife.bind(MyProfitActivity.this);
        try{
            // The handler has to exist before initData runs, because initData posts to it.
            initHandler();
        }catch (Exception e){}

        initView();
        initData();
    }


    private void initView() {
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initHandler(){
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        data = (HashMap) msg.obj;
                        initDataView((HashMap) msg.obj);
                        break;

                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing here.
                return false;
            }
        });
    }

    /**
     * 创建提示Dialog框
     *
     * @param title
     * @param content
     */
    private void creatDialog(String title, String content) {
        // DialogActivity_1 reads these three extras; "confirm" carries the label for its button.
        Intent i = new Intent(this, DialogActivity_1.class);
        i.putExtra("title",title);
        i.putExtra("content",content);
        i.putExtra("confirm","知道了");
        startActivity(i);
    }

    /**
     * Values are joined to the prefix by string concatenation, so a missing key prints "￥null";
     * only thismonth_settlement gets a fallback. credit3, today_payment and yesterday_payment are
     * shown without the currency prefix.
     */
    private void initDataView(HashMap data){
        if (data != null) {
            credit3.setText(String.valueOf(data.get("credit3")));
            sum_price.setText("￥"+data.get("sum_price"));
            withdraw.setText("￥"+data.get("withdraw"));
            unliquidated.setText("￥"+data.get("unliquidated"));
            tb_sum_price.setText("(￥"+data.get("tb_sum_price")+")");
            jd_sum_price.setText("(￥"+data.get("jd_sum_price")+")");
            pdd_sum_price.setText("(￥"+data.get("pdd_sum_price")+")");
            last_month_Settlement.setText("￥"+data.get("last_month_Settlement"));

            // String.valueOf turns a missing entry into the text "null". That text and an empty
            // string both display "￥0", while a value of 12.5 displays "￥12.5".
            String thismonth_settlement_str=String.valueOf(data.get("thismonth_settlement"));
            if (TextUtils.isEmpty(thismonth_settlement_str)||"null".equals(thismonth_settlement_str)){
                thismonth_settlement.setText("￥0");
            }else{
                thismonth_settlement.setText("￥"+thismonth_settlement_str);
            }
            last_month_payment.setText("￥"+data.get("last_month_payment"));
            today_payment.setText(String.valueOf(data.get("today_payment")));
            today_payment_share.setText("￥"+data.get("today_payment_share"));
            yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));
            yesterday_share.setText("￥"+data.get("yesterday_share"));
        }
    }

    private void  initData(){
        try{
            // A map passed in by the caller skips the network request. If the extra is some other
            // Serializable, the cast throws and the empty catch below ends the load.
            HashMap data= (HashMap) getIntent().getSerializableExtra("data");
            if (data!=null){
                Message msg=new Message();
                msg.what=0;
                msg.obj=data;
                handler.sendMessage(msg);
            }else{
                // Requests type 1, the same code the tb_layout tab sends.
                getShouYiInfo(1);
            }

        }catch (Exception e){

        }
    }



    /**
     * 获收益数据
     * @param type 淘宝1  京东2  拼多多3
     */
    private void getShouYiInfo(int type) {
        // On success the inner "data" map is taken out of the response and posted as what=0, so it
        // is rendered exactly like an intent-supplied map. On fail the screen is left as it was.
        MySelfService.getInstance(this).getMyShouyiInfo(type,new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                Message message=new Message();
                message.what=0;
                message.obj=data;
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }


    @Override
    public void onClick(View v){

    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick(){
        // Reached from the title-bar text that initView makes visible.
        Intent intent=new Intent(MyProfitActivity.this,ProfitRecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick(){
        Intent intent=new Intent(MyProfitActivity.this,ExtractCash_tx_Activity.class);
        startActivity(intent);
    }

    @OnClick({R.id.tb_layout,R.id.jd_layout,R.id.pdd_layout})
    public void onTbJdPddClick(View v){
        // Each branch calls setDefbg to hide all three markers before showing one, so one marker
        // is visible afterward, and then it refetches. For example, tapping jd_layout hides
        // tb_checked and pdd_checked, shows jd_checked and requests type 2.
        switch (v.getId()){
            case R.id.tb_layout:
                setDefbg();
                tb_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(1);
                break;
            case R.id.jd_layout:
                setDefbg();
                jd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(2);
                break;
            case R.id.pdd_layout:
                setDefbg();
                pdd_checked.setVisibility(View.VISIBLE);
                getShouYiInfo(3);
                break;
        }
    }

    private void setDefbg(){
        tb_checked.setVisibility(View.GONE);
        jd_checked.setVisibility(View.GONE);
        pdd_checked.setVisibility(View.GONE);
    }

    @OnClick({R.id.remind1,R.id.remind2,R.id.remind3,R.id.remind4,R.id.remind5,R.id.remind6,R.id.remind7})
    public void onRemindClick(View v){
        String title1="结算收益";
        String title2="预估收益";
        String title3="今日付款笔数";
        String title4="今日预估收益";
        String title5="昨日付款笔数";
        String title6="昨日预估收益";

        String content;
        // Taps before the first map arrives are ignored. Each remindN id uses the map entry of the
        // same name as the dialog content; for example, remind4 shows data.get("remind4") under
        // title3, and an absent key shows "null".
        if(data!=null){
            switch (v.getId()){
                case R.id.remind1:
                    content= String.valueOf(data.get("remind1"));
                    creatDialog(title1,content);
                    break;
                case R.id.remind2:
                    content= String.valueOf(data.get("remind2"));
                    creatDialog(title2,content);
                    break;
                case R.id.remind3:
                    content= String.valueOf(data.get("remind3"));
                    creatDialog(title2,content);
                    break;
                case R.id.remind4:
                    content= String.valueOf(data.get("remind4"));
                    creatDialog(title3,content);
                    break;
                case R.id.remind5:
                    content= String.valueOf(data.get("remind5"));
                    creatDialog(title4,content);
                    break;
                case R.id.remind6:
                    content= String.valueOf(data.get("remind6"));
                    creatDialog(title5,content);
                    break;
                case R.id.remind7:
                    content= String.valueOf(data.get("remind7"));
                    creatDialog(title6,content);
                    break;
            }
        }
    }

}
