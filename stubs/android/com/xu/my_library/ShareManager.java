/*
 * Stand-in for com.xu.my_library (a share-image helper, not served): saves the images and hands them
 * with the text to the system share sheet.
 */
package com.xu.my_library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareManager {

    public interface ShareLister {
        void success();

        void fail();
    }

    private final Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * @param flag 0 friend, 1 Moments or QZone
     * @param type "wchat", "qq" or "qq_zone"
     */
    public void setShareImage(int flag, final List<String> urls, final String text, String type, final ShareLister lister) {
        new Thread() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (String url : urls) {
                    String path = Tools.saveImageToSdCard(context, url);
                    if (path != null) {
                        uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (uris.isEmpty()) {
                            lister.fail();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("image/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(intent, "分享");
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chooser);
                        lister.success();
                    }
                });
            }
        }.start();
    }
}
