/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * show options.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    /** The stand-in opens every page the same way, so the options are not kept. */
    public AlibcShowParams(OpenType openType, boolean backToAlibc) {
    }

    public void setClientType(String clientType) {
    }
}
