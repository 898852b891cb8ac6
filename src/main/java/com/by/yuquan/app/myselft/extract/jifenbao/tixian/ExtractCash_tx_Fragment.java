/*
 * Runs a cash-withdrawal screen: it loads balances and withdrawal rules from the server, shows
 * which payout account (Alipay or WeChat) will receive the money, and submits withdrawal requests.
 * Each server reply is wrapped in a Message and passed through one Handler, whose what codes (0
 * withdraw info, 1 withdrawal done, 2 and 3 WeChat login result, 5 laxin balances) choose the view
 * update. initData runs on every onResume; it first looks for a WeChat authorisation code left in
 * WXEntryActivity after zhifuLayoutClick, and otherwise fetches the withdraw info, plus the laxin
 * balances when ISLAXIN is set. The fields credit3, withdraw_size, withdraw_multiple and
 * TIXIAN_TYPE are filled by those replies and by the payout selector, then read by the fill-all
 * button and tixian.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ShareUtils;
import com.by.yuquan.app.base.ZhifuDialog;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.login.BindWxActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

/*
 * 我的提现
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    /**
     * Chosen payout type: "" means none chosen yet, "0" Alipay and "1" WeChat; tixian maps it to
     * the pay_type sent to the server.
     */
    private String TIXIAN_TYPE = "";
    private String TAG = "ExtractCash_tx_Activity";
    /**
     * Read once from the host activity's intent; it switches the labels and the source of credit3
     * to the laxin balances.
     */
    private boolean ISLAXIN = false;

    @BindView(R.id.cash_number)
    public EditText cash_number;
    /**
     * Last withdraw-info map from the server; initPaytypeView reads the alipay and wxpay switches
     * from it, so it must be set before that method runs.
     */
    private HashMap tixianData;
    /**
     * Server switches for each payout type, compared as strings: "1" offers the type and "0" turns
     * it off.
     */
    private String alipay = "";
    private String wxpay = "";
    /**
     * Required step for an amount; 0 means no multiple rule, and the value stays as it was when
     * the server field can't be parsed.
     */
    private int withdraw_multiple = 0;
    /**
     * Minimum amount; an amount equal to it passes the check in tixian.
     */
    private double withdraw_size = 0;
    /**
     * Withdrawable amount used by the fill-all button; it comes from credit3 in normal mode and
     * from laxin_balance in laxin mode.
     */
    private double credit3= 0;
    /**
     * Set to true once an account of that type is shown, which makes a tap on the payout row skip
     * the binding flow; nothing shown here sets them back to false.
     */
    private boolean isBingWx = false;
    private boolean isBingAl = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the @BindView fields, so they can be
        // used only after this call.
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity's intent carries the flag, so the fragment needs no arguments of its
        // own.
        ISLAXIN = getActivity().getIntent().getBooleanExtra("islaxin",false);
        if(ISLAXIN){
            initLaXinView();
        }
        loadingDialog = new LoadingDialog(getActivity(), R.style.common_dialog);
        // The Handler has to exist before onResume calls initData, because every service callback
        // posts to it.
        initHandler();
        initView();
    }

    private void initView(){
        setTitleName("提现");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        initZhifuDialog();
    }

    private void initLaXinView(){
        zhanghuyue_txt.setText("账户余额收益(元)");
        ketixian_txt.setText("可提现收益(元)");
        tixianzhong_txt.setText("提现中收益(元)");
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        // Runs on every resume, which brings the screen up to date after returning from binding,
        // the detail list or the WeChat app.
        initData();
        super.onResume();
    }

    private Handler handler;
    private void initHandler(){
        // Built on the thread that calls onViewCreated, so callbacks from the services reach the
        // views through this Handler's looper.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply that comes after the screen has gone is dropped.
                if (getContext() == null) {
                    return false;
                }
                switch (msg.what) {
                    case 0:
                        // Kept in tixianData because initPaytypeView and the payout selector read
                        // the alipay and wxpay switches from it later.
                        tixianData = (HashMap) msg.obj;
                        initDataView(tixianData);
                        break;
                    case 1:
                        Toast.makeText(getContext(), "提现成功", Toast.LENGTH_SHORT).show();
                        // After a successful withdrawal the balances and the in-progress amount
                        // are fetched again; the amount field keeps its text.
                        initData();
                        break;
                    case 2:
                        // The login reply's data map is stored as USERINFO, which initPaytypeView
                        // parses to find the bound WeChat openid and names.
                        HashMap userInfo = (HashMap) msg.obj;
                        SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(userInfo));
                        SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(userInfo.get("token")));
                        SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(userInfo.get("uid")));
                        // The balances and the payout row are loaded again with the bound WeChat.
                        initData();
                        break;
                    case 3:
                        // A login that did not return code "0" opens the bind screen and hands it
                        // the reply's data map.
                        Intent intent = new Intent(getContext(), BindWxActivity.class);
                        intent.putExtra("obj", (HashMap) msg.obj);
                        startActivity(intent);
                        break;
                    case 5:
                        // A malformed laxin reply is dropped quietly, leaving the earlier balances
                        // on screen.
                        try{
                            initLaxinDataView((HashMap) msg.obj);
                        }catch (Exception e){

                        }
                        break;
                }
                return false;
            }
        });

    }

    @BindView(R.id.zhanghuyue_txt)
    public TextView zhanghuyue_txt;
    @BindView(R.id.ketixian_txt)
    public TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    public TextView tixianzhong_txt;
    @BindView(R.id.zhanghuyue)
    public TextView zhanghuyue;
    @BindView(R.id.ketixian)
    public TextView ketixian;
    @BindView(R.id.tixianzhong)
    public TextView tixianzhong;
    @BindView(R.id.tixian_guize)
    public TextView tixian_guize;
    @BindView(R.id.zhifubao_logo)
    public ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    public TextView zhifuName;
    @BindView(R.id.rule_txt)
    public TextView rule_txt;
    @BindView(R.id.zhanghao)
    public TextView zhanghao;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.changedZhiFuType)
    public TextView changedZhiFuType;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;


    private void initDataView(HashMap data){
        try{
            // The remark is shown as HTML in the rules text; a missing or empty remark keeps the
            // text already there.
            if(data.get("remark")!=null){
                String txgz = String.valueOf(data.get("remark"));
                if(!TextUtils.isEmpty(txgz)){
                    tixian_guize.setText(Html.fromHtml(txgz));
                }
            }
            if(!ISLAXIN){
                // In laxin mode credit3 is left to initLaxinDataView. A missing credit3 gives the
                // string "null", the parse throws, and the outer catch skips the rest, including
                // the rules line and the payout row.
                credit3 = Double.valueOf(String.valueOf(data.get("credit3")));
                ketixian.setText(String.valueOf(credit3));
                zhanghuyue.setText("￥"+credit3);
            }
            String txz = String.valueOf(data.get("withdrawal"));
            // String.valueOf turns a missing value into "null", so that string is treated as empty
            // too and shown as 0.
            if(TextUtils.isEmpty(txz)||"null".equals(txz)){
                tixianzhong.setText("0");
            }else {
                tixianzhong.setText(txz);
            }
            String withdraw_charge = String.valueOf(data.get("withdraw_charge"));
            try{
                 // Each parse has its own catch, so a bad multiple or minimum keeps the previous
                 // value while the rest of the view is still built.
                 withdraw_multiple= Integer.valueOf(String.valueOf(data.get("withdraw_multiple")));
            }catch (Exception e){
            }
            try{
                withdraw_size= Double.valueOf(String.valueOf(data.get("withdraw_size")));
            }catch (Exception e){
            }

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("最小提现金额为");
            stringBuffer.append(withdraw_size);
            stringBuffer.append("元");
            stringBuffer.append("手续费为");
            stringBuffer.append(withdraw_charge);
            stringBuffer.append("%");
            // Example: size 20.0, charge "2", multiple 10 gives 最小提现金额为20.0元手续费为2%,且必须是10的倍数。
            // while multiple 0 ends the sentence after the charge.
            if(withdraw_multiple==0){
                stringBuffer.append("。");
            }else {
                stringBuffer.append(",且必须是");
                stringBuffer.append(withdraw_multiple);
                stringBuffer.append("的倍数。");
            }
            rule_txt.setText(stringBuffer.toString());

            // Runs last, because it reads tixianData, which the handler has just set.
            initPaytypeView();
        }catch (Exception e){
            Log.e(TAG, "------------------");
        }
    }

    /**
     * Balance shows prospect and the withdrawable amount shows laxin_balance; a missing field
     * throws, and the handler's catch discards the error.
     */
    private void initLaxinDataView(HashMap data){
        if(ISLAXIN){
            //拉新账户余额
            Double yue = Double.valueOf(String.valueOf(data.get("prospect")));

            //拉新可提现收益
            credit3 = Double.valueOf(String.valueOf(data.get("laxin_balance")));
            //可提现
            ketixian.setText(String.valueOf(credit3));
            //账户余额
            zhanghuyue.setText("￥"+yue);
        }
    }

    private void initPaytypeView(){
        // USERINFO is the JSON saved by the WeChat login reply; if it is missing or can't be
        // parsed, the payout row stays as it was.
        String json = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        HashMap USERINFO = null;
        try {
            USERINFO = new Gson().fromJson(json, HashMap.class);
            if (USERINFO == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        String wechat_openid = "";
        String zhifubao_number = "";
        String wx_number = "";
        String nickname = "";
        try{
            // A null tixianData throws here and the catch skips the account fields, so both
            // switches remain as last set.
            alipay = String.valueOf(tixianData.get("alipay"));
            wxpay = String.valueOf(tixianData.get("wxpay"));

            if(USERINFO!=null){
                if (USERINFO.get("wechat_openid") != null) {
                    wechat_openid = String.valueOf(USERINFO.get("wechat_openid"));
                }

                nickname = String.valueOf(USERINFO.get("nickname"));

                // With either type turned off there is nothing to switch to, so the change button
                // is hidden.
                if ("0".equals(alipay) || "0".equals(wxpay)) {
                    changedZhiFuType.setVisibility(View.GONE);
                }
                // With both types off no account can be shown; the method leaves early and
                // TIXIAN_TYPE stays unset, so tixian asks for a payout type.
                if ("0".equals(alipay)&&"0".equals(wxpay)) {
                    zhifubao_logo.setVisibility(View.GONE);
                    zhanghao.setVisibility(View.GONE);
                    zhifuName.setText("服务商未设置支付方式，请联系客服");
                    return;
                }

                if (USERINFO.get("wx_number") != null) {
                    wx_number = String.valueOf(USERINFO.get("wx_number"));
                }
                if (USERINFO.get("withdraw_to") != null) {
                    zhifubao_number = String.valueOf(USERINFO.get("withdraw_to"));
                }

            }
        }catch (Exception e){
            System.out.print("=======无绑定相关支付信息=========");
        }

        // An explicit choice is honoured only when the server allows that type; otherwise nothing
        // on the row changes.
        if(!TextUtils.isEmpty(TIXIAN_TYPE)){
            if ("1".equals(alipay)&&"0".equals(TIXIAN_TYPE)) {
                try{
                    zhifuName.setText("支付宝");
                    if(TextUtils.isEmpty(zhifubao_number)){
                        zhanghao.setText("还没有支付宝账号，去添加");
                        zhifubao_logo.setBackgroundResource(R.mipmap.zhifubao_logo);
                    }else {
                        zhanghao.setText(zhifubao_number);
                        zhifubao_logo.setBackgroundResource(R.mipmap.zhifubao_logo);
                        isBingAl = true;
                    }
                }catch (Exception e){
                    zhanghao.setText("");
                }
            } else if ("1".equals(wxpay)&&"1".equals(TIXIAN_TYPE)) {
                // WeChat counts as bound only when the stored openid is present and is not the
                // "null" string.
                try{
                    zhifuName.setText("微信");
                    if(!TextUtils.isEmpty(wechat_openid) && !"null".equals(wechat_openid)){
                        String wxName ="";
                        // The display name is wx_number first, then nickname; with neither, the
                        // account text is hidden but the account still counts as bound.
                        if(!TextUtils.isEmpty(wx_number)){
                            wxName =wx_number;
                        }else if(!TextUtils.isEmpty(nickname)){
                            wxName = nickname;
                        }else {
                            zhanghao.setVisibility(View.GONE);
                        }

                        isBingWx = true;
                        zhanghao.setText(wxName);
                        zhifuName.setText("微信");
                        zhifubao_logo.setBackgroundResource(R.mipmap.weixin_logo);
                    }else {
                        zhanghao.setText("还没有微信账号，去添加");
                        zhifubao_logo.setBackgroundResource(R.mipmap.weixin_logo);
                    }
                }catch (Exception e){
                    zhanghao.setText("");
                }
            }
        }else {
            // With no choice made, Alipay wins whenever it is allowed, and TIXIAN_TYPE is set so
            // that tixian and later calls keep that type.
            if ("1".equals(alipay)) {
                try{
                    zhifuName.setText("支付宝");
                    if(TextUtils.isEmpty(zhifubao_number)){
                        zhanghao.setText("还没有支付宝账号，去添加");
                        zhifubao_logo.setBackgroundResource(R.mipmap.zhifubao_logo);
                    }else {
                        isBingAl = true;
                        zhanghao.setText(zhifubao_number);
                        zhifubao_logo.setBackgroundResource(R.mipmap.zhifubao_logo);
                    }
                    TIXIAN_TYPE = "0";
                }catch (Exception e){
                    zhanghao.setText("");
                }
            } else if ("1".equals(wxpay)) {
                try{
                    zhifuName.setText("微信");
                    if(!TextUtils.isEmpty(wechat_openid)&&!"null".equals(wechat_openid)){
                        String wxName ="";
                        if(!TextUtils.isEmpty(wx_number)){
                            wxName =wx_number;
                        }else if(!TextUtils.isEmpty(nickname)){
                            wxName = nickname;
                        }else {
                            zhanghao.setVisibility(View.GONE);
                        }

                        isBingWx = true;
                        zhanghao.setText(wxName);
                        zhifuName.setText("微信");
                        zhifubao_logo.setBackgroundResource(R.mipmap.weixin_logo);
                    }else {
                        zhanghao.setText("还没有微信账号，去添加");
                        zhifubao_logo.setBackgroundResource(R.mipmap.weixin_logo);
                    }
                    // WeChat becomes the default only when Alipay is not allowed, and that is
                    // stored in TIXIAN_TYPE.
                    TIXIAN_TYPE = "1";
                }catch (Exception e){
                    zhanghao.setText("");
                }
            }
        }
    }


    public ZhifuDialog zhifuDialog;
    private void initZhifuDialog(){
        // Closing the sheet only dismisses it; a choice takes effect through the item listener
        // below.
        zhifuDialog = new ZhifuDialog(getContext(), R.style.dialog, new ZhifuDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        zhifuDialog.addOnItemSelectedListener(new ZhifuDialog.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(View view,String type) {
                // The picked type is stored first so that initPaytypeView goes down its
                // explicit-choice branch.
                TIXIAN_TYPE = type;
                initPaytypeView();
            }
        });
        // Anchors the selector as a sheet at the bottom of the screen.
        zhifuDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.changedZhiFuType)
    public void changedZhiFuType(){
        zhifuDialog.show();
    }

    @OnClick(R.id.zhifuLayout)
    public void zhifuLayoutClick(){

        // The tap is routed by the label text initPaytypeView last wrote, not by TIXIAN_TYPE.
        String payName = String.valueOf(zhifuName.getText());
        if(payName.contains("微信")){
            if(!isBingWx){
                if(!ShareUtils.getInstance(getContext()).isWeiXinAppInstall()){
                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The WeChat app answers through WXEntryActivity; on returning, onResume runs
                // initData, which finds the saved code and logs in with it.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo"; //snsapi_base传回一个openID snsapi_userinfo传回用户信息
                req.state = "wechat_sdk_xb_live_state"; //用于保持请求和回调的状态，授权请求后原样带回
                ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
            }
        }else if (payName.contains("支付宝")){
            if(!isBingAl){
                // Alipay binding happens on its own screen; the new account appears when onResume
                // reloads the data.
                Intent intent = new Intent(getContext(),AddAccountNumberActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        Intent intent = new Intent(getContext(),ExtractcashDetailed_tx_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tiquAll_layout)
    public void tiquAll_layout(){
        // The balance, rounded down to the multiple, is checked against the minimum before filling
        // the field, so the field is never given an amount that tixian would reject.
        if(withdraw_size>credit3 || (withdraw_multiple!=0 && withdraw_size>Math.floor(credit3/withdraw_multiple)*withdraw_multiple)){
            Toast.makeText(getContext(),"提现金额不足", Toast.LENGTH_SHORT).show();
            return;
        }
        if(withdraw_multiple!=0){
            // 向下取整到提现倍数
            cash_number.setText(String.valueOf(Math.floor(credit3/withdraw_multiple)*withdraw_multiple));
        }else {
            cash_number.setText(String.valueOf(credit3));
        }
    }

    private LoadingDialog loadingDialog;

    @OnClick(R.id.tixian)
    public void tixian() {
        try{
            // Only an empty field is caught here; text that doesn't parse throws below, and the
            // outer catch ends the tap without a message.
            if(TextUtils.isEmpty(String.valueOf(cash_number.getText()))){
                Toast.makeText(getContext(),"提现金额不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            double txjg = Double.valueOf(String.valueOf(cash_number.getText()));
            // Example: with size 20, an amount of 19.9 is refused and 20 passes.
            if(withdraw_size>txjg){
                Toast.makeText(getContext(),"提现金额必须大于最小提现额度", Toast.LENGTH_SHORT).show();
                return;
            }
            if(withdraw_multiple!=0){
                // The remainder is taken on the double, so with multiple 10 both 50 and 50.0 pass
                // while 55 leaves 5 and is refused.
                if(txjg%withdraw_multiple!=0){
                    Toast.makeText(getContext(),"提现金额必须是"+withdraw_multiple+"倍数", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String pay_type = "";
            if ("0".equals(TIXIAN_TYPE) ) {
                pay_type = "alipay";
            } else if ("1".equals(TIXIAN_TYPE)) {
                pay_type = "wxpay";
            }

            if(TextUtils.isEmpty(pay_type)){
                Toast.makeText(getContext(),"请选择收款类型", Toast.LENGTH_SHORT).show();
                return;
            }

            // The amount is sent as the double's string, so 50 goes out as "50.0"; only code "0"
            // counts as success, and other replies or failures show nothing.
            MySelfService.getInstance(getContext()).alipayCash(String.valueOf(txjg), pay_type,ISLAXIN, new ServiceCallBack() {
                        @Override
                        public void success(HashMap msg) {
                            // A success posts to the handler, which shows the toast and reloads
                            // the data.
                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                        @Override
                        public void fail(HashMap msg) {
                        }
                    });
        }catch (Exception e){

        }
    }

    private void initData() {
        if (WXEntryActivity.resp != null) {
            // Only a successful SendAuth response passes, so this branch runs only after an
            // authorisation started from zhifuLayoutClick. WXEntryActivity.code is
            // cleared afterwards so the same code is not sent again on the next resume, and the
            // early return leaves the balance fetch to the login's reply.
            if (WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK && !"".equals(WXEntryActivity.code)) {
                // On code "0" the reply's data goes to case 2, which saves the user info and
                // reloads; any other code goes to case 3, the bind screen.
                LoginService.getInstance(getContext()).weiLogin(WXEntryActivity.code, new ServiceCallBack() {
                    @Override
                    public void success(HashMap msg) {
                        Message message = new Message();
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            message.what = 2;
                        } else {
                            message.what = 3;
                        }
                        message.obj = msg.get("data");
                        handler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap msg) {

                    }
                });
                WXEntryActivity.code = "";
                return;
            }
        }

        // The laxin request and the withdraw-info request are sent together, and their replies may
        // come back in either order.
        if(ISLAXIN){
            MySelfService.getInstance(getContext()).getUser_usernewInfo(new ServiceCallBack() {
                @Override
                public void success(HashMap msg) {
                    HashMap userinfo = (HashMap) msg.get("data");
                    if (userinfo != null) {
                        Message message = new Message();
                        message.what = 5;
                        message.obj = userinfo;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        }

        // Its reply reaches case 0 only when data is present; a reply without data leaves the
        // screen unchanged.
        MySelfService.getInstance(getContext()).getWithDrawInfo(1,new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                if (data != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = data;
                    handler.sendMessage(message);
                }
            }
            @Override
            public void fail(HashMap msg) {
            }
        });
    }

}
