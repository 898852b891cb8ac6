/*
 * Builds request parameters for goods lists, searches, product details, share images, collections
 * and related endpoints, and hands them to request helpers inherited from BaseServiceImp. Most
 * methods read the stored TOKEN preference and use the token variant of a helper when it is
 * non-empty, and the plain variant otherwise. A few send only when a token exists, and a few
 * always use the token variant. Results reach the caller through ServiceCallBack. getTb_PlDataInfo
 * is the exception: it parses an OkHttp response itself. getShareIamge also differs, downloading a
 * bitmap on its own thread for a LoadImageCallBack. One instance is created lazily and shared.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodService extends BaseServiceImp {

    /**
     * Shared instance, set by the first getInstance call. Later calls return it without looking at
     * their Context.
     */
    private static GoodService goodservice;

    private GoodService(Context context) {
        super(context);
    }

    public static GoodService getInstance(Context context) {
        if (goodservice == null) {
            goodservice = new GoodService(context);
        }
        return goodservice;
    }

    /**
     * 获取商品类别方法
     */
    public void getGoodChannel(String type, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("type", type);
        // The channel request always goes through the plain call helper, whatever token is stored.
        call(Url.getInstance().CHANNEL, params, callBack);
    }

    /**
     * 获取商品类别方法
     */
    public void getGoodCategory(String cid, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // The cid is put as given, even when empty. The list methods further down drop an empty
        // cid instead.
        params.put("cid", cid);
        call(Url.getInstance().CATEGORY, params, callBack);
    }

    public void getSearchHot(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        call(Url.getInstance().SEARCH_HOT, params, callBack);
    }

    /**
     * 获取商品列表 带分页
     */
    public void getGoodsList(int page, String type, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("type", type);
        // The page number is sent as text, so page 2 becomes "2".
        params.put("page", String.valueOf(page));
        // The TOKEN preference, read with an empty default, picks the helper. An empty value means
        // call and anything else means callAsToken. Most methods below repeat this check.
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().GOODS, params, callBack);
        } else {
            callAsToken(Url.getInstance().GOODS, params, callBack);
        }
    }


    /**
     * 首页推荐接口
     */
    public void getHomeRecommendList(int page, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().HOME_RECOMMENDLIST, params, callBack);
        } else {
            callAsToken(Url.getInstance().HOME_RECOMMENDLIST, params, callBack);
        }
    }

    public void getTaobao_guess_like(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("os", "android");
        // The imei key is added only when AppUtils returns a non-empty value, so devices without
        // one send only os. getIMEI is called twice, once for the check and once for the value.
        if (!TextUtils.isEmpty(AppUtils.getIMEI(context)))
            params.put("imei", AppUtils.getIMEI(context));
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().TAOBAO_GUESS_LIKE, params, callBack);
        } else {
            callAsToken(Url.getInstance().TAOBAO_GUESS_LIKE, params, callBack);
        }
    }

    public void getTaobaoActivity(String id, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("id", id);
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().TAOBAO_ACTIVITY, params, callBack);
        } else {
            callAsToken(Url.getInstance().TAOBAO_ACTIVITY, params, callBack);
        }
    }

    /**
     * 获取秒杀商品列表
     */
    public void getMiaoshaGoodsList(String hour_type, String page, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("hour_type", hour_type);
        // The page arrives as a String here and is sent unchanged, unlike the int page of the
        // other list methods.
        params.put("page", page);
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().GOODS_NEW, params, callBack);
        } else {
            callAsToken(Url.getInstance().GOODS_NEW, params, callBack);
        }
    }


    /**
     * @param page     页码
     * @param cid      分类ID
     * @param sort     排序参数
     * @param callBack
     * @Method 获取大分类商品列表
     */
    public void getGoodsList(int page, String cid, int sort, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // The cid is dropped when empty, but sort is always sent. For example, sort 0 is sent as
        // "0".
        if (!TextUtils.isEmpty(cid)) params.put("cid", cid);
        params.put("page", String.valueOf(page));
        params.put("sort", String.valueOf(sort));
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().GOODS, params, callBack);
        } else {
            callAsToken(Url.getInstance().GOODS, params, callBack);
        }

    }

    public void getHao_keyword_items(int page, String keyword, String cid, String sort, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Each filter is added only when non-empty, so a plain keyword search sends just page and
        // keyword. String.valueOf on sort leaves the String as it is.
        if (!TextUtils.isEmpty(cid)) params.put("cid", cid);
        if (!TextUtils.isEmpty(sort)) params.put("sort", String.valueOf(sort));
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().HAO_KEYWORD_ITEMS, params, callBack);
        } else {
            callAsToken(Url.getInstance().HAO_KEYWORD_ITEMS, params, callBack);
        }

    }

    /**
     * @param type     分类
     */
    public void getGoodsList(int page, String cid, String sort, String type, String keyword, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Every filter, type included, is optional here. An all-empty call therefore asks GOODS
        // for the page alone.
        if (!TextUtils.isEmpty(cid)) params.put("cid", cid);
        if (!TextUtils.isEmpty(sort)) params.put("sort", String.valueOf(sort));
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        if (!TextUtils.isEmpty(type)) params.put("type", String.valueOf(type));

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().GOODS, params, callBack);
        } else {
            callAsToken(Url.getInstance().GOODS, params, callBack);
        }

    }

    public void searchGoods(int type, int page, String sort, String cid, String keyword, String isCoupon, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);

        if(!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);

        // The isCoupon value sent comes from the stored showyouhuiquan flag, not from the caller.
        // True sends "1", while false or an absent flag sends "0".
        boolean ishowyouhuiquan =(boolean) SharedPreferencesUtils.get(context, "showyouhuiquan", false);

        if (ishowyouhuiquan) {
            params.put("isCoupon", String.valueOf(1));
        } else {
            params.put("isCoupon", String.valueOf(0));
        }

        if (!TextUtils.isEmpty(cid)) params.put("cid", cid);

        String token;
        // The type picks the search endpoint: 1 means Taobao, 2 means JD and 3 means PDD. The
        // token check inside each case decides between call and callAsToken.
        switch (type) {
            case 1:
                token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

                if (TextUtils.isEmpty(token)) {
                    call(Url.getInstance().SEARCH_TAOBAO, params, callBack);
                } else {
                    callAsToken(Url.getInstance().SEARCH_TAOBAO, params, callBack);
                }

                break;
            case 2:

                token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

                if (TextUtils.isEmpty(token)) {
                    call(Url.getInstance().SEARCH_JD, params, callBack);
                } else {
                    callAsToken(Url.getInstance().SEARCH_JD, params, callBack);
                }

                break;
            case 3:

                token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

                if (TextUtils.isEmpty(token)) {
                    call(Url.getInstance().SEARCH_PDD, params, callBack);
                } else {
                    callAsToken(Url.getInstance().SEARCH_PDD, params, callBack);
                }

                break;
            // Any other type, such as 0 or 4, falls back to the Taobao search endpoint.
            default:
                token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

                if (TextUtils.isEmpty(token)) {
                    call(Url.getInstance().SEARCH_TAOBAO, params, callBack);
                } else {
                    callAsToken(Url.getInstance().SEARCH_TAOBAO, params, callBack);
                }
                break;
        }
    }

    public void getTaobaoDataForm_znOrqw(boolean isZn, int page, String keyword, int sort, String price_min, String price_max, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Keyword and both price bounds are always sent, passed through String.valueOf without any
        // empty check.
        params.put("keyword", String.valueOf(keyword));
        params.put("sort", String.valueOf(sort));
        params.put("price_min", String.valueOf(price_min));
        params.put("price_max", String.valueOf(price_max));
        boolean ishowyouhuiquan =(boolean) SharedPreferencesUtils.get(context, "showyouhuiquan", false);
        if (ishowyouhuiquan) {
            params.put("isCoupon", String.valueOf(1));
        } else {
            params.put("isCoupon", String.valueOf(0));
        }
        // A true isZn sends to SEARCH_TAOBAO_QUANWANG and a false one to SEARCH_TAOBAO_ZHANNEI.
        // Both branches apply the same token rule.
        if (isZn) {

            String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

            if (TextUtils.isEmpty(token)) {
                call(Url.getInstance().SEARCH_TAOBAO_QUANWANG, params, callBack);
            } else {
                callAsToken(Url.getInstance().SEARCH_TAOBAO_QUANWANG, params, callBack);
            }

        } else {
            String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));


            if (TextUtils.isEmpty(token)) {
                call(Url.getInstance().SEARCH_TAOBAO_ZHANNEI, params, callBack);
            } else {
                callAsToken(Url.getInstance().SEARCH_TAOBAO_ZHANNEI, params, callBack);
            }

        }

    }

    /**
     * @param page     页码
     * @param type     精选类别
     * @param sort     排序参数
     * @param callBack
     * @Method 获取精选商品列表(商品精选)
     */
    public void getZixuanGoodsList(int page, String type, String sort, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The type and sort are always sent, each passed through String.valueOf. This list uses
        // the same GOODS endpoint as the getGoodsList overloads.
        params.put("type", String.valueOf(type));
        params.put("sort", String.valueOf(sort));

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));


        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().GOODS, params, callBack);
        } else {
            callAsToken(Url.getInstance().GOODS, params, callBack);
        }


    }

    /**
     * @param id       商品id
     * @param callBack
     * @Method 根据商品id获取商品信息
     */
    public void getGoodsInfoFromId(String id, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("item_id", id);
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            call(Url.getInstance().GOODS_ITEM, params, callBack);
        } else {
            callAsToken(Url.getInstance().GOODS_ITEM, params, callBack);
        }

    }

    public void getTb_PlDataInfo(String url, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // The caller's full URL is fetched with HttpUitl.get and an empty parameter map, bypassing
        // the service helpers. This callback therefore decides success and failure itself.
        HttpUitl.get(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reaches the caller as fail with an empty map.
                callBack.fail(new HashMap<>());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body can be read only once, so it is kept in a local String for both the
                // length check and the slice.
                String body = response.body().string();

                // strip the callback wrapper around the JSON payload; a body too short to hold it fails
                if (body.length() < 12) {
                    callBack.fail(new HashMap<>());
                    return;
                }
                // The slice drops the first 11 characters and the last one. A 20-character body
                // yields the 8 characters at positions 11 to 18, and a 12-character body yields an
                // empty string.
                String json = body.substring(11, body.length() - 1);
                // The parsed JSON object is cast to a HashMap and handed to success unchanged.
                HashMap<String, Object> map = (HashMap) JsonUtils.stringToJsonObject(json);
                callBack.success(map);
            }
        });

    }

    /**
     * @param id       商品id
     * @param callBack
     * @Method 获取淘宝商品详情
     */
    public void getGoodsDetailFromId(String id, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("item_id", id);
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            // The NoToast variants of the helpers are used for this detail request, in both the
            // token and the tokenless branch.
            callNoToast(Url.getInstance().GOODS_TB_DETAIL, params, callBack);
        } else {
            callAsTokenNoToast(Url.getInstance().GOODS_TB_DETAIL, params, callBack);
        }

    }

    /**
     * @Method 获取链接的信息
     */
    public void getInfoFromUrlToString(String url, ServiceCallBack callBack) {
        // The URL is passed whole to callGetAllToString, with no parameters and no token check.
        callGetAllToString(url, callBack);
    }


    /**
     * @param item_id  商品id
     * @param callBack
     * @Method 获取淘宝商品详情
     */
    public void getTaobaoGoodsDetailUrlInfo(String item_id, String shopname, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("item_id", item_id);
        params.put("shopname", shopname);

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            // Shop name and item id are both sent as given, and the same NoToast token rule
            // applies.
            callNoToast(Url.getInstance().GOODS_TB_DETALL_NEW, params, callBack);
        } else {
            callAsTokenNoToast(Url.getInstance().GOODS_TB_DETALL_NEW, params, callBack);
        }

    }

    /**
     * @param item_id  商品id
     * @param callBack
     * @Method 获取京东商品详情
     */
    public void getGoods_jd_DetailFromId(String item_id, ServiceCallBack callBack) {
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

        HashMap params = new HashMap<>();
        params.put("item_id", item_id);

        if (TextUtils.isEmpty(token)) {
            callNoToast(Url.getInstance().GOODS_JD_DETAIL, params, callBack);
        } else {
            callAsTokenNoToast(Url.getInstance().GOODS_JD_DETAIL, params, callBack);
        }

    }

    /**
     * @param item_id  商品id
     * @param callBack
     * @Method 获取京东商品详情
     */
    public void getGoods_jd_new_DetailFromId(String item_id, ServiceCallBack callBack) {

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        // Both branches build the same single-key map and differ only in which helper they call.
        if (TextUtils.isEmpty(token)) {
            HashMap params = new HashMap<>();
            params.put("item_id", item_id);
            callNoToast(Url.getInstance().GOODS_JD_NEW_DETAIL, params, callBack);
        } else {
            HashMap params = new HashMap<>();
            params.put("item_id", item_id);
            callAsTokenNoToast(Url.getInstance().GOODS_JD_NEW_DETAIL, params, callBack);
        }

    }

    public void getmaterial_detail(String from_id, String goods_id, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("from_id", from_id);
        params.put("goods_id", goods_id);
        // The token variant is used even when no token is stored. No TOKEN check is made here.
        callAsToken(Url.getInstance().MATERIAL_DETAIL, params, callBack);
    }

    public void getJdUri(String item_id, String coupon_url, ServiceCallBack callBack) {

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        // Without a stored token nothing is sent, and callBack is never called.
        if (!TextUtils.isEmpty(token)) {
            HashMap params = new HashMap<>();
            params.put("item_id", item_id);
            // The coupon_url key is included only when a coupon link is given.
            if (!TextUtils.isEmpty(coupon_url)) params.put("coupon_url", coupon_url);
            callAsToken(Url.getInstance().JD_PROMOTION_URL, params, callBack);
        }


    }

    /**
     * 拼多多商品详情
     *
     * @param item_id
     * @param callBack
     */
    public void getGoods_pdd_DetailFromId(String item_id, ServiceCallBack callBack) {

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        // The test is written the other way round from the methods above, but the outcome is the
        // same: a token selects callAsTokenNoToast and no token selects callNoToast.
        if (!TextUtils.isEmpty(token)) {
            HashMap params = new HashMap<>();
            params.put("item_id", item_id);
            callAsTokenNoToast(Url.getInstance().GOODS_PDD_DETAIL, params, callBack);
        } else {
            HashMap params = new HashMap<>();
            params.put("item_id", item_id);
            callNoToast(Url.getInstance().GOODS_PDD_DETAIL, params, callBack);
        }

    }

    public void get_jd_ShopNameFromId(String item_id, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("item_id", item_id);
        // The shop-name lookup always uses the plain call helper.
        call(Url.getInstance().GOODS_JD_SHOPNAME, params, callBack);

    }

    /**
     * @param callBack
     * @Method 获取排行榜
     */
    public void getRankingList(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // The ranking request always uses the token helper, with no parameters.
        callAsToken(Url.getInstance().RANKING_LIST, params, callBack);
    }

    /**
     * 猜你喜欢
     */
    public void getGuessLikeFromId(String id, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("id", id);

        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

        if (TextUtils.isEmpty(token)) {
            // The id is always sent, and the usual token rule picks the helper.
            call(Url.getInstance().GUESS_LIKE, params, callBack);
        } else {
            callAsToken(Url.getInstance().GUESS_LIKE, params, callBack);
        }


    }

    //分享图片
    public void getShareIamge(String num_iid, String item_url, String type,
                              String title, String thumb, String coupon_money,
                              String coupon_price, String origin_price, String uid,
                              final LoadImageCallBack callBack) {
        // The nine values are collected in the map so they can be appended to the URL below as
        // encoded query pairs.
        HashMap params = new HashMap<>();
        params.put("num_iid", num_iid);
        params.put("item_url", item_url);
        params.put("type", type);
        params.put("title", title);
        params.put("thumb", thumb);
        params.put("coupon_money", coupon_money);
        params.put("coupon_price", coupon_price);
        params.put("origin_price", origin_price);
        params.put("uid", uid);

        // The URL is built by hand, each value URL-encoded. The dummy "?1=1" lets every real pair
        // be appended with a leading "&". For example, SHARE_IAMGE with type "2" and uid "7" gives
        // SHARE_IAMGE?1=1&type=2&uid=7&... .
        final StringBuffer getUrl = new StringBuffer(Url.getInstance().SHARE_IAMGE);
        getUrl.append("?1=1");

        // HashMap iteration order decides the order of the pairs, so it is not fixed. Only the
        // pairs present matter, not their sequence in the example above.
        for (Map.Entry<String, String> entry : ((Map<String, String>) params).entrySet()) {

            getUrl.append("&");
            getUrl.append(entry.getKey());
            getUrl.append("=");
            getUrl.append(Uri.encode(entry.getValue()));
        }

        // The full URL is logged, including every encoded value.
        Log.i("HttpUitl", "" + getUrl.toString());

        final String image_url = getUrl.toString();
        // The download blocks, so it runs on a new thread. callBack.callback is invoked on that
        // thread, not the caller's, so code that touches views must switch to the main thread.
        new Thread() {

            @Override
            public void run() {
                super.run();
                URL url = null;
                try {
                    url = new URL(image_url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                InputStream is = null;
                try {
                    is = conn.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // BitmapFactory.decodeStream returns null when the data cannot be decoded, and the
                // callback then receives that null.
                callBack.callback(BitmapFactory.decodeStream(is));
                // The connection is closed only after the callback has returned.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }.start();
    }

    /**
     * Builds the same URL as the asynchronous overload and returns it without any network access,
     * for example so the caller can load the image itself.
     */
    public String getShareIamge(String num_iid, String item_url, String type,
                                String title, String thumb, String coupon_money,
                                String coupon_price, String origin_price, String uid) {
        HashMap params = new HashMap<>();
        params.put("num_iid", num_iid);
        params.put("item_url", item_url);
        params.put("type", type);
        params.put("title", title);
        params.put("thumb", thumb);
        params.put("coupon_money", coupon_money);
        params.put("coupon_price", coupon_price);
        params.put("origin_price", origin_price);
        params.put("uid", uid);

        final StringBuffer getUrl = new StringBuffer(Url.getInstance().SHARE_IAMGE);
        getUrl.append("?1=1");

        for (Map.Entry<String, String> entry : ((Map<String, String>) params).entrySet()) {

            getUrl.append("&");
            getUrl.append(entry.getKey());
            getUrl.append("=");
            getUrl.append(Uri.encode(entry.getValue()));
        }

        return getUrl.toString();
    }


    /**
     * Receives the bitmap from the asynchronous getShareIamge, on the download thread.
     */
    public interface LoadImageCallBack {
        public void callback(Bitmap bt);
    }

    //查看是否授权
    public void getTbAuth(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        // Nothing is sent without a token, and callBack is then never called. With a token, the
        // token is also put into the parameters and the request goes through callGetAsToken.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
            callGetAsToken(Url.getInstance().TB_AUTH_STATUS, params, callBack);
        }

    }

    /**
     * 物品收藏
     */
    public void collection(String origin_id, String commission_rate, String status, String coupon_money,
                           String good_image, String sales_num, String item_url, String coupon_price, String origin_price,
                           String level_commission_money, String commission_money, String title, String type,
                           ServiceCallBack callBack) {
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));

        // A collection request is sent only when a token is stored. Otherwise the method returns
        // without calling callBack.
        if (!TextUtils.isEmpty(token)) {
            HashMap params = new HashMap<>();
            params.put("origin_id", origin_id);
            params.put("status", status);
            params.put("coupon_money", coupon_money);
            params.put("good_image", good_image);
            params.put("sales_num", sales_num);
            params.put("coupon_price", coupon_price);
            params.put("origin_price", origin_price);
            params.put("level_commission_money", level_commission_money);
            params.put("commission_money", commission_money);
            params.put("title", title);
            params.put("type", type);
            params.put("commission_rate", commission_rate);
            // Every field is put as given, empty or not. The map holds one key for each String
            // parameter of this method.
            params.put("item_url", item_url);

            callAsToken(Url.getInstance().COLLECTION, params, callBack);
        }

    }

    public void opgoods_optional_goods(int page, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        String token = String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            // The page is sent as text, and the usual token rule picks the helper.
            call(Url.getInstance().OPGOODS_OPTIONAL_GOODS, params, callBack);
        } else {
            callAsToken(Url.getInstance().OPGOODS_OPTIONAL_GOODS, params, callBack);
        }
    }

    public void tb_shop_car(String shop, String title, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        params.put("shop", shop);
        params.put("title", title);

        // Shop and title are sent with the token helper, whether or not a token is stored.
        callAsToken(Url.getInstance().TB_SHOP_CAR, params, callBack);

    }

    //分享成功回调
    public void shareCallback(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // The share notification sends an empty map to TASK_COLLECTION through the token helper.
        callAsToken(Url.getInstance().TASK_COLLECTION, params, callBack);
    }

}
