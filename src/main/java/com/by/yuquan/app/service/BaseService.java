package com.by.yuquan.app.service;

/**
 * 服务接口标记。
 */
public interface BaseService {
}
