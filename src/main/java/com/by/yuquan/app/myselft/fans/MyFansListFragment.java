/*
 * Hosts the fans screen: a header with the user's avatar and fans count, a search entry that opens
 * SearchFansActivity, and two ExclusiveTeamFansFragment tabs in a ViewPager told apart by the
 * "tab" argument "self" or "team". No request fills the header here. It waits for an EventBus
 * Message whose what is 0X46, and that payload sets the avatar, the count, both tab titles and the
 * inviter uid kept in referrer. Tapping the inviter link then opens MyFanDetailActivity for that
 * uid. The fragment registers with EventBus once its view is built and unregisters in onDestroy.
 */
package com.by.yuquan.app.myselft.fans;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description  我的粉丝
 */
public class MyFansListFragment extends BaseFragment {


    @BindView(R.id.riv_userImg)
    RoundImageView rivUserImg;
    @BindView(R.id.tv_lookInviter)
    TextView tvLookInviter;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_myFansNum)
    TextView tvMyFansNum;
    @BindView(R.id.stl_tabLayout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;


    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container's layout params are applied to the root.
        // The view is returned for the fragment to attach.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist, null);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because initView registers for events that write into the bound
        // views.
        initView();
        initViewPager();
    }

    private void initView() {
        titleBarBack.setOnClickListener(v -> getActivity().finish());

        // The field cannot take focus, so a tap opens no keyboard. The tap arrives as a click in
        // onViewClicked, which opens the search screen.
        searchEdit.setFocusable(false);
        searchEdit.setLongClickable(false);

        // Registering only after the views exist means no event can reach null fields. It is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * viewpager初始化，tabLayout绑定
     */
    private void initViewPager() {
        // The lists are rebuilt on each call, so the adapter never receives duplicate tabs.
        fragmentList = new ArrayList<BaseFragment>();
        list_Title = new ArrayList<String>();

        list_Title.add("专属粉丝");
        list_Title.add("团队粉丝");

        // Both tabs use the same class. Only the "tab" argument makes one list "self" and the
        // other "team".
        ExclusiveTeamFansFragment fragmentSelf = new ExclusiveTeamFansFragment();
        Bundle bundleSelf = new Bundle();
        bundleSelf.putString("tab", "self");
        fragmentSelf.setArguments(bundleSelf);
        fragmentList.add(fragmentSelf);

        ExclusiveTeamFansFragment fragmentTeam = new ExclusiveTeamFansFragment();
        Bundle bundleTeam = new Bundle();
        bundleTeam.putString("tab", "team");
        fragmentTeam.setArguments(bundleTeam);
        fragmentList.add(fragmentTeam);

        // getChildFragmentManager ties the tab fragments to this fragment's lifecycle.
        vpViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title));

        // The title views read back by index 0 and 1 in onBindDataEvent come from these two tabs,
        // in the order added above.
        stlTabLayout.setViewPager(vpViewPager);
    }

    /**
     * Holds the inviter uid as text, filled from event 0X46. "0", "null" (no key) or empty (no event
     * yet) means no inviter. Any other value is parsed as an int and sent as "uid" to
     * MyFanDetailActivity, so it must be decimal digits.
     */
    private String referrer = "";

    @OnClick({R.id.rl_search, R.id.search_edit, R.id.tv_lookInviter, 2131231492})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
            case R.id.search_edit:
                startActivity(new Intent(getContext(), SearchFansActivity.class));
                break;
            case R.id.tv_lookInviter:
                // Example: referrer "0", "null" or "" shows the no-inviter toast, while "1234"
                // opens the detail screen with uid 1234.
                if ("0".equals(referrer) || "null".equals(referrer) || TextUtils.isEmpty(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    int uid = Integer.valueOf(referrer);
                    Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The key "uid" must match what MyFanDetailActivity.dealData reads with
                    // getInt.
                    bundle.putInt("uid", uid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
        }
    }

    public boolean isFansFirst = true;

    /*绑定登录用户的粉丝数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDataEvent(Message message) {
        // ThreadMode.MAIN delivers this on the main thread, so views are updated directly. Other
        // what values are ignored.
        switch (message.what) {
            case 0X46:
                try {
                    HashMap response = (HashMap) message.obj;
                    // A missing userInfo throws on the avatar line, and the catch leaves the
                    // header and referrer unchanged.
                    HashMap userInfo = (HashMap) response.get("userInfo");

                    String avatar = String.valueOf(userInfo.get("avatar"));
                    referrer = String.valueOf(userInfo.get("referrer"));     //获取邀请人uid

                    Glide.with(getContext()).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo)
                            .override(200, 200).thumbnail(0.1f).into(rivUserImg);

                    // team1Count drives both the header count and the first tab title, and
                    // team3Count drives the second. Example: counts 5 and 12 give 专属粉丝（5） and
                    // 团队粉丝（12）.
                    String tjrNum = String.valueOf(response.get("team3Count"));
                    String djsNum = String.valueOf(response.get("team1Count"));

                    tvMyFansNum.setText(djsNum);

                    stlTabLayout.getTitleView(0).setText("专属粉丝（" + djsNum + "）");
                    stlTabLayout.getTitleView(1).setText("团队粉丝（" + tjrNum + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops further events from reaching a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
