/*
 * Lets page scripts call Java handlers: addJavascriptObject registers a handler object under a
 * namespace before the page calls it, and Bridge.call finds the handler by namespace and method
 * name. Each call blocks its bridge thread until the handler has run on the main thread, then
 * returns JSON text.
 */
package com.by.yuquan.app.webview.google;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 系统 WebView 加上 JS 桥：页面调用 window._dsbridge.call("方法名", JSON.stringify({data: 参数}))，
 * 由注册对象里同名的 @JavascriptInterface 方法处理，返回 {"code":0,"data":结果}。
 */
public class DWebView1 extends WebView {

    private final Bridge bridge = new Bridge();

    public DWebView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The page sees the bridge as _dsbridge only after its next load, so the interface is
        // added before any URL is loaded.
        addJavascriptInterface(bridge, Bridge.NAME);
    }

    public void addJavascriptObject(Object api, String namespace) {
        bridge.add(api, namespace);
    }

    /**
     * 把页面的调用分发给注册对象的方法，在主线程上执行。
     */
    public static class Bridge {

        public static final String NAME = "_dsbridge";
        /**
         * Holds one object per namespace: adding another under the same name replaces the first,
         * and a null namespace is stored under the empty key.
         */
        private final HashMap<String, Object> objects = new HashMap<>();

        public void add(Object api, String namespace) {
            objects.put(namespace == null ? "" : namespace, api);
        }

        @JavascriptInterface
        public String call(String method, String args) {
            // For example, "a.b.get" gives namespace "a.b" and name "get"; "get" has no dot, so
            // dot is -1, the namespace is "" and substring(0) keeps the whole name.
            int dot = method.lastIndexOf('.');
            Object api = objects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            Object arg = null;
            try {
                arg = new JSONObject(args).opt("data");
            } catch (Exception e) {
                // Text that is not a JSON object is passed to the handler as the raw string.
                arg = args;
            }
            JSONObject ret = new JSONObject();
            try {
                if (api != null) {
                    for (final Method m : api.getClass().getMethods()) {
                        // The first public method matching the name, the annotation and a
                        // one-parameter signature is used; getMethods returns methods in no fixed
                        // order, so overloads pick unpredictably.
                        if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterTypes().length == 1) {
                            ret.put("code", 0);
                            ret.put("data", invoke(api, m, arg));
                            return ret.toString();
                        }
                    }
                }
                ret.put("code", -1);
                ret.put("data", "no such method: " + method);
            } catch (Exception e) {
                // Any failure, including an exception from the handler or an argument of the wrong
                // type, gives code -1 with no data field.
                return "{\"code\":-1}";
            }
            return ret.toString();
        }

        private static Object invoke(final Object api, final Method m, final Object arg) throws Exception {
            FutureTask<Object> task = new FutureTask<>(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return m.invoke(api, arg);
                }
            });
            // Running directly when already on the main thread avoids posting a task and then
            // blocking that same thread in get, which would never return.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
            Object result = task.get();
            // A null result becomes an empty string, so the reply always has a data field.
            return result == null ? "" : result;
        }
    }
}
