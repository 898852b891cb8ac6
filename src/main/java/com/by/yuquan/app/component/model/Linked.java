/*
 * Plain holder for a label and a URL; AutoCreateView builds one per menu entry and hands it to
 * ActivityManager.
 */
package com.by.yuquan.app.component.model;

/**
 * 服务器配置的链接：名称与路由。
 */
public class Linked {

	private String label;
	private String url;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
