/*
 * Builds request parameters for the signed-in user's profile, mobile change, card code exchange,
 * income and profit queries, withdrawals, team and fans lists, orders, privacy settings,
 * collections, invitations, upgrades and customer service. Each map goes, with a Url endpoint, to
 * a BaseServiceImp request method. Most methods use callAsToken; getSecret and getAgreement use
 * call, and getorderPageInfo uses callGetAsToken. Several methods first check for a stored TOKEN
 * and skip the request when it is empty, without calling the callback. One lazily created instance
 * is shared and holds the first Context it was given.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * 我的 相关接口
 */
public class MySelfService extends BaseServiceImp {

	private static MySelfService service = null;

	private MySelfService(Context context) {
		super(context);
	}

	/**
	 * Later calls return the instance built on the first call, whatever context they pass.
	 */
	public static MySelfService getInstance(Context context) {
		if (service == null) {
			service = new MySelfService(context);
		}
		return service;
	}
	/**
	 * 修改用户信息
	 *
	 * @param callBack
	 */
	public void changeUserInfo(String avatar,String nickname,String realname,String person_signature,String service_qrcode,String wx_number, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Each field is sent only if non-empty, so an empty argument leaves that field out of the
		// update; with all six empty, an empty map is sent.
		if (!TextUtils.isEmpty(avatar)) {
			params.put("avatar", avatar);
		}
		if (!TextUtils.isEmpty(nickname)) {
			params.put("nickname", nickname);
		}
		if (!TextUtils.isEmpty(realname)) {
			params.put("realname", realname);
		}
		if (!TextUtils.isEmpty(person_signature)) {
			params.put("person_signature", person_signature);
		}
		if (!TextUtils.isEmpty(service_qrcode)) {
			params.put("service_qrcode", service_qrcode);
		}
		if (!TextUtils.isEmpty(wx_number)) {
			params.put("wx_number", wx_number);
		}

		callAsToken(Url.getInstance().UPDATE_NICK, params, callBack);
	}

	/**
	 * 修改手机号：原手机号、新手机号和发到新手机号的验证码
	 */
	public void changeMobile(String old_mobile, String mobile, String sms_code, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("old_mobile", old_mobile);
		params.put("mobile", mobile);
		params.put("sms_code", sms_code);
		callAsToken(Url.getInstance().CHANGE_MOBILE, params, callBack);
	}

	/**
	 * 卡密兑换
	 */
	public void exchangeKami(String kami, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("kami", kami);
		callAsToken(Url.getInstance().KAMI_EXCHANGE, params, callBack);
	}

	/**
	 * 兑换记录
	 */
	public void getExchangeRecord(ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		callAsToken(Url.getInstance().KAMI_EXCHANGE_LIST, params, callBack);
	}

	/**
	 * 获取收益信息
	 *
	 * @param callBack
	 */
	public void getMyShouyiInfo(int order_type, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_type", String.valueOf(order_type));

	// Sent only when a TOKEN is stored; with none, the method returns and the callback is never
	// called.
	if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
		callAsToken(Url.getInstance().TOTAL_INCOME, params, callBack);
	}

	/**
	 * 获取用户信息（需登录）
	 *
	 * @param callBack
	 */
	public void getUser_usernewInfo(ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();

	// Same TOKEN guard: when logged out, no request is made and the callback stays silent.
	if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
		callAsToken(Url.getInstance().USER_USERNEW, params, callBack);
	}

	/**
	 * 获取我的收益
	 *
	 * type
	 * 1天
	 * 2本月
	 * @param callBack
	 *
	 */
	public void getMyProfitInfo(String type, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);

		// Same TOKEN guard as above; type is passed through unchanged.
		if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
			callAsToken(Url.getInstance().MY_PROFIT, params, callBack);
	}

	/**
	 * 每日 每月我的预估
	 * 
	 * @param callBack
	 * 
	 */
	public void getMyProfitDialyMonthlyInfo(String type,String date,String types, ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("date", date);
		params.put("types", types); //  已付款 之前需要传，否则不传

	if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
		callAsToken(Url.getInstance().MY_PROFIT_DAILY_MONTHLY, params, callBack);
	}

	/**
	 * 绑定 / 解绑微信
	 * 
	 * @param callBack
	 */
	public void requestBindUnbindWx(String code,String type,ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("code", code);
		params.put("type", type);

	// Requires a stored TOKEN; code and type go to the server as given.
	if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
		callAsToken(Url.getInstance().MY_BIND_UNBIND_WX, params, callBack);
	}

	/**
	 *  明细列表
	 */
	public void user_income_detail(String year,String month, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("year", year);
		params.put("month", month);

		// Same TOKEN guard; year and month are sent as given, even when empty.
		if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""))))
			callAsToken(Url.getInstance().USER_INCOME_DETAIL, params, callBack);
	}
	/**
	 * 提现信息
	 * 
	 * @param callBack
	 */
	public void getWithDrawInfo(int type, ServiceCallBack callBack){
		// With a TOKEN stored, type 0 sends an empty map to WITHDRAW_TASK, type 1 sends type=1 to
		// WITHDRAW, and any other value sends nothing and never calls back.
		if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
			HashMap<String, String> params = new HashMap<String, String>();
			if(type==0)
				callAsToken(Url.getInstance().WITHDRAW_TASK, params, callBack);
			else if(type==1) {
				params.put("type", String.valueOf(type));
				callAsToken(Url.getInstance().WITHDRAW, params, callBack);
			}
		}
	}
	/**
	 * 积分宝 转 支付宝
	 * 
	 * @param callBack
	 */
	public void alipayJiFenBao(int credit, String type, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		// type is always save here, and the caller's type travels as withdrawType; this is the
		// same WITHDRAW_TASK endpoint that getWithDrawInfo(0) calls with no parameters.
		params.put("type", "save");
		params.put("credit", String.valueOf(credit));
		params.put("withdrawType", type);
		callAsToken(Url.getInstance().WITHDRAW_TASK, params, callBack);
	}
	/**
	 * 现金转 支付宝
	 * 
	 * @param callBack
	 */
	public void alipayCash(String money,String type,boolean isLaxin,ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("money", money);
		params.put("type", type);
		// types=laxin_balance is added only when isLaxin is true, otherwise that key is absent;
		// this is the same WITHDRAW endpoint getWithDrawInfo(1) uses.
		if(isLaxin)
			params.put("types", "laxin_balance");

		callAsToken(Url.getInstance().WITHDRAW, params, callBack);
	}
	/**
	 * 体现账户 转赚宝
	 * 
	 * @param callBack
	 */
	public void withdrawListTask_jfb(int page, int type, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		params.put("type", String.valueOf(type));
		callAsToken(Url.getInstance().WITHDRAW_LIST_TASK, params, callBack);
	}

	/**
	 *  提现明细
	 */
	public void withdrawList_userMoney(int page, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));
		callAsToken(Url.getInstance().USER_WITHDRAW_LIST, params, callBack);
	}

	/**
	 *  返利列表（page 不再传给接口）
	 */
	public void userRebateInfo(int page, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		callAsToken(Url.getInstance().USER_REBATE, params, callBack);
	}
	/**
	 * 我的粉丝
	 * 
	 * @param callBack
	 */
	public void userTeamInfo(int page,int type,String nickname, ServiceCallBack callBack){
		// userTeamInfo has four overloads: this one and the six-argument form go to USER_TEAM with
		// different keys, while the String and int forms go to USER_FANS_DETAIL with fansId or
		// uid.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", String.valueOf(type)); //0 二级 1.一级
		params.put("page", String.valueOf(page));
		// String.valueOf sends a null nickname as the text null instead of leaving the key out.
		params.put("nickname", String.valueOf(nickname));
		callAsToken(Url.getInstance().USER_TEAM, params, callBack);
	}
	/**
	 * 我的粉丝->达人详情
	 * 
	 * @param callBack
	 */
	public void userTeamInfo(String fansId, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("fansId", String.valueOf(fansId));
		callAsToken(Url.getInstance().USER_FANS_DETAIL, params, callBack);
	}
	/**
	 * 我的粉丝
	 * 
	 * @param callBack
	 */
	public void userTeamInfo(String tab, int page, String filter,String sort,String direction,String keyword, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tab", tab);
		params.put("page", String.valueOf(page));
		params.put("filter", filter);
		params.put("sort", sort);
		params.put("direction", direction);
		params.put("keyword", keyword);
		callAsToken(Url.getInstance().USER_TEAM, params, callBack);
	}
	/**
	 * 我的粉丝->达人详情
	 * 
	 * @param callBack
	 */
	public void userTeamInfo(int uid, ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", String.valueOf(uid));
		callAsToken(Url.getInstance().USER_FANS_DETAIL, params, callBack);
	}
	/**
	 *  订单查询列表
	 * 
	 * @param type 1 全部 2淘宝 3天猫 4 京东
	 * @param order_type 不传给接口
	 * @param order_status 1订单付款  2订单结算
	 * @param trade_id 订单号 搜索订单时使用
	 * @param time 搜索类
	 */
	public void userOrderInfo(int page,int type,int order_type,String order_status,String trade_id,String time,ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", String.valueOf(type));
		params.put("page", String.valueOf(page));
		params.put("order_status", String.valueOf(order_status));
		// version=1 is sent on every call, and trade_id and time only when non-empty; for example
		// page 1, type 2, status 1 with no search sends type=2, page=1, order_status=1 and
		// version=1.
		params.put("version", "1");
		if(!TextUtils.isEmpty(trade_id))
		params.put("trade_id", String.valueOf(trade_id));
		if(!TextUtils.isEmpty(time))
		params.put("time", String.valueOf(time));

		callAsToken(Url.getInstance().ORDER_LIST, params, callBack);
	}
	
	/**
	 * 绑定支付宝
	 *  
	 */
	public void bind_info_zfb(String realname,String alipayid,String smsCode,ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("realname", realname);
		params.put("alipayid", alipayid);
		params.put("smsCode", smsCode);
		callAsToken(Url.getInstance().BIND_INFO_ZFB, params, callBack);
	}
	
	/**
	 * 获取隐私政策
	 */
	public void getSecret(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		call(Url.getInstance().USER_SECRET, params, callBack);
	}
	
	/**
	 * 获取用户协议
	 */
	public void getAgreement(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		call(Url.getInstance().USER_GET_USER_AGREEMENT, params, callBack);
	}
	
	/**
	 * 获取隐私设置
	 */
	public void getPrivacySettings(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		// Reading the settings sends an empty map to the same endpoint that setPrivacySettings
		// uses to change them.
		callAsToken(Url.getInstance().USER_PRIVACY_UPDATE, params, callBack);
	}
	/**
	 * 修改隐私设置
	 */
	public void setPrivacySettings(String type,boolean isShow,ServiceCallBack callBack){
		String typeResult;
		// Any type other than user, null included, selects if_show_order; for example (user,
		// false) sends if_show_user=0 and (order, true) sends if_show_order=1.
		if("user".equals(type)){
			typeResult="if_show_user";
		}else{
			typeResult="if_show_order";
		}
		String value;
		if(isShow){
			value="1";
		}else{
			value="0";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(typeResult, value);
		callAsToken(Url.getInstance().USER_PRIVACY_UPDATE, params, callBack);
	}
	/***
	 * 我的足迹
	 *
	 */
	public void getMyFoodInfo(String status, String page ,ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("status",status);
		params.put("page",page);
		callAsToken(Url.getInstance().MYFOOD_URL, params, callBack);

	}
	/***
	 * 我的收藏删除
	 */
	public void delete_collection(String id,ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id",id);
		callAsToken(Url.getInstance().USER_DELETE_COLLECTION, params, callBack);
	}
	/***
	 * 邀请好友
	 * @param callBack
	 */
	public void getInvitationInfo(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		callAsToken(Url.getInstance().INVITATION_POSTER_URL, params, callBack);
	}
	/***
	 * 邀请海报
	 * @param callBack
     */
	public void postInvitationData(ServiceCallBack callBack){
		HashMap<String, String> params = new HashMap<String, String>();
		callAsToken(Url.getInstance().INVITE_POSTER_PRE, params, callBack);
	}
	/***
	 * 达人 升级 商务合作 代理商人 申请
	 */
	public void getUpgrade_agentinfo(String id,String upgrade_type,String type,String terms ,ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("upgrade_type",upgrade_type);
		params.put("type",type);
		// terms is optional and is omitted when empty; the other three values are always sent.
		if(!TextUtils.isEmpty(terms))
			params.put("terms",terms);

		callAsToken(Url.getInstance().UPGRADE_AGENT, params, callBack);
	}
	/***
	 * 联系客服
	 */
	public void user_service_qrcode(ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();

		callAsToken(Url.getInstance().USER_SERVICE_QRCODE, params, callBack);
	}
	/***
	 * 获取我的订单页面
	 */
	public void getorderPageInfo(ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();

		// Uses callGetAsToken with no parameters, whereas user_see_order reaches the same
		// USER_SEE_ORDER endpoint through callAsToken with an optional orderId.
		callGetAsToken(Url.getInstance().USER_SEE_ORDER, params, callBack);
	}
	/***
	 * 我的订单
	 */
	public void user_see_order(String orderId,ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		// orderId is sent only if non-empty, so an empty id makes a request with no parameters.
		if(!TextUtils.isEmpty(orderId))
		params.put("orderId", orderId);

		callAsToken(Url.getInstance().USER_SEE_ORDER, params, callBack);
	}
	/***
	 * 查询订单
	 */
	public void user_search_order(String orderId,ServiceCallBack callBack) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Same optional orderId rule, but against the USER_SEARCH_ORDER endpoint.
		if(!TextUtils.isEmpty(orderId))
		params.put("orderId", orderId);

		callAsToken(Url.getInstance().USER_SEARCH_ORDER, params, callBack);
	}
}
