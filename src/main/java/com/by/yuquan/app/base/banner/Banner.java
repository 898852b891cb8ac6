/*
 * ViewPager that shows one center-cropped image, loaded with Glide, per URL. setImages copies the
 * URLs into its own list and installs a fresh adapter, so the pages are rebuilt on every call.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播。
 */
public class Banner extends ViewPager {

	private final List<String> images = new ArrayList<>();

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImages(List<String> urls) {
		// Because the URLs are copied, later changes to the caller's list do not reach the pager.
		images.clear();
		images.addAll(urls);
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// An identity check works because instantiateItem returns the page view itself as
				// the key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(getContext());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(getContext()).load(images.get(position)).into(imageView);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Paired with instantiateItem: pages that leave the pager's kept range are removed
				// from the container.
				container.removeView((View) object);
			}
		});
	}
}
