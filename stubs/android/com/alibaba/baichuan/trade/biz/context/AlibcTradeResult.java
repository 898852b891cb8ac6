/*
 * Stand-in for Alibaba Baichuan / AliAuth (Taobao sign-in and trade SDK, not served): 
 * a trade result.
 */
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcTradeResult {

    public AlibcResultType resultType;
    public PayResult payResult;

    public static class PayResult {
        public List<String> paySuccessOrders;
    }
}
