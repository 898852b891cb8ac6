/*
 * Shows a dimmed share sheet anchored to the bottom of the screen for a ShareMessage passed in the
 * intent under "obj", and copies the message title to the clipboard as soon as the sheet opens.
 * Each share option starts work through ShareManager or ShareUtils and shows loadingDialog while
 * it runs. Success and failure callbacks both post message 1 to the main-thread handler, which
 * dismisses the dialog. The save option downloads images on a worker thread and posts a message
 * the handler turns into a count toast. onCreate creates loadingDialog before the handler and the
 * views, because both rely on it.
 */
package com.by.yuquan.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.xu.my_library.ShareManager;
import com.xu.my_library.Tools;

import java.util.ArrayList;

public class ShareActivity_1 extends Activity implements View.OnClickListener {
    private ClipboardManager myClipboard;
    private Handler handler;
    /**
     * Read from the "obj" extra in onCreate; null when the launching intent carries no such extra.
     */
    private ShareMessage shareMessage;

    private LinearLayout wx_layout;
    private LinearLayout pyq_layout;
    private LinearLayout qq_layout;
    private LinearLayout qqkongjian_layout;
    private LinearLayout bctp_layout;

    private ImageView bctp_img;
    private TextView bctp_txt;
    private LoadingDialog loadingDialog;
    private LinearLayout confirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity_1_layout);
        // Bottom gravity with full width and wrap-content height makes the window a bottom sheet;
        // assigning flags replaces all other window flags with FLAG_DIM_BEHIND, dimming content
        // behind by half.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        shareMessage = (ShareMessage) getIntent().getSerializableExtra("obj");
        loadingDialog = new LoadingDialog(this, R.style.common_dialog);
        // Any exception while building the handler is swallowed, which leaves handler null.
        try {
            initHandler();
        } catch (Exception e) {

        }
        initView();
    }

    private void initHandler() throws Exception {
        // Built with the callback-only constructor, so it binds to the looper of the thread
        // running onCreate, and posts from the save thread are handled there; returning false
        // still lets Handler.handleMessage run.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Reached by the save thread's Message, whose what keeps its default of 0;
                    // arg1 is the number of saved images, e.g. 3 of 4 saved shows "下载成功3张".
                    case 0:
                        Toast.makeText(ShareActivity_1.this, "下载成功" + msg.arg1 + "张", Toast.LENGTH_SHORT).show();
                        break;
                    // Sent by every share callback, success or failure alike, so the loading
                    // dialog closes either way.
                    case 1:
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        wx_layout = (LinearLayout) findViewById(R.id.wx_layout);
        pyq_layout = (LinearLayout) findViewById(R.id.pyq_layout);
        qq_layout = (LinearLayout) findViewById(R.id.qq_layout);
        qqkongjian_layout = (LinearLayout) findViewById(R.id.qqkongjian_layout);
        bctp_layout = (LinearLayout) findViewById(R.id.bctp_layout);

        wx_layout.setOnClickListener(this);
        pyq_layout.setOnClickListener(this);
        qq_layout.setOnClickListener(this);
        qqkongjian_layout.setOnClickListener(this);
        bctp_layout.setOnClickListener(this);

        bctp_img = (ImageView) findViewById(R.id.bctp_img);
        bctp_txt = (TextView) findViewById(R.id.bctp_txt);

        confirm = (LinearLayout) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // More than one image selects the batch-save label and icon; zero or one image selects the
        // single-save label.
        if (shareMessage != null && shareMessage.getImages().size() > 1) {
            bctp_txt.setText("批量存图");
            bctp_img.setBackgroundResource(R.mipmap.pl_baocun_icon);
        } else {
            bctp_txt.setText("保存图片");
            bctp_img.setBackgroundResource(R.mipmap.baocun_icon);
        }

        // Puts the title on the clipboard at startup, so it is ready to paste wherever the images
        // are shared.
        ClipData myClip = ClipData.newPlainText("text", shareMessage.getTitle());
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * Time of the last accepted click, read and updated only by onClick's 1000 ms throttle.
     */
    private long mLastClickTime = 0;

    /**
     * type is 0 for the "wchat" and "qq" targets and 1 for "qq_zone"; a new share starts only
     * while no loading dialog is showing, so a second tap cannot start a parallel share.
     */
    private void share(int type, String title, ArrayList imageUrl, String share_type) {
        if (loadingDialog == null||!loadingDialog.isShowing()) {
            loadingDialog.show();
            ShareManager shareManager = new ShareManager(ShareActivity_1.this);
            shareManager.setShareImage(type, imageUrl, title, share_type, new ShareManager.ShareLister() {
                @Override
                public void success() {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void fail() {
                    handler.sendEmptyMessage(1);

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Ignored taps do not move mLastClickTime: taps at 0, 600 and 1200 ms run the first and
        // third, since 1200 − 0 > 1000 but 600 − 0 is not.
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
            switch (view.getId()) {
                case R.id.wx_layout:
                    if (shareMessage != null) {
                        Toast.makeText(ShareActivity_1.this, "加载中,请稍后", Toast.LENGTH_SHORT).show();
                        share(0, shareMessage.getTitle(), shareMessage.getImages(), "wchat");
                    }
                    break;
                case R.id.pyq_layout:
                    // Exactly one image goes straight to shareImageToWx with the title and
                    // description; any other count only shows a toast asking the user to save the
                    // images locally first.
                    if (shareMessage.getImages().size() == 1) {
                        if (loadingDialog==null||!loadingDialog.isShowing()){
                            loadingDialog.show();
                            ShareUtils.getInstance(this).shareImageToWx(shareMessage.getImages().get(0), shareMessage.getTitle(), shareMessage.getDesc(), 1,
                                    new ShareManager.ShareLister() {
                                        @Override
                                        public void success() {
                                            handler.sendEmptyMessage(1);
                                        }

                                        @Override
                                        public void fail() {
                                            handler.sendEmptyMessage(1);
                                        }
                                    });
                        }
                    } else {
                        Toast.makeText(this, "多图朋友圈分享请保存本地，进行分享", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.qq_layout:
                    Toast.makeText(this, "加载中,请稍后", Toast.LENGTH_SHORT).show();
                    share(0, shareMessage.getTitle(), shareMessage.getImages(), "qq");
                    break;
                case R.id.qqkongjian_layout:
                    Toast.makeText(this, "加载中,请稍后", Toast.LENGTH_SHORT).show();
                    share(1, shareMessage.getTitle(), shareMessage.getImages(), "qq_zone");
                    break;
                case R.id.bctp_layout:
                    final ArrayList<String> images = shareMessage.getImages();
                    // Only the first URL is checked for emptiness; the rest go to
                    // saveImageToSdCard as they are.
                    if (images != null && images.size() > 0) {
                        String imageUrl = images.get(0);
                        if (TextUtils.isEmpty(imageUrl)) {
                            Toast.makeText(this, "未获取图片数据,请刷新重试...", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Toast.makeText(this, "开始下载...", Toast.LENGTH_SHORT).show();
                        // Saving runs off the UI thread; a null path from saveImageToSdCard counts
                        // as a failure.
                        new Thread() {
                            @Override
                            public void run() {
                                int success = 0;
                                int failed = 0;
                                for (int i = 0; i < images.size(); i++) {
                                    String path = Tools.saveImageToSdCard(ShareActivity_1.this, String.valueOf(images.get(i)));
                                    if (path != null) {
                                        success++;
                                    } else {
                                        failed++;
                                    }
                                }
                                // what is left at 0 so the handler shows the success toast from
                                // arg1; the handler does not read arg2.
                                Message message = new Message();
                                message.arg1 = success;
                                message.arg2 = failed;
                                handler.sendMessage(message);
                                super.run();
                            }
                        }.start();
                    } else {
                        Toast.makeText(this, "未获取图片数据,请刷新重试...", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
