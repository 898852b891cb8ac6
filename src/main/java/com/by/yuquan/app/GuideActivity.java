/*
 * Shows guide images on first launch, then opens the main tab screen. onCreate asks LoginService
 * for the guide image list, and both callbacks post an empty message to a Handler, so initPager
 * runs only after the request has finished. The pager then shows the collected urls, or one
 * built-in image when there are none. The start button appears only on the last page.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.ServiceCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 引导页：第一次启动时显示服务器配置的引导图，最后一页进入主页。
 */
public class GuideActivity extends BaseActivity {

	private ViewPager guide_viewpager;
	private TextView guide_start;
	/**
	 * Filled by the success callback before the handler message is sent, and read by the adapter
	 * after that.
	 */
	private ArrayList<String> images = new ArrayList<>();
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_layout);
		guide_viewpager = (ViewPager) findViewById(R.id.guide_viewpager);
		guide_start = (TextView) findViewById(R.id.guide_start);
		guide_start.setOnClickListener(this);
		// The Handler is created on the main thread in onCreate, so initPager and its view work
		// run there whatever thread the service callbacks use.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				initPager();
				return false;
			}
		});
		LoginService.getInstance(this).getGuidPage(new ServiceCallBack() {
			@Override
			public void success(HashMap data) {
				// Urls are kept only when code is "0" and data is a list. The code is compared as
				// a string, so a numeric 0 also passes; in every other case the pager falls back
				// to the built-in image.
				if ("0".equals(String.valueOf(data.get("code"))) && data.get("data") instanceof List) {
					for (Object url : (List) data.get("data")) {
						images.add(String.valueOf(url));
					}
				}
				handler.sendEmptyMessage(0);
			}

			@Override
			public void fail(HashMap data) {
				// On failure the pager is still built. It shows the built-in image, and the start
				// button is visible because that single page is also the last.
				handler.sendEmptyMessage(0);
			}
		});
	}

	private void initPager() {
		guide_viewpager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// 没有服务器引导图时显示自带的图片
				return Math.max(images.size(), 1);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(GuideActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if (images.isEmpty()) {
					imageView.setImageResource(R.mipmap.welcome);
				} else {
					Glide.with(GuideActivity.this).load(images.get(position)).into(imageView);
				}
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		guide_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showStart(position);
			}
		});
		// onPageSelected is not reported for the page shown first, so the button state for page 0
		// is set here. With one page the button shows at once.
		showStart(0);
	}

	private void showStart(int position) {
		// Example: 3 images give a count of 3, so the button shows only at position 2.
		guide_start.setVisibility(position == guide_viewpager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guide_start) {
			startActivity(new Intent(this, MainTabAcitivity.class));
			finish();
		}
	}
}
