/*
 * Serializable holder for share text and image urls, so it can travel in an Intent extra or a
 * Bundle. setImages replaces the list reference rather than copying it.
 */
package com.by.yuquan.app.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享内容：文案与图片。
 */
public class ShareMessage implements Serializable {

	private String title;
	private String desc;
	/**
	 * Starts as an empty list, so getImages is non-null unless setImages is given null.
	 */
	private ArrayList<String> images = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
}
