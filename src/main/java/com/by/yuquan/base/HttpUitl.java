/*
 * Sends every request through one shared OkHttpClient and enqueues it, so callbacks run on OkHttp
 * worker threads, not the main thread. The post variants build a form body from the params, and
 * the get variants add the params as query parameters. The token variants read TOKEN when the
 * request is built.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求：表单 POST 与 GET 查询，带 token 的请求在请求头 token 中带上登录令牌。
 */
public class HttpUitl {

    /**
     * Read each time a token request is built, so a new value applies only to requests sent after
     * it changes.
     */
    public static String TOKEN = "";

    /**
     * One client shares its connection pool and dispatcher across all requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static boolean checkNetwork(Context context) {
        // Reports only whether an active network is connected, not whether the server can be
        // reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void post(String url, HashMap<String, String> params, Callback callback) {
        // enqueue returns at once; onResponse or onFailure runs later on a background thread.
        client.newCall(postRequest(url, params).build()).enqueue(callback);
    }

    public static void postAsToken(String url, HashMap<String, String> params, Callback callback) {
        client.newCall(postRequest(url, params).header("token", TOKEN).build()).enqueue(callback);
    }

    public static void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public static void get(String url, HashMap<String, String> params, Callback callback) {
        client.newCall(getRequest(url, params).build()).enqueue(callback);
    }

    public static void getastoken(String url, HashMap<String, String> params, Callback callback) {
        client.newCall(getRequest(url, params).header("token", TOKEN).build()).enqueue(callback);
    }

    private static Request.Builder postRequest(String url, HashMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are skipped; with params null or empty, the body is an
                // empty form.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(url).post(body.build());
    }

    private static Request.Builder getRequest(String url, HashMap<String, String> params) {
        // A URL that is not http or https makes parse return null, and newBuilder then throws
        // NullPointerException.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Existing query parameters in url are kept and the new ones are appended
                    // percent-encoded, so "?x=1" with page=2 becomes "?x=1&page=2"; HashMap order
                    // decides the order of the added parameters.
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(builder.build());
    }
}
