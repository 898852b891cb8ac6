/*
 * Shows estimated income rows, each holding totals and counts for three sources, either per day or
 * per month depending on type. On creation the first query is chosen: today's formatted date in
 * day mode, the last_one key otherwise. requestData sends type, that date and types to
 * MySelfService, and the reply's data list is posted to the handler, which swaps it into the
 * adapter's list. In month mode, three tabs switch between the last_one, last_three and last_six
 * keys. A row's time icon opens a date picker whose choice is sent as the query date.
 */
package com.by.yuquan.app.myselft.profit;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 我的日常预估收益
 */

public class MyDailyMonthlyFragment extends BaseFragment {
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_3y)
    TextView tv3y;
    @BindView(R.id.tv_6y)
    TextView tv6y;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.ll_scrollview_parent)
    LinearLayout llScrollviewParent;
    @BindView(R.id.ll_select_month)
    LinearLayout llSelectMonth;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Both are created in dealData. datas is the list the adapter renders, and the handler only
     * replaces its contents in place.
     */
    private CommonAdapter<HashMap> adapter;
    private List<HashMap> datas;
    /**
     * Query date of the current view: a formatted day in day mode, or one of the monthDate keys in
     * month mode. Row binding reads it to decide whether the time icon shows. A date picked in the
     * dialog is sent but not stored here.
     */
    private String date;

    /**
     * Month-range keys sent as the date. Index 0 is the default and the first tab; 1 and 2 belong
     * to the three- and six-month tabs.
     */
    private String[] monthDate = new String[]{"last_one", "last_three", "last_six"};
    /**
     * type is compared with "day" and "month", and any value other than "day" gets the month
     * layout and default key. types is passed to the service unchanged.
     */
    private String type;
    private String types;
    private Handler handler;

    public MyDailyMonthlyFragment() {

    }

    /**
     * Supplies type and types. A fragment recreated through the empty constructor has both null,
     * which falls into the month branch.
     */
    @SuppressLint("ValidFragment")
    public MyDailyMonthlyFragment(String type, String types) {
        this.type = type;
        this.types = types;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_dialymonthly, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        llScrollviewParent.setFocusable(true);
        llScrollviewParent.setFocusableInTouchMode(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initHand must run before dealData, because dealData makes the first request whose reply
        // the handler consumes.
        initView();
        initHand();
        dealData();
    }

    private void initView() {
        if ("day".equals(type)) {
            llSelectMonth.setVisibility(View.GONE);
            tvTips.setText(getResources().getString(R.string.my_daily_monthly_tips_day));
        } else {
            llSelectMonth.setVisibility(View.VISIBLE);
            tvTips.setText(getResources().getString(R.string.my_daily_monthly_tips_month));
        }
    }

    // 通知刷新页面
    private void initHand() {
        // Created on the main thread, so replies posted from service callbacks are handled where
        // the adapter can be touched.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        try {
                            List<HashMap> data = (List<HashMap>) message.obj;
                            // A null payload leaves the rows unchanged. Any non-null list replaces
                            // them, including an empty one, whose string form is "[]". A payload
                            // that is not a List fails the cast and is only logged.
                            if (data != null && !TextUtils.isEmpty(String.valueOf(data))) {
                                datas.clear();
                                datas.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void dealData() {
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview.setNestedScrollingEnabled(false);
        datas = new ArrayList<>();
        adapter = new CommonAdapter<HashMap>(getContext(), R.layout.item_my_dialy_monthly_new, datas) {
            @Override
            protected void convert(ViewHolder holder, HashMap hashMap, int i) {
                // Each value goes through String.valueOf, so a missing key is shown as the text
                // "null".
                holder.setText(R.id.tv_wdddsy, String.valueOf(hashMap.get("date_title")));
                holder.setText(R.id.tv_ygsy_value, String.valueOf(hashMap.get("all_income")));
                holder.setText(R.id.tv_tbddyg_value, String.valueOf(hashMap.get("tb_income")));
                holder.setText(R.id.tv_tbddyg_count, String.valueOf(hashMap.get("tb_num")));
                holder.setText(R.id.tv_jdddyg_value, String.valueOf(hashMap.get("jd_income")));
                holder.setText(R.id.tv_jdddyg_count, String.valueOf(hashMap.get("jd_num")));
                holder.setText(R.id.tv_pddddyg_value, String.valueOf(hashMap.get("pd_income")));
                holder.setText(R.id.tv_pddddyg_count, String.valueOf(hashMap.get("pd_num")));
                // The time icon is hidden only in month mode on the three- or six-month tab, and
                // shows otherwise. It is set on every bind because rows are recycled.
                if ("month".equals(type) && (monthDate[1].equals(date) || monthDate[2].equals(date))) {
                    holder.getView(R.id.iv_time).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_time).setVisibility(View.VISIBLE);
                }
                // 当天日期
                holder.getView(R.id.iv_time).setOnClickListener(v -> {
                    // The picker opens only on API level 24 and above; on older versions the tap
                    // does nothing. It starts at today, and the Calendar month is already
                    // zero-based, as the dialog expects.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Calendar ca = Calendar.getInstance();
                        final int[] mYear = new int[]{ca.get(Calendar.YEAR)};
                        final int[] mMonth = new int[]{ca.get(Calendar.MONTH)};
                        final int[] mDay = new int[]{ca.get(Calendar.DAY_OF_MONTH)};
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                mYear[0] = year;
                                mMonth[0] = month + 1;
                                mDay[0] = dayOfMonth;

                                // The dialog reports a zero-based month, hence month + 1 before
                                // formatting.
                                String result = getDateBySelect(type, year, month + 1, dayOfMonth);
                                requestData(type, result, types);
                            }
                        }, mYear[0], mMonth[0], mDay[0]);
                        // In month mode the day column must be hidden before show so it never
                        // appears; in day mode the day is picked too.
                        if ("month".equals(type)) {
                            hideDatePickerDay(datePickerDialog);
                        }
                        datePickerDialog.show();
                    }
                });
            }
        };
        rvRecyclerview.setAdapter(adapter);
        if ("day".equals(type)) {
            date = DateUtils.DateToString(new Date(), DateUtils.DATE_TO_STRING_SHORT_PATTERN);
        } else {
            date = monthDate[0];
        }
        requestData(type, date, types);
    }

    // 根据选择日期拼接查询日期
    private String getDateBySelect(String type, int year, int month, int dayOfMonth) {

        // Pads month and day to two digits: month 3 and day 5 become "03" and "05". That gives
        // year-03-05 in day mode and year-03 otherwise, where the day is dropped.
        String mon = month + "";
        String day = dayOfMonth + "";
        if (month < 10) {
            mon = "0" + mon;
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        return "day".equals(type) ? year + "-" + mon + "-" + day : year + "-" + mon;
    }

    private void hideDatePickerDay(DatePickerDialog customDialog) {
        // Takes the DatePicker's first child and then that child's first child as the row of
        // spinners.
        ViewGroup mSpinners = (ViewGroup) ((ViewGroup) customDialog.getDatePicker().getChildAt(0)).getChildAt(0);

        boolean hideDay = false;
        // Walks the spinners in layout order. Once the month spinner is seen, recognised by its
        // maximum of 11 (months 0 to 11), every later spinner is hidden. Spinners placed before
        // the month stay visible.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {

            View view = mSpinners.getChildAt(i);
            if (hideDay) {
                view.setVisibility(View.GONE);
            } else {
                if (view instanceof NumberPicker && ((NumberPicker) view).getMaxValue() == 11) {
                    hideDay = true;
                }
            }
        }
    }

    private void requestData(String type, String date, String types) {
        MySelfService.getInstance(getContext()).getMyProfitDialyMonthlyInfo(type, date, types, new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                // Message.obtain takes a pooled message addressed to handler, which receives the
                // data list on its own thread.
                Message.obtain(handler, 0, msg.get("data")).sendToTarget();

            }

            // A failure posts nothing, so the current rows stay on screen.
            @Override
            public void fail(HashMap map) {

            }
        });
    }

    @OnClick({R.id.tv_sy, R.id.tv_3y, R.id.tv_6y})
    public void onViewClicked(View view) {
        // Each tab highlights itself, stores its key in date so row binding can hide or show the
        // time icon, and then requests that range.
        switch (view.getId()) {
            case R.id.tv_sy:
                switchTab(tvSy);
                date = monthDate[0];
                requestData(type, date, types);
                break;
            case R.id.tv_3y:
                switchTab(tv3y);
                date = monthDate[1];
                requestData(type, date, types);
                break;
            case R.id.tv_6y:
                switchTab(tv6y);
                date = monthDate[2];
                requestData(type, date, types);
                break;
        }
    }

    /**
     * Resets all three tabs to the white background and grey text first, then styles the chosen
     * one, so only that tab looks selected.
     */
    private void switchTab(TextView tv) {
        tvSy.setBackgroundResource(R.drawable.my_dialymonthly_gradient_bg_white);
        tv3y.setBackgroundResource(R.drawable.my_dialymonthly_gradient_bg_white);
        tv6y.setBackgroundResource(R.drawable.my_dialymonthly_gradient_bg_white);
        tvSy.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        tv3y.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        tv6y.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        tv.setBackgroundResource(R.drawable.my_dialymonthly_gradient_bg_red);
        tv.setTextColor(getContext().getResources().getColor(R.color.white));
    }
}
