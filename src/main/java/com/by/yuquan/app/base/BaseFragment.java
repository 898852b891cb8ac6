/*
 * Base class for fragments. It wires the title bar on mView, builds pull-refresh header and footer
 * views, offers a hook for messages from the parent screen, and sizes a ListView to its content.
 * setTitleName needs mView assigned first and does nothing without it. A binding stored in
 * unbinder is released in onDestroyView.
 */
package com.by.yuquan.app.base;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import butterknife.Unbinder;

/**
 * 碎片基类：标题栏、父页面消息与 ButterKnife 解绑。
 */
public class BaseFragment extends Fragment {

	/**
	 * The fragment's root view, null until a subclass assigns it.
	 */
	public View mView;
	public Unbinder unbinder;
	/** 下拉刷新头部的控件，createHeaderView 之后可用 */
	public ProgressBar progressBar;
	public TextView refresh_textview;
	public ImageView refresh_imageview;

	public void setTitleName(String title) {
		if (mView == null) {
			return;
		}
		TextView titleView = (TextView) mView.findViewById(R.id.titleBar_title);
		if (titleView != null) {
			titleView.setText(title);
		}
		View back = mView.findViewById(R.id.titleBar_back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
	}

	/**
	 * Stores the header's progress bar, text and image in the public fields so other code can
	 * update them as a refresh goes on. Calling it again replaces them with the new header's
	 * views.
	 */
	public View createHeaderView(SwipeRefreshLayoutHorizontal layout) {
		View header = LayoutInflater.from(layout.getContext()).inflate(R.layout.refresh_header_layout, layout, false);
		progressBar = (ProgressBar) header.findViewById(R.id.refresh_progressbar);
		refresh_textview = (TextView) header.findViewById(R.id.refresh_textview);
		refresh_imageview = (ImageView) header.findViewById(R.id.refresh_imageview);
		return header;
	}

	public View createFooterView(SwipeRefreshLayoutHorizontal layout) {
		// Inflated without attaching; the caller adds it to the layout.
		return LayoutInflater.from(layout.getContext()).inflate(R.layout.more_items_layout, layout, false);
	}

	/**
	 * 父页面发来的消息：what 0 开启下拉刷新，1 关闭。
	 */
	public void parentSendEventMessage(Message message) {
	}

	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each item is built through the adapter and measured with measure(0, 0), which is
		// UNSPECIFIED in both directions, so each row reports its natural height.
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds count − 1 dividers. Example: three rows of 100px with 2px dividers give 300 + 2 × 2
		// = 304px.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}
}
