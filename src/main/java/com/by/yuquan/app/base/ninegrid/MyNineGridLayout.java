/*
 * Grid of square images, three per row, each loaded with Glide; tapping one opens
 * FullImageActivity with its URL. setUrlList rebuilds the children. onMeasure and onLayout share
 * cellSize, so every cell has the same side and cells sit 4dp apart.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.material.FullImageActivity;

import java.util.List;

/**
 * 九宫格图片，点击查看大图。
 */
public class MyNineGridLayout extends ViewGroup {

	private static final int COLUMNS = 3;
	private final int spacing;
	private boolean isShowAll;

	public MyNineGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Must be called before setUrlList; it only changes how many images the next call adds.
	 */
	public void setIsShowAll(boolean isShowAll) {
		this.isShowAll = isShowAll;
	}

	public void setUrlList(List<String> urls) {
		removeAllViews();
		// Without show-all, the grid stops at nine images; for example, 12 URLs give 9 cells.
		int count = isShowAll ? urls.size() : Math.min(urls.size(), 9);
		for (int i = 0; i < count; i++) {
			final String url = urls.get(i);
			RatioImageView imageView = new RatioImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), FullImageActivity.class);
					intent.putExtra("url", url);
					getContext().startActivity(intent);
				}
			});
			Glide.with(getContext()).load(url).into(imageView);
			addView(imageView);
		}
		requestLayout();
	}

	private int cellSize(int width) {
		// Example at density 1: width 300 leaves (300 - 2*4) / 3 = 97 px per cell; pixels left
		// over from integer division stay unused at the right.
		return (width - spacing * (COLUMNS - 1)) / COLUMNS;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int cell = cellSize(width);
		// Ceiling division: 7 children give (7 + 2) / 3 = 3 rows, so the height is 3*97 + 2*4 =
		// 299.
		int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cell = cellSize(r - l);
		for (int i = 0; i < getChildCount(); i++) {
			// Positions start at the view's own top-left corner, with no padding offset.
			int x = (i % COLUMNS) * (cell + spacing);
			int y = (i / COLUMNS) * (cell + spacing);
			getChildAt(i).layout(x, y, x + cell, y + cell);
		}
	}
}
