/*
 * Holds the server's base address and every API address built from it as final strings. init reads
 * the base from a string resource and builds the single instance that getInstance returns.
 * Addresses are fixed when the instance is built, so they reflect the base as of the last init
 * call.
 */
package com.by.yuquan.base;

import android.content.Context;

import com.by.yuquan.app.R;

/**
 * 服务器地址。BASEURL 来自设置 R.string.base_url，由 AppApplication 启动时 init。
 */
public class Url {

    /**
     * Null until init has run, so getInstance returns null before then.
     */
    private static Url url;
    /**
     * Must be set before new Url() runs, because the instance fields below copy it during
     * construction; init therefore assigns it first.
     */
    private static String base;

    public static void init(Context context) {
        base = context.getString(R.string.base_url);
        // A second init replaces the instance; callers still holding the old one keep the old
        // addresses.
        url = new Url();
    }

    public static Url getInstance() {
        return url;
    }

    /**
     * Instance field initializers run in declaration order, and the compiler rejects a field above
     * this line that uses BASEURL by its simple name, so this declaration must stay first.
     */
    public final String BASEURL = base;
    /**
     * With base_url set to some address B, this is B + "/html"; a trailing slash in B would
     * produce a double slash at the joint.
     */
    public final String BASE_HTML_URL = BASEURL + "/html";
    /**
     * Only scheme text; it does not depend on BASEURL.
     */
    public final String HTTP = "http:";

    /**
     * Each address below is BASEURL, then /api/, then a lowercase path; most constant names are
     * the path in upper case, and a few use mixed case, such as Brand_All for /api/brand_all.
     */
    public final String ANNOUNCEMENT = BASEURL + "/api/announcement";
    public final String APP_DESIGN = BASEURL + "/api/app_design";
    public final String BIND_INFO_ZFB = BASEURL + "/api/bind_info_zfb";
    public final String Brand_All = BASEURL + "/api/brand_all";
    public final String Brand_HAO = BASEURL + "/api/brand_hao";
    public final String Brand_MAIN = BASEURL + "/api/brand_main";
    public final String CATEGORY = BASEURL + "/api/category";
    public final String CHANGE_MOBILE = BASEURL + "/api/change_mobile";
    public final String CHANNEL = BASEURL + "/api/channel";
    public final String COLLECTION = BASEURL + "/api/collection";
    public final String ENTER_GUIDE_PAGE = BASEURL + "/api/enter_guide_page";
    public final String ENTER_WELCOME_PAGE = BASEURL + "/api/enter_welcome_page";
    public final String GET_CONFIG = BASEURL + "/api/get_config";
    /**
     * For example, base B gives GOODS = B + "/api/goods" and GOODS_ITEM = B + "/api/goods_item";
     * editing one path changes only that constant.
     */
    public final String GOODS = BASEURL + "/api/goods";
    public final String GOODS_ITEM = BASEURL + "/api/goods_item";
    public final String GOODS_JD_DETAIL = BASEURL + "/api/goods_jd_detail";
    public final String GOODS_JD_NEW_DETAIL = BASEURL + "/api/goods_jd_new_detail";
    public final String GOODS_JD_SHOPNAME = BASEURL + "/api/goods_jd_shopname";
    public final String GOODS_NEW = BASEURL + "/api/goods_new";
    public final String GOODS_PDD_DETAIL = BASEURL + "/api/goods_pdd_detail";
    public final String GOODS_TB_DETAIL = BASEURL + "/api/goods_tb_detail";
    public final String GOODS_TB_DETALL_NEW = BASEURL + "/api/goods_tb_detall_new";
    public final String GUESS_LIKE = BASEURL + "/api/guess_like";
    public final String HAO_KEYWORD_ITEMS = BASEURL + "/api/hao_keyword_items";
    public final String HOME_BOBAO_LIST = BASEURL + "/api/home_bobao_list";
    public final String HOME_RECOMMENDLIST = BASEURL + "/api/home_recommendlist";
    public final String HOME_SEARCH_GUIDE = BASEURL + "/api/home_search_guide";
    public final String HOME_SLIDES = BASEURL + "/api/home_slides";
    public final String INVITATION_POSTER_URL = BASEURL + "/api/invitation_poster_url";
    public final String INVITE_POSTER_PRE = BASEURL + "/api/invite_poster_pre";
    public final String JD_PROMOTION_URL = BASEURL + "/api/jd_promotion_url";
    public final String KAMI_EXCHANGE = BASEURL + "/api/kami_exchange";
    public final String KAMI_EXCHANGE_LIST = BASEURL + "/api/kami_exchange_list";
    public final String MATERIAL_CATE = BASEURL + "/api/material_cate";
    public final String MATERIAL_DATA = BASEURL + "/api/material_data";
    public final String MATERIAL_DETAIL = BASEURL + "/api/material_detail";
    public final String MYFOOD_URL = BASEURL + "/api/myfood_url";
    public final String MY_BIND_UNBIND_WX = BASEURL + "/api/my_bind_unbind_wx";
    public final String MY_PROFIT = BASEURL + "/api/my_profit";
    public final String MY_PROFIT_DAILY_MONTHLY = BASEURL + "/api/my_profit_daily_monthly";
    public final String OPGOODS_OPTIONAL_GOODS = BASEURL + "/api/opgoods_optional_goods";
    public final String ORDER_LIST = BASEURL + "/api/order_list";
    /**
     * These are instance fields, so code that reads them needs the instance from getInstance
     * rather than a static reference.
     */
    public final String PHONE_LOGIN = BASEURL + "/api/phone_login";
    public final String RANKING_LIST = BASEURL + "/api/ranking_list";
    public final String REGISTER = BASEURL + "/api/register";
    public final String RESETPWD = BASEURL + "/api/resetpwd";
    public final String SEARCH_HOT = BASEURL + "/api/search_hot";
    public final String SEARCH_ISYOUHUIQUAN = BASEURL + "/api/search_isyouhuiquan";
    public final String SEARCH_JD = BASEURL + "/api/search_jd";
    public final String SEARCH_PDD = BASEURL + "/api/search_pdd";
    public final String SEARCH_TAOBAO = BASEURL + "/api/search_taobao";
    public final String SEARCH_TAOBAO_QUANWANG = BASEURL + "/api/search_taobao_quanwang";
    public final String SEARCH_TAOBAO_ZHANNEI = BASEURL + "/api/search_taobao_zhannei";
    public final String SHARE_IAMGE = BASEURL + "/api/share_iamge";
    public final String TAOBAO_ACTIVITY = BASEURL + "/api/taobao_activity";
    public final String TAOBAO_GUESS_LIKE = BASEURL + "/api/taobao_guess_like";
    public final String TASK_COLLECTION = BASEURL + "/api/task_collection";
    public final String TB_AUTH_STATUS = BASEURL + "/api/tb_auth_status";
    public final String TB_SHOP_CAR = BASEURL + "/api/tb_shop_car";
    public final String TOTAL_INCOME = BASEURL + "/api/total_income";
    public final String UPDATEAPP = BASEURL + "/api/updateapp";
    public final String UPDATE_NICK = BASEURL + "/api/update_nick";
    public final String UPGRADE_AGENT = BASEURL + "/api/upgrade_agent";
    public final String USER_APPLINGQUAN = BASEURL + "/api/user_applingquan";
    public final String USER_DELETE_COLLECTION = BASEURL + "/api/user_delete_collection";
    public final String USER_FANS_DETAIL = BASEURL + "/api/user_fans_detail";
    public final String USER_GET_USER_AGREEMENT = BASEURL + "/api/user_get_user_agreement";
    public final String USER_INCOME_DETAIL = BASEURL + "/api/user_income_detail";
    public final String USER_INFO = BASEURL + "/api/user_info";
    public final String USER_PRIVACY_UPDATE = BASEURL + "/api/user_privacy_update";
    public final String USER_REBATE = BASEURL + "/api/user_rebate";
    public final String USER_SEARCH_ORDER = BASEURL + "/api/user_search_order";
    public final String USER_SECRET = BASEURL + "/api/user_secret";
    public final String USER_SEE_ORDER = BASEURL + "/api/user_see_order";
    public final String USER_SERVICE_QRCODE = BASEURL + "/api/user_service_qrcode";
    public final String USER_TEAM = BASEURL + "/api/user_team";
    public final String USER_USERNEW = BASEURL + "/api/user_usernew";
    public final String USER_WITHDRAW_LIST = BASEURL + "/api/user_withdraw_list";
    public final String VERIFYCODE = BASEURL + "/api/verifycode";
    public final String WE_LOGIN = BASEURL + "/api/we_login";
    public final String WITHDRAW = BASEURL + "/api/withdraw";
    public final String WITHDRAW_LIST_TASK = BASEURL + "/api/withdraw_list_task";
    /**
     * A new endpoint goes below BASEURL in the same form, so it is computed from the base when the
     * instance is built.
     */
    public final String WITHDRAW_TASK = BASEURL + "/api/withdraw_task";
}
