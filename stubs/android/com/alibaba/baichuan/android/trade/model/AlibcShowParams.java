/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * show options.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType openType;
    private String clientType = "taobao";

    public AlibcShowParams(OpenType openType, boolean backToAlibc) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
