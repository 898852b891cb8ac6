/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * how a page opens.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, H5
}
