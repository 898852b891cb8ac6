/*
 * Stand-in for com.xu.my_library (a share-image helper, not served): downloads an image and saves it
 * in the app's pictures folder.
 */
package com.xu.my_library;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tools {

    /** Blocking: returns the saved file's path, or null when the download fails. */
    public static String saveImageToSdCard(Context context, String url) {
        try {
            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImg");
            dir.mkdirs();
            File file = new File(dir, "iv_share_" + Math.abs(url.hashCode()) + ".jpg");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
