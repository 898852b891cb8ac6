/*
 * Shows one image full screen and can save it to storage. onCreate reads the "url" extra and loads
 * it into a zoomable PhotoView with Glide. Tapping the image closes the activity. The download
 * button saves the same URL on a worker thread, which signals the main-thread handler so that it
 * can show a toast.
 */
package com.by.yuquan.app.material;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.xu.my_library.Tools;

public class FullImageActivity extends Activity {

    private Unbinder unbinder;
    @BindView(R.id.photoview)
    public PhotoView photoview;

    private String imgUrl = "";
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window changes must come before setContentView, because a title feature can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fullimageactivity_layout);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The handler is built here on the main thread, so its callback runs there even when the
        // download thread sends the message.
        initHandler();
        imgUrl = getIntent().getStringExtra("url");
        initIamge(imgUrl);
    }

    private void initIamge(String url) {
        photoview.enable();
        // With a null or empty URL nothing is loaded and no tap-to-close listener is set.
        if (!TextUtils.isEmpty(url)){
            Glide.with(this)
                    .load(url)
                    .skipMemoryCache(true)
                    .into(photoview);
            photoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 1 is handled, and only after a save that returned a non-null
                // result.
                switch (msg.what) {
                    case 1:
                        Toast.makeText(FullImageActivity.this, "图片下载成功", Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.down_img)
    public void down_img(){
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Saving runs on its own thread because it must fetch the image. A null result
                // sends no message, so a failed save shows only the start toast.
                if (Tools.saveImageToSdCard(FullImageActivity.this, imgUrl) != null){
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

}
