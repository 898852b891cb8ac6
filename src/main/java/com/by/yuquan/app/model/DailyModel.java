package com.by.yuquan.app.model;

/**
 * 素材列表的行（列表里实际放的是服务器返回的 HashMap）。
 */
public class DailyModel {
}
