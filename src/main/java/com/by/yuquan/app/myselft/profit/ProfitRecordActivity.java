/*
 * Shows an income detail list for one month, grouped by the keys of the server response, with a
 * calendar panel for picking another month. onCreate binds views, builds the Handler, sets up the
 * adapter over the shared list and then requests the current month. The service callback never
 * touches views itself. It posts message 0 with the grouped map, or message 1 for empty or failed
 * results, and the Handler either rebuilds the flat list or shows the empty layout. The calendar
 * listener only records a year and month, and confirm reloads with them.
 */
package com.by.yuquan.app.myselft.profit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ProfitRecordAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfitRecordActivity extends BaseActivity {


    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;

    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;

    /**
     * Flat rows for the adapter, which holds this same list instance, so rebuilding it in place
     * and calling notifyDataSetChanged is what refreshes the screen. Rows with type "0" are group
     * headers and rows with type "1" are entries.
     */
    private ArrayList<HashMap<String,String>> list = new ArrayList<HashMap<String, String>>();

    private ProfitRecordAdapter adapter;

    /**
     * Created in onCreate with no Looper argument, so its callback runs on the main thread's
     * looper, and view changes made there are on the UI thread.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordactivity_layout);
        unbinder = ButterKnife.bind(this);
        // The handler must exist before initData runs, since the request callback posts to it.
        try {
            initHandler();
        } catch (Exception e) {

        }
        // CalendarView months are zero-based, so the listener adds one to store a 1-based month.
        // Picking a day only records the values, and nothing loads until confirm.
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                ProfitRecordActivity.this.year = year;
                ProfitRecordActivity.this.month = month + 1;
            }
        });
        // initView creates the adapter, which must happen before any response reaches the handler
        // and calls notifyDataSetChanged.
        initView();
        //获取年份
        int year  = (new Date()).getYear() + 1900;
        //获取月份
        int month = (new Date()).getMonth() + 1;
        // Date.getYear counts from 1900 and getMonth from zero, so the two offsets above give the
        // calendar year and a 1-based month, the same form the listener stores.
        initData(year,month);
    }

    @Override
    public void onClick(View v) {

    }

    private void initView(){
        setTitleName("明细");
        right_text.setText("日期刷选");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    private void initHandler(){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 carries grouped data in obj, and 1 means empty or unreadable data or a failed
                // request, which shows the empty-state layout.
                switch (msg.what){
                    case 0:
                        try {
                            // The cast is unchecked, so a payload of the wrong shape shows up as
                            // an exception while it is walked, and that exception is caught here
                            // and shown as the empty state.
                            initDataVeiwNew((HashMap<String,ArrayList<HashMap<String,String>>>)msg.obj);
                        } catch (Exception e) {
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback as
                // well.
                return false;
            }
        });
    }

    /**
     * Rebuilds list from the grouped map. Each key gets one header row holding the key and the
     * formatted rebate total, followed by that key's entries. Groups come in HashMap iteration
     * order, not sorted by key, and the response's entry maps are changed in place by adding type.
     */
    private void initDataVeiwNew(HashMap<String,ArrayList<HashMap<String,String>>> json_obj){
        list.clear();
        for (Map.Entry<String, ArrayList<HashMap<String,String>>> entry : json_obj.entrySet()) {
            HashMap<String,String> json = new HashMap<String,String>();
            json.put("type", "0");
            json.put("value",entry.getKey());
            ArrayList<HashMap<String,String>> array = entry.getValue();
            double all_rebate = 0;
            for (int i = 0;i < array.size(); i ++){
                HashMap<String,String> json_obj_info = array.get(i);
                json_obj_info.put("type", "1");
                double rebate = 0;
                try {
                    // A missing rebate becomes the string "null" through String.valueOf, fails to
                    // parse and counts as 0, and so does any other non-numeric value.
                    rebate = Double.valueOf(String.valueOf(json_obj_info.get("rebate")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                all_rebate += rebate;
            }
            // e.g. rows with rebate "1.10" and "2.20" give a header rebate of "3.30".
            json.put("rebate",String.format("%.2f",all_rebate));
            // The header is added only after the summing loop so that its total is complete, and
            // the second loop then appends the entries after it.
            list.add(json);
            for (int i = 0;i < array.size(); i ++){
                HashMap<String,String> json_obj_info = array.get(i);
                json_obj_info.put("type", "1");
                list.add(json_obj_info);
            }
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * A variant that appends the header before its entries, stores the raw unrounded sum through
     * String.valueOf and counts unparseable rebates as 0 without logging.
     */
    private void initDataVeiw(HashMap<String,ArrayList<HashMap<String,String>>> json_obj){
        list.clear();
        int kk = 0;
        for (Map.Entry<String, ArrayList<HashMap<String,String>>> entry : json_obj.entrySet()) {
            HashMap<String,String> json = new HashMap<String,String>();
            json.put("type", "0");
            json.put("value",entry.getKey());
            list.add(json);
            ArrayList<HashMap<String,String>> array = entry.getValue();
            double all_rebate = 0;
            for (int i = 0;i < array.size(); i ++){
                HashMap<String,String> json_obj_info = array.get(i);
                json_obj_info.put("type", "1");
                double rebate = 0;
                try {
                    rebate = Double.valueOf(String.valueOf(json_obj_info.get("rebate")));
                } catch (Exception e) {

                }
                all_rebate += rebate;
                list.add(json_obj_info);
            }
            list.get(kk).put("rebate",String.valueOf(all_rebate));
            kk++;
        }
        nomessage_layout.setVisibility(View.GONE);
        profit_record_listview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Period of the last request or the last calendar pick, with a 1-based month. cancel does not
     * roll back a pick, so a later confirm still uses the picked values.
     */
    private int year;
    private int month;

    /**
     * Stores the period so that confirm without a new pick repeats the same month, then requests
     * it with both values as decimal strings.
     */
    private void initData(int year,int month){
        this.year = year;
        this.month = month;
        MySelfService.getInstance(this).user_income_detail(String.valueOf(year)
                , String.valueOf(month), new ServiceCallBack() {
                    @Override
                    public void success(HashMap msg) {
                        try {
                            HashMap<String,ArrayList<HashMap<String,String>>> json_obj
                                    = (HashMap<String,ArrayList<HashMap<String,String>>>)msg.get("data");
                            // A null data value throws here. Like a data value that is not a
                            // HashMap, it ends in the catch below, which sends message 1.
                            if(json_obj.size() == 0){
                                handler.sendEmptyMessage(1);
                            }else {
                                // The map travels in obj so that the Handler builds the rows on
                                // its own thread rather than in this callback.
                                Message msg1 = new Message();
                                msg1.what = 0;
                                msg1.obj = json_obj;
                                handler.sendMessage(msg1);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(1);
                        }

                    }

                    @Override
                    public void fail(HashMap map) {
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    private void initListView(){
        adapter = new ProfitRecordAdapter(ProfitRecordActivity.this,list);
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(ProfitRecordActivity.this));
        profit_record_listview.setAdapter(adapter);
    }

    @OnClick(R.id.right_text_layout)
    public void selectDate(){
        // Only reveals the calendar panel, and the stored year and month keep their previous
        // values until a day is picked.
        selectDate_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm)
    public void confirm(){
        // Hides the panel and reloads with the stored year and month, which are still the last
        // requested period if no day was picked.
        selectDate_layout.setVisibility(View.GONE);
        initData(year,month);
    }

    @OnClick(R.id.cancel)
    public void cancel(){
        selectDate_layout.setVisibility(View.GONE);
    }
}
