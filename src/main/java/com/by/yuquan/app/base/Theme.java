/*
 * Paints a view from the map in AppApplication.THEME: the "color" entry becomes its background,
 * and for kind 5 a TextView also gets its "textColor" entry.
 */
package com.by.yuquan.app.base;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;

import java.util.Map;

/**
 * 按服务器主题配置 THEME 给控件上色。
 */
public class Theme {

	/** 5: 主题色背景、主题文字色的按钮 */
	public static void setThemeColor(View view, int kind) {
		Map theme = AppApplication.THEME;
		if (theme == null) {
			return;
		}
		try {
			// Parse errors are caught and ignored; if only "textColor" fails, the background has
			// already been changed.
			view.setBackgroundColor(Color.parseColor(String.valueOf(theme.get("color"))));
			if (kind == 5 && view instanceof TextView) {
				((TextView) view).setTextColor(Color.parseColor(String.valueOf(theme.get("textColor"))));
			}
		} catch (Exception e) {
		}
	}
}
