/*
 * Wraps the app's configuration, home-slide, material, broadcast, search-guide, coupon-switch and
 * update requests. Each method fills a HashMap of request parameters and passes it, with the
 * endpoint from Url.getInstance(), to a request helper inherited from BaseServiceImp, callBackAll
 * or call. The ServiceCallBack the caller supplies receives the result. One shared instance is
 * created lazily by getInstance.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

public class ConfigService extends BaseServiceImp{

    /**
     * Shared instance, set on the first getInstance call and returned from then on.
     */
    private static ConfigService configService;

    private ConfigService(Context context) {
        super(context);
    }

    public static ConfigService getInstance(Context context) {
        // Only the Context of the first call is used to build the instance. Later calls return the
        // existing instance and ignore their argument.
        if (configService == null) {
            configService = new ConfigService(context);
        }
        return configService;
    }

    /**
     * 获取APP配置方法
     */
    public void getAppConfig(String type,ServiceCallBack callBack) {
        // Besides the caller's type, the request always carries device "1" and the app's version
        // name, which AppUtils reads from the stored context.
        HashMap params = new HashMap<>();
        params.put("type",type);
        params.put("device", "1");
        params.put("version", AppUtils.getVerName(context));
        callBackAll(Url.getInstance().APP_DESIGN, params, callBack);
    }

    public void getConfig(String name,ServiceCallBack callBack) {

        HashMap params = new HashMap<>();
        // The name is put as given, with no empty check, so a null or empty name is still sent
        // under the "name" key.
        params.put("name",name);
        callBackAll(Url.getInstance().GET_CONFIG, params, callBack);
    }

    /**
     * 获取首页轮播方法
     */
    public void getHomeSlides(ServiceCallBack callBack) {
        // The map stays empty, so the slide request carries no parameters of its own.
        HashMap params = new HashMap<>();
        callBackAll(Url.getInstance().HOME_SLIDES, params, callBack);
    }
    /**
     * 素材配置
     */
    public void getMaterialConfig(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // This method and the ones that follow go through call rather than callBackAll, each with
        // an empty parameter map.
        call(Url.getInstance().MATERIAL_CATE, params, callBack);
    }
    /**
     * 热烈播报
     */
    public void getBoBoInfo(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        call(Url.getInstance().HOME_BOBAO_LIST, params, callBack);
    }

    public void get_search_guide_info(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        call(Url.getInstance().HOME_SEARCH_GUIDE, params, callBack);
    }

    public void search_isyouhuiquan(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        call(Url.getInstance().SEARCH_ISYOUHUIQUAN, params, callBack);
    }
    /*更新*/
    public void updateApp(String version, ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        // The device key here is "deviceType", not the "device" key that getAppConfig sends. The
        // version is the caller's string, not one read from AppUtils.
        params.put("deviceType", "1");
        params.put("version", version);
        callBackAll(Url.getInstance().UPDATEAPP, params, callBack);
    }

    public void user_applingquan(ServiceCallBack callBack) {
        HashMap params = new HashMap<>();
        call(Url.getInstance().USER_APPLINGQUAN, params, callBack);
    }
}
