/*
 * Builds the materials screen: a top banner, a tab strip and a ViewPager of category fragments
 * inside a NestedScrollView. onActivityCreated sets up scrolling and view sizing, creates the
 * handler, then requests the config. The config reply goes through the handler to initDataView,
 * which sets the banner and builds one page per known category. A scroll listener moves the tab
 * strip between two containers so it sticks below the title bar once the banner has scrolled past.
 * Each move posts an EventBus message.
 */
package com.by.yuquan.app.material;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.greenrobot.eventbus.EventBus;

/**
 * 素材页面
 */
@Deprecated
public class MaterialFragment extends BaseFragment {

    /**
     * Public and static, so other classes can read the title bar height without an instance. It is
     * set only once the title bar has been laid out.
     */
    public static int toolBarPositionY = 0; //titleBar高度
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    private Handler handler;
    /**
     * Its parse always returns an empty Danmakus.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    @BindView(R.id.material_tablayout)
    public TabLayout material_tablayout;
    @BindView(R.id.material_viewpager)
    public ViewPager material_viewpager;
    @BindView(R.id.material_scrollView)
    public NestedScrollView material_scrollView;
    @BindView(R.id.superTitleLayout1)
    public LinearLayout superTitleLayout1;
    @BindView(R.id.superTitleLayout2)
    public LinearLayout superTitleLayout2;
    @BindView(R.id.super_top_bg)
    public ImageView super_top_bg;
    @BindView(R.id.titleBarLayout)
    public LinearLayout titleBarLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.materialfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The handler must exist before initConfig, because the config reply posts to it.
        initHanlder();
        initConfig();
    }

    private void initHanlder() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        initDataView((HashMap) msg.obj);
                        break;
                }
                return false;
            }
        });

    }

    /**
     * 初始化View
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        material_scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check uses the previous scroll position. With a 300 px banner, a scroll from
                // 310 to 320 pins the tabs, and a scroll from 290 to 280 puts them back.
                if (oldScrollY >= super_top_bg.getHeight()) {
                    //悬停
                    if (material_tablayout.getParent() != superTitleLayout1) {
                        superTitleLayout2.removeView(material_tablayout);
                        superTitleLayout1.addView(material_tablayout);
                        superTitleLayout1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "1";
                        EventBus.getDefault().post(message);
                    }
                } else {
                    // Unpinning puts the tabs back, clears the background, posts obj "0" and
                    // scrolls the whole page back to the top.
                    if (material_tablayout.getParent() != superTitleLayout2) {
                        superTitleLayout1.removeView(material_tablayout);
                        superTitleLayout2.addView(material_tablayout);
                        superTitleLayout1.setBackgroundColor(Color.parseColor("#00000000"));
                        Message  message = new Message();
                        message.what = 1;
                        message.obj = "0";
                        EventBus.getDefault().post(message);
                        material_scrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        // The title bar has its height only once it is laid out.
        titleBarLayout.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
    }

    /**
     * 处理ViewPager
     */
    private void dealWithViewPager() {
        // This is read after layout, so it is the real pixel height of the title bar.
        toolBarPositionY = titleBarLayout.getHeight();
        ViewGroup.LayoutParams params = material_viewpager.getLayoutParams();
        //重新设置ViewPager高度
        params.height = (ScreenTools.instance(getContext()).getScreenHeightPx() - toolBarPositionY) + 1;
        material_viewpager.setLayoutParams(params);
    }

    /**
     * 设置数据
     */
    private void initDataView(HashMap data) {
        // A null config leaves the page without tabs or pages.
        if (data != null) {
            ArrayList adList = (ArrayList) data.get("adList");
            ArrayList materCate = (ArrayList) data.get("materCate");
            // Only the first ad is used. With no ads the banner is hidden, so its height becomes 0
            // after layout, and the scroll check then pins the tabs on any scroll.
            if (adList.size() > 0) {
                String imgurl = String.valueOf(((HashMap) adList.get(0)).get("img_url"));
                Glide.with(getContext())
                        .load(imgurl)
                        .into(super_top_bg);
            } else {
                super_top_bg.setVisibility(View.GONE);
            }
            //初始化
            initViewPager(materCate);
        }
    }

    /**
     * 初始化tablayout和viewpager
     */
    private void initViewPager(ArrayList materCate) {
        // New lists are built on each call rather than added to, so a repeated config reply does
        // not duplicate tabs.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        for (int i = 0;i<materCate.size();i++) {
            HashMap obj = (HashMap)materCate.get(i);
            ArrayList childTab = (ArrayList) obj.get("sonList");
            // Titles are matched after stripping double quotes. A missing title becomes "null" and
            // matches nothing. Categories with other titles get no page, so there can be fewer
            // tabs than categories. The first match uses a tab label that differs from its
            // category title.
            if ("商品推荐".equals(String.valueOf(obj.get("title")).replace("\"", ""))) {
                // Each page gets the shared ViewPager, a fixed id from "0" to "3", and its
                // category's sonList.
                fragmentList.add(new DailyGoodsFragment(material_viewpager, "0", childTab));
                list_Title.add("每日爆款");
            } else if ("好货专场".equals(String.valueOf(obj.get("title")).replace("\"", ""))) {
                fragmentList.add(new GoodGoodsFragment(material_viewpager, "1", childTab));
                list_Title.add("好货专场");
            } else if ("宣传素材".equals(String.valueOf(obj.get("title")).replace("\"", ""))) {
                fragmentList.add(new PropagandaMaterialFragment(material_viewpager, "2", childTab));
                list_Title.add("宣传素材");
            } else if ("商学院".equals(String.valueOf(obj.get("title")).replace("\"", ""))) {
                fragmentList.add(new BusinessSchooFragment(material_viewpager, "3", childTab));
                list_Title.add("商学院");
            }
        }
        material_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title));
        // This must follow setAdapter, because the tabs are built from the adapter's pages.
        material_tablayout.setupWithViewPager(material_viewpager);
        //页面切换监听
        material_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Changing pages always unpins the tabs and scrolls back to the top, using the
                // same steps as the unpin branch of the scroll listener.
                if (material_tablayout.getParent() != superTitleLayout2) {
                    superTitleLayout1.removeView(material_tablayout);
                    superTitleLayout2.addView(material_tablayout);
                    superTitleLayout1.setBackgroundColor(Color.parseColor("#00000000"));
                    Message  message = new Message();
                    message.what = 1;
                    message.obj = "0";
                    EventBus.getDefault().post(message);
                    material_scrollView.smoothScrollTo(0, 0);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initConfig() {
        ConfigService.getInstance(getContext()).getMaterialConfig(new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                Message message = new Message();
                message.what = 0;
                message.obj = data;
                // A failed request is ignored, so the page stays without a banner image or tabs.
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }
}
