package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.CountDownTime;

public class ChangePhoneActivity extends BaseActivity{

    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;
    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    private Handler handler;

    /**
     * Message what 0 shows the remaining seconds from arg1 (for example, arg1 = 45 shows "45S").
     * what 1 restores the label. Any other value is ignored.
     */
    private  void initHandler() throws  Exception{
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        getYzmBtn.setText(msg.arg1+"S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                }
                // Returning false lets the Handler go on to its own handleMessage after this
                // callback.
                return false;
            }
        });
    }
    private CountDownTime countdowntime = new CountDownTime();


    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v){
        // The countdown drives the button text through handler. The listener passed here does
        // nothing.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {

            @Override
            public void execute() {
            }

        });
    }

    @OnClick(R.id.submit)
    public void submit(){

    }

    private void initView(){
        setTitleName("修改手机号");
        try {
            initHandler();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }
}
