/*
 * Runs the super-search screen, where the user picks one of three shopping platforms, types a
 * keyword and opens the search results screen with both values as intent extras. The guide text is
 * HTML, taken from the cached AppApplication.SUPERSEARCH_DATA or fetched through ConfigService. It
 * is rendered into jiaocheng, and each embedded image is loaded in the background into a
 * placeholder drawable. Server replies and finished image loads reach the UI only as messages to
 * the shared handler: what 0 carries guide data and what 1 asks for a redraw. The embedded
 * hot-keyword fragment feeds taps back by filling the search box and clicking the search button.
 */
package com.by.yuquan.app.superSearch;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.view.MyScrollView;

import java.util.HashMap;

public class SuperSearchFragment extends BaseFragment implements MyScrollView.OnScrollListener{
    @BindView(R.id.myScrollView)
    public MyScrollView myScrollView;
    @BindView(R.id.superTitleLayout1)
    public LinearLayout superTitleLayout1;
    @BindView(R.id.superTitleLayout2)
    public LinearLayout superTitleLayout2;
    @BindView(R.id.rlayout)
    public RelativeLayout rlayout;
    @BindView(R.id.jiaocheng)
    public TextView jiaocheng;
    @BindView(R.id.taobao_select)
    public ImageView taobao_select;
    @BindView(R.id.pingduoduo_select)
    public ImageView pingduoduo_select;
    @BindView(R.id.jingdong_select)
    public ImageView jingdong_select;
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.searchBtn)
    public Button searchBtn;
    /**
     * The selected platform, sent as the "type" extra on search; it stays 0 until another platform
     * is tapped.
     */
    private int type = 0;// 0淘宝  1京东  2拼多多
    /**
     * Shared by the network callback and the image-loading thread to get work back onto the thread
     * that built the view.
     */
    private Handler handler;
    private YouLoveRecommendfragment youLoveRecommendfragment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.supersearchfragment_layout, null);
        // Binding must come before init, which uses the bound fields; the returned unbinder goes
        // into the inherited field.
        unbinder = ButterKnife.bind(this, mView);
        init(mView);
        // Any exception from handler setup is swallowed here.
        try {
            initHander();
        }catch (Exception e){}
        // Runs after initHander because the network success path posts to handler.
        initData();


        return mView;
    }

    private void init(View mView) {
        myScrollView.setOnScrollListener(this);
        // The child fragment is declared in the layout, so it is found by id through the child
        // fragment manager; the cast fails if another fragment type sits there.
        youLoveRecommendfragment= (YouLoveRecommendfragment) getChildFragmentManager().findFragmentById(R.id.hotrecommendfragment_layout);
        youLoveRecommendfragment.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped keyword chip carries its keyword as its tag.
                search_edit.setText(String.valueOf(v.getTag()));
                // Clicking the button, rather than starting the activity directly, sends the
                // keyword through onFromShopClick so the empty check and the current type apply.
                searchBtn.performClick();
            }
        });
    }


    private void initHander() throws Exception{
        // A Handler built without a Looper binds to the creating thread's looper, so callbacks
        // here run on the thread that ran onCreateView.
        handler = new Handler(new Handler.Callback() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        HashMap data = (HashMap) msg.obj;
                        try {
                            // A missing "content" key becomes the text "null" through
                            // String.valueOf and is rendered as such.
                            String content = String.valueOf(data.get("content"));
                            setTextData(content);
                        }catch (Exception e){}
                        break;
                    // Setting the same text again makes the TextView lay out its spans again with
                    // the image drawable's new, larger bounds.
                    case 1:
                        CharSequence charSequence =jiaocheng.getText();
                        jiaocheng.setText(charSequence);
                        jiaocheng.invalidate();
                        break;
                }
                // Returning false hands the message on to Handler.handleMessage, which a plain
                // Handler leaves empty.
                return false;
            }

        });
    }

    private void setTextData(String content) {
        // Html.fromHtml asks the ImageGetter once for each img tag and puts the drawable it
        // returns into the span straight away.
        Spanned htmlSpan = Html.fromHtml(content, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(final String source) {
                // Level 0 shows the app logo as a placeholder, and level 1 later holds the
                // downloaded image.
                final LevelListDrawable mDrawable = new LevelListDrawable();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mDrawable.addLevel(0, 0, getResources().getDrawable(R.mipmap.logo));
                        // The placeholder is 200 by 200 until the real image arrives.
                        mDrawable.setBounds(0, 0, 200, 200);
                        Glide.with(getContext()).load(source).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The image width is the screen width minus 40dp. For example,
                                // 1080px minus dip2px(40)=120 gives 960.
                                int sceenW = ScreenTools.instance(getContext()).getScreenWidth() - ScreenTools.instance(getContext()).dip2px(40);
                                int img_h = resource.getIntrinsicHeight();
                                int img_w = resource.getIntrinsicWidth();
                                // The height keeps the aspect ratio, multiplying before dividing.
                                // A 600x300 image at width 960 gives 960*300/600 = 480.
                                resource.setBounds(0, 0, sceenW, sceenW * img_h / img_w);
                                mDrawable.addLevel(1, 1, resource);
                                // The outer drawable takes the full screen width but the scaled
                                // image height.
                                mDrawable.setBounds(0, 0, ScreenTools.instance(getContext()).getScreenWidth(), sceenW * img_h / img_w);
                                mDrawable.setLevel(1);
                                // Level changes alone do not resize the text layout, so message 1
                                // triggers the re-set above.
                                Message msg = handler.obtainMessage();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        });
                    }
                }).start();
                // The drawable is returned before loading finishes, so first layout uses the
                // placeholder bounds.
                return mDrawable;
            }
        }, null);
        jiaocheng.setText(htmlSpan);
    }

    /**
     * Uses the cached guide data when present and otherwise fetches it.
     */
    private void initData() {
        if (AppApplication.SUPERSEARCH_DATA != null) {
            HashMap data = AppApplication.SUPERSEARCH_DATA;
            try {
                String content = String.valueOf(data.get("content"));
                setTextData(content);
                // The return is inside the try, so an exception while rendering cached data falls
                // through to the network fetch.
                return;
            }catch (Exception e){

            }
        }
            ConfigService.getInstance(getContext()).get_search_guide_info(new ServiceCallBack() {
                @Override
                public void success(HashMap msg) {
                    // Only non-null data is posted; on failure nothing is posted and the guide
                    // text stays as the layout set it.
                    if (msg.get("data") != null) {
                        Message message = new Message();
                        message.what=0;
                        message.obj = msg.get("data");
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
    }

    @Override
    public void onScroll(int scrollY) {
    }


    /**
     * One handler serves the three platform buttons and the search button.
     */
    @OnClick({R.id.taobao, R.id.jingdong,R.id.pingduoduo,R.id.searchBtn})
    public void onFromShopClick(View view) {
        switch (view.getId()) {
            case R.id.taobao:
                 // Exactly one check mark is left visible, matching the value given to type.
                 taobao_select.setVisibility(View.VISIBLE);
                jingdong_select.setVisibility(View.GONE);
                pingduoduo_select.setVisibility(View.GONE);
                 type = 0;
                break;
            case R.id.pingduoduo:
                taobao_select.setVisibility(View.GONE);
                jingdong_select.setVisibility(View.GONE);
                pingduoduo_select.setVisibility(View.VISIBLE);
                 type = 2;
                break;
            case R.id.jingdong:
                taobao_select.setVisibility(View.GONE);
                jingdong_select.setVisibility(View.VISIBLE);
                pingduoduo_select.setVisibility(View.GONE);
                 type = 1;
                break;
            case R.id.searchBtn:
                String keywork = search_edit.getText().toString();
                // TextUtils.isEmpty checks only for null or zero length, so a keyword of spaces
                // still goes through.
                if (TextUtils.isEmpty(keywork)) {
                    Toast.makeText(getContext(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), HomeMainSearchActivity.class);
                // The results screen reads the keyword under the key "keywork" and the platform
                // under "type".
                intent.putExtra("keywork", keywork);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
                break;
        }
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
