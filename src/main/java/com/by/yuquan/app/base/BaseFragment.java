package com.by.yuquan.app.base;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.Unbinder;

/**
 * 碎片基类：标题栏、父页面消息与 ButterKnife 解绑。
 */
public class BaseFragment extends Fragment {

	public View mView;
	public Unbinder unbinder;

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
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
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
