/*
 * Warms Glide's cache with every http url found in the stored config. Each public method passes
 * one or more AppApplication fields to preload. preload walks maps by their values and collections
 * by their elements, recursively, and queues each string that starts with "http" for loading on
 * the main thread.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;

import java.util.Collection;
import java.util.Map;

/**
 * 启动时预加载配置里的图片。
 */
public class PreloadImages {

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public PreloadImages(Context context) {
		// Keeps the application context so the helper does not hold an activity.
		this.context = context.getApplicationContext();
	}

	public void proloadHomeImg() {
		preload(AppApplication.HOMEN_CONTENT);
		preload(AppApplication.HOMEN_CHILD_CONTENT);
		preload(AppApplication.FOOTERDATA);
	}

	public void proloadMyselfImg() {
		preload(AppApplication.MYSELFTCONFIG);
	}

	public void preloadSuperSearch() {
		preload(AppApplication.SUPERSEARCH_DATA);
	}

	public void preloadMaterial() {
		preload(AppApplication.MATERIAL_TOP_DATA);
	}

	public void proloadSuperImg() {
		preload(AppApplication.SUPER_CONFIG_TOP);
	}

	/**
	 * null and other non-matching values, such as numbers or non-http strings, are skipped.
	 */
	private void preload(Object value) {
		try {
			if (value instanceof Map) {
				// Keys are ignored; only the values are searched.
				preload(((Map) value).values());
			} else if (value instanceof Collection) {
				for (Object item : (Collection) value) {
					preload(item);
				}
			} else if (value instanceof String && ((String) value).startsWith("http")) {
				final String url = (String) value;
				// Glide 只能在主线程发起请求，回调可能在网络线程
				handler.post(new Runnable() {
					@Override
					public void run() {
						Glide.with(context).load(url).preload();
					}
				});
			}
		} catch (Exception e) {
		}
	}
}
