/*
 * Sends HTTP requests through HttpUitl for service subclasses and hands each result to a
 * ServiceCallBack as a map, through success or fail, while one shared Handler carries out the
 * effects the user sees. Each request method first checks connectivity, then issues a GET or POST.
 * In the OkHttp callback it reads the body, usually parses it with JsonUtils, and sorts it by the
 * "code" field. The variants differ in three ways: which codes count as success, what map fail
 * receives, and which of 201 (toast the server message), 400 (network toast) or 403 (clear login
 * data and open the login screen) they post to the handler. The token variants copy the stored
 * token into the static HttpUitl.TOKEN before sending, and call and callAsToken record a start
 * time so they can log how long the request took.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 访问服务器操作实现类
 */
public abstract class BaseServiceImp implements BaseService{
    /**
     * Used for the connectivity check and by the handler for toasts and the login redirect; the
     * handler's 403 branch casts it to BaseActivity.
     */
    public Context context;
    public static final String TAG="LoginService";
    /**
     * Request callbacks post status codes here rather than acting directly, so the toasts and the
     * login activity start run on the handler's thread and not inside the HTTP callback.
     */
    public Handler handler;
    /**
     * Set at the start of call and callAsToken and read when their responses arrive. It is a
     * single field per instance, so a second request started before the first one answers replaces
     * the start time the first one logs against.
     */
    private Long startTime = 0L;

    /**
     * The Handler(Callback) constructor binds the handler to the Looper of the thread running this
     * constructor, so the service is built on a thread that has a Looper, normally the main
     * thread.
     */
    public BaseServiceImp(final Context context){
        this.context=context;
        this.handler= new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.what carries a status picked by the request methods: 200 and 404 do nothing
                // here, 201 toasts the server's msg, 400 shows a fixed network toast and 403 logs
                // the user out.
                switch (msg.what) {
                    case 200://请求成功
                        break;
                    case 201://服务器返回错误信息，提示给用户
                        // A copy: the sender also passes this map to fail(), so clearing it below
                        // leaves the callback's map whole.
                        HashMap<String,Object> map=new HashMap<String,Object>((HashMap<String,Object>) msg.obj);
                        // A missing msg key becomes the text "null", which the check below filters
                        // out along with empty text; a value stored with surrounding double
                        // quotes, such as "abc" in quotes, is shown as abc.
                        String str=String.valueOf(map.get("msg")).replace("\"","");
                        if(!TextUtils.isEmpty(str)&&!"null".equals(str))
                            Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
                        map.clear();
                        map=null;
                        System.gc();
                        break;
                    case 400://网络不可用
                        Toast.makeText(context, "网络异常，请检查网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    case 403:
                        // Clears the stored login values, including the TOKEN key that the token
                        // variants copy into HttpUitl.TOKEN before each request, and then opens
                        // the login selection screen; msg.obj is never read in this branch.
                        SharedPreferencesUtils.remove(context, "TOKEN");
                        SharedPreferencesUtils.remove(context, "USERINFO");
                        SharedPreferencesUtils.remove(context, "USERID");
                        //登录
                        Intent intent=new Intent(context, LoginSelectActivity.class);
                        context.startActivity(intent);
                        BaseActivity activity=(BaseActivity)context;
                        if (activity instanceof MainTabAcitivity) {
                        }
                        break;
                    case 404:
                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback as
                // well.
                return false;
            }
        });

    }
    /**
     * 访问本地服务器获取数据回调数据
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void call(final String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        // Recorded before the connectivity check, so even a request that is never sent resets the
        // shared start time.
        startTime = System.currentTimeMillis();
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
        }else{
            // success and fail are called straight from these OkHttp Callback methods, not through
            // the handler, so they run on whatever thread delivers the OkHttp callback.
            HttpUitl.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The handler ignores 404, so a transport failure shows no toast; fail gets a
                    // map whose code is the Integer 404.
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String  ,Object>   object=new HashMap<>();
                        object.put("code",404);
                        servicecallback.fail(object);
                    }
                    Log.e(TAG,"=============="+url);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Elapsed milliseconds since startTime: a start at 1000 and an arrival at 1350
                    // log time=350.
                    Log.i(TAG, url + "==time=" + (System.currentTimeMillis() - startTime));
                    if(response.isSuccessful()){
                        // OkHttp lets a response body be read only once, so this string is kept
                        // and reused for the result log further down.
                        String json= response.body().string();
                        // An empty body skips parsing and every callback, so the caller is never
                        // told this request finished.
                        if(!TextUtils.isEmpty(json)){
                            try {
                                // The cast expects JsonUtils to return a HashMap; a null or
                                // non-map result throws inside this try and lands in the catch
                                // below.
                                HashMap<String, Object> map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                                // String.valueOf lets the code be matched whether it was parsed as
                                // a number or a string: 0 and "0" both give "0". A missing code
                                // gives "null" and falls through to the last branch.
                                if("0".equals(String.valueOf(map.get("code"))) || "2".equals(String.valueOf(map.get("code")))){
                                    // 成功
                                    if(servicecallback != null){
                                        // success runs inside the try, so an exception thrown by
                                        // the caller's success handler is caught below and
                                        // followed by fail with an empty map; the caller can then
                                        // receive both callbacks.
                                        servicecallback.success(map);
                                        handler.sendEmptyMessage(200);
                                    }
                                }else if("403".equals(String.valueOf(map.get("code")))){
                                    // The same map goes to the handler and to fail; the handler's
                                    // 403 branch does not read it.
                                    Message msg = new Message();
                                    msg.what = 403;
                                    msg.obj =map;
                                    handler.sendMessage(msg);
                                    if(servicecallback != null){
                                        servicecallback.fail(map);
                                    }
                                }else if("1".equals(String.valueOf(map.get("code")))){
                                    // For the announcement URL, a code-1 reply reaches fail as
                                    // null and returns at once, which skips the toast and the
                                    // result log below. Callers of that URL must accept a null
                                    // map.
                                    if (Url.getInstance().ANNOUNCEMENT.equals(url) && servicecallback != null) {
                                        servicecallback.fail(null);
                                        return;
                                    }
                                    // 失败
                                    Message msg = new Message();
                                    msg.what = 201;
                                    msg.obj =map;
                                    handler.sendMessage(msg);
                                    // Only when there is no callback does the announcement URL
                                    // reach this point, and in that case the toast above has
                                    // already been posted.
                                    if (!Url.getInstance().ANNOUNCEMENT.equals(url) && servicecallback != null) {
                                        servicecallback.fail(map);
                                    }
                                }else {
                                    // 失败
                                    Message msg = new Message();
                                    msg.what = 201;
                                    msg.obj =map;
                                    handler.sendMessage(msg);
                                    if(servicecallback != null){
                                        servicecallback.fail(map);
                                    }
                                }
                            } catch (Exception e) {
                                // 失败
                                Log.e(TAG, "---------------json转换异常：" + json);
                                Log.e(TAG, "==============" + url);
                                if(servicecallback != null){
                                    servicecallback.fail(new HashMap<String, Object>());
                                }
                            }
                            Log.i(TAG, url + "请求结果：" + json);
                            json=null;
                            System.gc();
                        }
                    }else{
                        // Non-2xx status: the body is closed without being read, the 404 message
                        // does nothing in the handler, and fail gets an empty map.
                        response.close();
                        handler.sendEmptyMessage(404);
                        if(servicecallback != null){
                            servicecallback.fail(new HashMap<String, Object>());
                        }
                        Log.e(TAG, "==============" + url);
                    }
                }
            });
        }
    }

    /**
     * 访问本地服务器获取数据回调数据，失败时不提示
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void callNoToast(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
        }else{
            HttpUitl.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String  ,Object>   object=new HashMap<>();
                        object.put("code",404);
                        servicecallback.fail(object);
                    }
                    Log.e(TAG,"=============="+url);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful()){
                        String json= response.body().string();
                        if(!TextUtils.isEmpty(json)){
                            try {
                                HashMap<String, Object> map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                                if("0".equals(String.valueOf(map.get("code"))) || "2".equals(String.valueOf(map.get("code")))){
                                    // 成功
                                    if(servicecallback != null){
                                        servicecallback.success(map);
                                        handler.sendEmptyMessage(200);
                                    }
                                }else if("403".equals(String.valueOf(map.get("code")))){
                                    Message msg = new Message();
                                    msg.what = 403;
                                    msg.obj =map;
                                    handler.sendMessage(msg);
                                    servicecallback.fail(map);
                                }else {
                                    // 失败
                                    servicecallback.fail(map);
                                }
                            } catch (Exception e) {
                                // 失败
                                Log.e(TAG, "---------------json转换异常：" + json);
                                Log.e(TAG, "==============" + url);
                                servicecallback.fail(new HashMap<String, Object>());
                            }
                            Log.i(TAG, url + "请求结果：" + json);
                        }
                    }else{
                        response.close();
                        handler.sendEmptyMessage(404);
                        servicecallback.fail(new HashMap<String, Object>());
                        Log.e(TAG, "==============" + url);
                    }
                }
            });
        }
    }

    /**
     * 请求网络数据，不做提示，请求成功时直接回调解析结果
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void requestNetData(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        if(!isNetworkAvalible(context)){
            HashMap<String,Object>   map=new HashMap<String,Object>();
            map.put("code","1");
            if(servicecallback != null){
                servicecallback.fail(map);
            }
        }else{
            HttpUitl.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    HashMap<String,Object>   map=new HashMap<String,Object>();
                    // A String "2" here means a transport failure, while the other methods use an
                    // Integer 404 for the same case.
                    map.put("code","2");
                    if(servicecallback != null){
                        servicecallback.fail(map);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful()){
                        String json= response.body().string();
                        // Any 2xx reply goes to success whatever its code field says. Parsing is
                        // not inside a try, so an exception here leaves onResponse before success
                        // is called.
                        HashMap<String,Object>   map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                        if(servicecallback != null){
                            servicecallback.success(map);
                        }
                        Log.i(TAG, url + "请求结果：" + json);
                    }else{
                        response.close();
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code","1");
                        if(servicecallback != null){
                            servicecallback.fail(map);
                        }
                    }
                }
            });
        }
    }

    /**
     * 访问本地服务器获取数据，请求成功时不判断返回码直接回调
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void callBackAll(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        if(!isNetworkAvalible(context)){
            HashMap<String,Object>   map=new HashMap<String,Object>();
            map.put("code","1");
            servicecallback.fail(map);
        }else{
            HttpUitl.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code",404);
                        servicecallback.fail(map);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check so the failure branch can log it as
                    // well.
                    String json= response.body().string();
                    if(response.isSuccessful()){
                        HashMap<String,Object>   map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                        if(servicecallback != null){
                            servicecallback.success(map);
                            handler.sendEmptyMessage(200);
                        }
                        Log.i(TAG, url + "请求结果：" + json);
                    }else{
                        // Non-2xx: fail gets the String code "1". The handler then receives 200
                        // (when there is a callback) followed by 404, and it ignores both.
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code","1");
                        if(servicecallback != null){
                            servicecallback.fail(map);
                            handler.sendEmptyMessage(200);
                        }
                        handler.sendEmptyMessage(404);
                        Log.e(TAG, "==============" + url + "------" + json);
                    }
                }
            });
        }
    }

    /**
     * 判断网络是否可用
     * @param context
     * @return
     */
    public boolean isNetworkAvalible(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] net_info = connectivity.getAllNetworkInfo();
            if (net_info != null) {
                for (int i = 0; i < net_info.length; i++) {
                    // Each entry is checked in order; for example, a DISCONNECTED mobile entry
                    // followed by a CONNECTED Wi-Fi entry returns true on the second one.
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 访问本地服务器get获取数据回调数据(带token)
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void callGetAsToken(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        // HttpUitl.TOKEN is static, so every service instance shares the value set here. It is
        // updated before the connectivity check, even when no request is sent.
        HttpUitl.TOKEN= String.valueOf(SharedPreferencesUtils.get(context,"TOKEN",""));
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
            if(servicecallback != null){
                HashMap<String,Object>   map=new HashMap<String,Object>();
                map.put("code",400);
                servicecallback.fail(map);
            }
            Log.e(TAG,"=============="+url);
        }else{
            HttpUitl.getastoken(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code",404);
                        servicecallback.fail(map);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read before the status check so the closing log line can print the body for
                    // both outcomes.
                    String json= response.body().string();
                    if(response.isSuccessful()){
                        HashMap<String,Object>   map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                        if("0".equals(String.valueOf(map.get("code")))){
                            // 成功
                            if(servicecallback != null){
                                servicecallback.success(map);
                                handler.sendEmptyMessage(200);
                            }
                        }else if("403".equals(String.valueOf(map.get("code")))){
                            Message msg = new Message();
                            msg.what = 403;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                servicecallback.fail(map);
                            }
                        }else {
                            // 失败
                            Message msg = new Message();
                            msg.what = 201;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                servicecallback.fail(map);
                            }
                        }
                        Log.i(TAG, url + "请求结果：" + json);
                    }else{
                        handler.sendEmptyMessage(404);
                        if(servicecallback != null){
                            HashMap<String,Object>   map=new HashMap<String,Object>();
                            map.put("code",404);
                            servicecallback.fail(map);
                        }
                    }
                    // Runs for every response, successful or not, and logs the raw body at error
                    // level.
                    Log.e(TAG, "==============" + url + "------" + json);
                }
            });
        }
    }

    /**
     * 访问本地服务器get获取数据回调数据(不带token)
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void callGet(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
            if(servicecallback != null){
                HashMap<String   ,Object >   map=new HashMap<String  ,Object >();
                map.put("code",400);
                servicecallback.fail(map);
            }
        }else{
            HttpUitl.get(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String   ,Object >   map=new HashMap<String  ,Object >();
                        map.put("code",404);
                        servicecallback.fail(map);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful()){
                        String json= response.body().string();
                        HashMap<String  ,Object >   map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                        if("0".equals(String.valueOf(map.get("code")))){
                            // 成功
                            if(servicecallback != null){
                                servicecallback.success(map);
                                handler.sendEmptyMessage(200);
                            }
                        }else if("403".equals(String.valueOf(map.get("code")))){
                            Message msg = new Message();
                            msg.what = 403;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                HashMap<String   ,Object >   m=new HashMap<String  ,Object>();
                                m.put("code", 403);
                                servicecallback.fail(m);
                            }
                        }else {
                            // 失败
                            Message msg = new Message();
                            msg.what = 201;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                HashMap<String   ,Object >   m=new HashMap<String  ,Object>();
                                m.put("code", 201);
                                servicecallback.fail(m);
                            }
                        }
                        Log.i(TAG, url + "请求结果：" + json);
                    }else{
                        // Non-2xx: the body is closed unread and fail gets the Integer code 404.
                        response.close();
                        handler.sendEmptyMessage(404);
                        if(servicecallback != null){
                            HashMap<String   ,Object >   map=new HashMap<String  ,Object >();
                            map.put("code",404);
                            servicecallback.fail(map);
                        }
                    }
                    Log.e(TAG,"=============="+url);
                }
            });

        }
    }

    /**
     * 访问本地服务器get获取数据，以原始字符串回调
     * @param url 网络连接地址
     * @param servicecallback 设置成功监听
     */
    public void callGetAllToString(String url, final ServiceCallBack servicecallback){
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
            if(servicecallback != null){
                HashMap<String,Object>   map=new HashMap<String,  Object>();
                map.put("code",400);
                servicecallback.fail(map);
            }
        }else{
            HttpUitl.get(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code",404);
                        servicecallback.fail(map);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful()){
                        String json= response.body().string();
                            if(servicecallback != null){
                                HashMap<String,Object>   map=new HashMap<String,Object>();
                                map.put("data",json);
                                servicecallback.success(map);
                            }
                    }else{
                        response.close();
                        handler.sendEmptyMessage(404);
                        if(servicecallback != null){
                            HashMap<String,Object>   map=new HashMap<String,Object>();
                            map.put("code",404);
                            servicecallback.fail(map);
                        }
                    }
                    // Logs at error level for every response, including successful ones.
                    Log.e(TAG,"=============="+url);
                }
            });

        }
    }

    /**
     * 访问本地服务器post获取数据回调数据(带token)
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void callAsToken(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        startTime =  System.currentTimeMillis();
        HttpUitl.TOKEN= String.valueOf(SharedPreferencesUtils.get(context,"TOKEN",""));
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
            if(servicecallback != null){
                HashMap<String,Object>   map=new HashMap<String,Object>();
                map.put("code", 400);
                servicecallback.fail(map);
            }
        }else{
            HttpUitl.postAsToken(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code",404);
                        servicecallback.fail(map);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json= response.body().string();
                    if(response.isSuccessful()){
                        // Timing is logged only for 2xx replies and is measured from the shared
                        // startTime.
                        Log.i(TAG, url+"=="+"time="+(System.currentTimeMillis() - startTime));
                        HashMap<String,Object>   map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                        // When JsonUtils returns null, the response ends here: no callback, no
                        // toast and no further logging.
                        if(map==null){
                            return;
                        }
                        if("0".equals(String.valueOf(map.get("code")))){
                            // 成功
                            if(servicecallback != null){
                                servicecallback.success(map);
                                handler.sendEmptyMessage(200);
                            }
                        }else if("403".equals(String.valueOf(map.get("code")))){
                            Message msg = new Message();
                            msg.what = 403;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                HashMap<String,Object>   managerMap=new HashMap<String,Object>();
                                managerMap.put("code", 403);
                                servicecallback.fail(managerMap);
                            }
                        }else if("1".equals(String.valueOf(map.get("code")))){
                            //=========获取商品详情的接口没有给用户提示
                            if ( Url.getInstance().GOODS_TB_DETAIL.equals(url)) {
                                servicecallback.fail(null);
                                return;
                            }
                            // 失败
                            Message msg = new Message();
                            msg.what = 201;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                HashMap<String,Object>   managerMap=new HashMap<String,Object>();
                                managerMap.put("code", 201);
                                //=========获取商品详情的接口没有给用户提示
                                if ( ! Url.getInstance().GOODS_TB_DETAIL.equals(url)) {
                                    servicecallback.fail(managerMap);
                                }

                            }
                        }else {
                            // 失败
                            Message msg = new Message();
                            msg.what = 201;
                            msg.obj =map;
                            handler.sendMessage(msg);

                            if(servicecallback != null){
                                HashMap<String,Object>   managerMap=new HashMap<String,Object>();
                                managerMap.put("code", 201);
                                //=========获取商品详情的接口没有给用户提示
                                if ( ! Url.getInstance().GOODS_TB_DETAIL.equals(url)) {
                                    servicecallback.fail(managerMap);
                                }
                            }
                        }
                        Log.i(TAG, url + "请求结果：" + json);
                    }else{
                        handler.sendEmptyMessage(404);
                        if(servicecallback != null){
                            HashMap<String,Object>   map=new HashMap<String,Object>();
                            map.put("code", 404);
                            servicecallback.fail(map);
                        }
                    }
                    // Logs the URL and raw body at error level after every response that got this
                    // far.
                    Log.e(TAG, "==============" + url + "------" + json);
                }
            });

        }
    }

    /**
     * 访问本地服务器post获取数据回调数据(带token)，失败时不提示
     * @param url 网络连接地址
     * @param params 参数
     * @param servicecallback 设置成功监听
     */
    public void callAsTokenNoToast(String url, HashMap<String, String> params, final ServiceCallBack servicecallback){
        HttpUitl.TOKEN= String.valueOf(SharedPreferencesUtils.get(context,"TOKEN",""));
        if(!isNetworkAvalible(context)){
            handler.sendEmptyMessage(400);
            if(servicecallback != null){
                HashMap<String,Object>   map=new HashMap<String,Object>();
                map.put("code", 400);
                servicecallback.fail(map);
            }
        }else{
            HttpUitl.postAsToken(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(404);
                    if(servicecallback != null){
                        HashMap<String,Object>   map=new HashMap<String,Object>();
                        map.put("code",404);
                        servicecallback.fail(map);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json= response.body().string();
                    if(response.isSuccessful()){
                        HashMap<String,Object>   map=(HashMap<String, Object>) JsonUtils.stringToJsonObject(json);
                        if("0".equals(String.valueOf(map.get("code")))){
                            // 成功
                            if(servicecallback != null){
                                servicecallback.success(map);
                                handler.sendEmptyMessage(200);
                            }
                        }else if("403".equals(String.valueOf(map.get("code")))){
                            Message msg = new Message();
                            msg.what = 403;
                            msg.obj =map;
                            handler.sendMessage(msg);
                            if(servicecallback != null){
                                HashMap<String,Object>   managerMap=new HashMap<String,Object>();
                                managerMap.put("code", 403);
                                servicecallback.fail(managerMap);
                            }
                        }else {
                            // Unlike callAsToken, no 201 message is posted here, so the server's
                            // msg is never shown.
                            if(servicecallback != null){
                                HashMap<String,Object>   managerMap=new HashMap<String,Object>();
                                managerMap.put("code", 201);
                                servicecallback.fail(managerMap);
                            }
                        }
                        Log.i(TAG, url + "请求结果：" + json);
                    }else{
                        handler.sendEmptyMessage(404);
                        if(servicecallback != null){
                            HashMap<String,Object>   map=new HashMap<String,Object>();
                            map.put("code", 404);
                            servicecallback.fail(map);
                        }
                    }
                    // Logs the URL and body at error level for every response, including
                    // successful ones.
                    Log.e(TAG, "==============" + url + "------" + json);
                }
            });

        }
    }
}
