/*
 * Shows a shop's header, score texts and one sample comment, and opens the shop page or the full
 * comment list on click. The host sets origin_id and a platform code through setOrigin_id and
 * initShopLogo, and passes a nested map to initData. initData fills the views and stores shopUrl,
 * which gotoShop later opens for codes 11 and 12 only. Both click handlers share one timestamp, so
 * any accepted click blocks both for one second.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {

    /**
     * Shared by gotoShop and lookcomment. Starting at 0 means the first click always passes, and a
     * click on one handler also blocks the other for the next 1000 ms.
     */
    private long mLastClickTime = 0;

    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.totalCount)
    public TextView totalCount;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    /**
     * Platform code stored by initShopLogo. It defaults to 11 so gotoShop can open shopUrl even if
     * initShopLogo is never called.
     */
    private int type = 11;
    /**
     * Filled by initData, and stays empty if the map has no shopUrl. gotoShop then shows a failure
     * toast.
     */
    private String shopUrl = "";

    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;
    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;

    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3)
    public TextView score_3;

    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    /**
     * Set by the host through setOrigin_id. lookcomment does nothing while it is null or empty.
     */
    private String origin_id;
    @BindView(R.id.shopcomment_layout_nine_grid)
    public MyNineGridLayout shopcomment_layout_nine_grid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopcommentfragment_layout, null);
        // Binding has to come before the theme call, because gotoShop is null until ButterKnife
        // assigns it.
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop, 5);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    /**
     * Stores the code as given but falls back to the icon for 11 when the code is unknown. For
     * example, initShopLogo(99) shows that icon, yet gotoShop then ignores clicks because only 11
     * and 12 are handled. It needs the views bound first, since shopcomment_from_logo is used
     * directly.
     */
    public void initShopLogo(int type) {
        this.type = type;
        switch (type) {
            case 11:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

    }


    /**
     * Expects "rate" (a map holding "rateList" and "totalCount"), "shopIcon", "shopName",
     * "shopUrl" and a list under "score". The outer catch swallows every failure, so views updated
     * before a failing step keep their new values and later ones are skipped. For example, a
     * missing "score" list leaves the comment section unfilled.
     */
    public void initData(HashMap data) {
        try {
            ArrayList<HashMap> rateList = new ArrayList();
            // A failed cast here leaves rateList as the empty list. A missing "rateList" key makes
            // it null, which the check before the comment block also handles.
            try {

                rateList = (ArrayList<HashMap>) ((HashMap) data.get("rate")).get("rateList");
            } catch (Exception e) {
            }
            totalCount.setText("宝贝评论(" + ((HashMap) data.get("rate")).get("totalCount") + ")");
            Glide.with(getContext()).load(String.valueOf(data.get("shopIcon"))).into(shopIcon);
            shopName.setText(String.valueOf(data.get("shopName")));
            // A missing shopUrl is turned into "" rather than the text "null", so gotoShop's empty
            // check catches it.
            shopUrl = data.get("shopUrl") == null ? "" : String.valueOf(data.get("shopUrl"));
            ArrayList<HashMap> score = (ArrayList<HashMap>) data.get("score");
            // Up to three scores are shown, each guarded by size, so a list of two leaves score_3
            // unchanged.
            if (score.size() > 0) {
                score_1.setText(String.valueOf(score.get(0)));
            }
            if (score.size() > 1) {
                score_2.setText(String.valueOf(score.get(1)));
            }
            if (score.size() > 2) {
                score_3.setText(String.valueOf(score.get(2)));
            }
            // 商品评论
            if (rateList != null && rateList.size() > 0) {
                HashMap content = rateList.get(0);
                pinglun_content.setText(String.valueOf(content.get("content")));
                time_goodinfo.setText(content.get("dateTime") + "  " + content.get("skuInfo"));
                GlideUrl glideUrl = new GlideUrl("http:" + content.get("headPic"), new LazyHeaders.Builder().build());
                RoundedCorners roundedCorners = new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16));
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
                // Both corner transforms use a 16 dp radius, converted to pixels for the current
                // screen.
                options = options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));
                Glide.with(getContext()).load(glideUrl).apply(options).into(user_logo);
                userName.setText(String.valueOf(content.get("userName")));
                // The list is built fresh for each call with the same "http:" prefix as headPic.
                // If a comment has no images, an empty list is passed, which clears the grid's URL
                // list.
                ArrayList<String> iamges = new ArrayList();
                ArrayList<String> iamges_data = (ArrayList<String>) content.get("images");
                if (iamges_data != null) {
                    for (int i = 0; i < iamges_data.size(); i++) {
                        iamges.add("http:" + iamges_data.get(i));
                    }
                }
                shopcomment_layout_nine_grid.setUrlList(iamges);
            }
        } catch (Exception e) {
        }

    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // Clicks less than 1000 ms after the last accepted one are dropped. A click at t=5000 is
        // taken, one at 5800 is ignored (800 is not > 1000), and one at 6001 passes.
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
            if (!TextUtils.isEmpty(shopUrl)) {
                // Only codes 11 and 12 open shopUrl in AutoTitleWebViewActivity1. Any other code
                // accepts the click, resetting the timer, but does nothing.
                switch (type) {
                    case 11:
                    case 12:
                        if (TextUtils.isEmpty(shopUrl)) {
                            Toast.makeText(getContext(), "店铺地址获取失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                            intent.putExtra("url", shopUrl);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                Toast.makeText(getContext(), "获取店铺地址失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
            // origin_id is appended as the auctionNumId query value and opened in
            // AutoTitleWebViewActiuvity. When it is empty the click still counts toward the
            // one-second block.
            if (!TextUtils.isEmpty(origin_id)) {
                String out_url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=" + origin_id;
                Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
                intent.putExtra("url", out_url);
                startActivity(intent);
            }
        }
    }
}
