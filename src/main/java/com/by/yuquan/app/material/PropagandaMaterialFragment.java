/*
 * Hosts PropagandaMaterialContentFragment inside this page's layout and passes the parent's
 * collapse and expand messages on to it.
 */
package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * 旧版素材页的宣传素材分类，内容在 PropagandaMaterialContentFragment。
 */
@SuppressLint("ValidFragment")
public class PropagandaMaterialFragment extends BaseFragment {

	/**
	 * Created together with this fragment, so messages can be forwarded to the same instance
	 * before and after it is attached.
	 */
	private final PropagandaMaterialContentFragment content = new PropagandaMaterialContentFragment();

	public PropagandaMaterialFragment(ViewPager myviewPager, String fragmentid, ArrayList childTab) {
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.propagandamaterialfragment_layout, container, false);
		// Placed with the child fragment manager, so the content's lifecycle follows this
		// fragment.
		getChildFragmentManager().beginTransaction().replace(R.id.propaganda_content_layout, content).commit();
		return mView;
	}

	@Override
	public void parentSendEventMessage(Message message) {
		super.parentSendEventMessage(message);
		// Forwarded so the nested list gets the same collapse and expand events as this page.
		content.parentSendEventMessage(message);
	}
}
