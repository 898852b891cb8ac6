/*
 * Callback pair that receives a request's result map on success or failure.
 */
package com.by.yuquan.app.service;

import java.util.HashMap;

/**
 * service 数据回调
 */
public interface ServiceCallBack {
    public void success(HashMap data);

    public void fail(HashMap data);
}
