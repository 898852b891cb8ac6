package com.by.yuquan.app.webview.base;

import android.content.Context;

/**
 * 注册到网页的 JS 接口（方法都在 BaseObject 里）。
 */
public class WebViewBaseObject1 extends BaseObject {

    public WebViewBaseObject1(Context context) {
        super(context);
    }
}
