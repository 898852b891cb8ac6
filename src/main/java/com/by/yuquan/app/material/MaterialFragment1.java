/*
 * Shows a top banner image and a tabbed pager of material categories, built from one config map.
 * The map comes from a cached application-level value if one exists. Otherwise it is requested
 * through the config service, and the reply's data is posted to the Handler as message 0 and
 * applied there. An app bar offset listener does two things: it sets the root view's top padding,
 * and it sends the current page a message, 0 when the bar is fully expanded and 1 otherwise.
 */
package com.by.yuquan.app.material;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterialFragment1 extends BaseFragment{

	@BindView(R.id.material_viewpager)
	public ViewPager material_viewpager;

	@BindView(R.id.titleBarLayout)
	public AppBarLayout titleBarLayout;

	@BindView(R.id.super_top_bg)
	public ImageView super_top_bg;

	@BindView(R.id.material_tablayout)
	public SlidingTabLayout material_tablayout;


	/**
	 * Rebuilt by initViewPager and indexed by the pager's current item in the offset listener, so
	 * it must stay in the same order as the pager's pages.
	 */
	private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
	private ArrayList<String> list_Title = new ArrayList<>();

	private Handler handler;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView=inflater.inflate(R.layout.materialfragment_layout1,null);
		unbinder = ButterKnife.bind(this,mView);
		return mView;
	}

	/**
	 * Set in onActivityCreated so the first offset callback only clears the padding and then turns
	 * this flag off.
	 */
	private boolean isfrist=false;
	@Override
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isfrist=true;
		// The Handler must exist before initConfig, because the service reply is posted to it.
		initHanlder();
		initConfig();
		setTitlebarLister();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initHanlder(){
		handler=new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what){
					case 0:
						// A reply that comes after the view is gone is dropped.
						if (unbinder == null) {
							break;
						}
						// msg.obj is the "data" map taken from the config reply.
						initDataView((HashMap) msg.obj);
						break;
				}
				return false;
			}
		});
	}

	/**
	 * @param map 赋值给界面
	 */
	private void initDataView(HashMap map){
		if(map!=null){
			// Reads two lists: "adList" feeds the banner and "materCate" feeds the tabs.
			ArrayList adList=(ArrayList)map.get("adList");
			ArrayList materCate=(ArrayList) map.get("materCate");

			// Only the first ad's img_url is shown; with no ads the banner image is hidden
			// instead.
			if(adList.size()>0){
				HashMap data=(HashMap) adList.get(0);
				String imgurl= String.valueOf(data.get("img_url"));
				Glide.with(getContext()).load(imgurl).into(super_top_bg);
			}else{
				super_top_bg.setVisibility(View.GONE);
			}
			initViewPager(materCate);
		}
	}

	private void initViewPager(ArrayList materCate) {
		// Fresh lists on each call, so applying data again replaces the tabs instead of appending
		// duplicates.
		fragmentList =new ArrayList<>();
		list_Title =new ArrayList<>();
		for (int i = 0; i <materCate.size() ; i++) {
			HashMap obj= (HashMap) materCate.get(i);
			ArrayList childTab= (ArrayList) obj.get("sonList");
			// Each category becomes one page, built from its "id" and its "sonList" children; its
			// "title" becomes the tab label, so page i and title i stay paired.
			fragmentList.add(new DailyGoodsFragment(material_viewpager,
					String.valueOf(obj.get("id")),childTab));
			list_Title.add(String.valueOf(obj.get("title")));
		}
		material_viewpager.setAdapter( new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList,list_Title));
		// Keeps up to three pages on each side of the current one alive instead of recreating
		// them.
		material_viewpager.setOffscreenPageLimit(3);
		//绑定多个tab对象
		material_tablayout.setViewPager(material_viewpager);

		material_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	private void initConfig() {
		// The cached map is applied directly; otherwise the data comes from the service.
		HashMap map=AppApplication.MATERIAL_TOP_DATA;
		if(map!=null){
			initDataView(map);
		}else{
			ConfigService.getInstance(getContext()).getMaterialConfig(new ServiceCallBack() {
				@Override
				public void success(HashMap msg) {

					// Only the "data" entry of the reply is forwarded to the Handler.
					HashMap data= (HashMap) msg.get("data");
					Message message=new Message();
					message.what=0;
					message.obj=data;
					handler.sendMessage(message);
				}

				@Override
				public void fail(HashMap map) {

				}
			});
		}


	}

	private void setTitlebarLister() {
		// A single Message is reused for every offset callback; only its what field changes.
		final Message childMsg=new Message();
		titleBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// 25dp converted to pixels, used as the top padding when the bar is collapsed.
				int barH=ScreenTools.instance(getContext()).dip2px(25);
				if(!isfrist){
					// verticalOffset is zero or negative, so tab height minus offset equals bar
					// height exactly when the bar has collapsed down to the tab strip. For
					// example, with tabs 120px and bar 500px, an offset of -380 gives 120+380=500.
					if(material_tablayout.getHeight()-verticalOffset ==titleBarLayout.getHeight()){
						mView.setPadding(0,barH,0,0);
						Log.i("aa", "============");
					}else{
						mView.setPadding(0,0,0,0);
					}
				}else{
					mView.setPadding(0,0,0,0);
					isfrist=false;
				}
				// An offset of 0 means fully expanded and sends 0; any negative offset sends 1.
				if(verticalOffset>=0){
					childMsg.what=0;
					try {
						// Any exception is swallowed, for instance when the list is still empty
						// because the data has not arrived yet.
						fragmentList.get(material_viewpager.getCurrentItem()).parentSendEventMessage(childMsg);
					} catch (Exception e) {
					}
				}else{
					childMsg.what=1;
					try {
						fragmentList.get(material_viewpager.getCurrentItem()).parentSendEventMessage(childMsg);
					} catch (Exception e) {
					}
				}

			}
		});
	}



}
