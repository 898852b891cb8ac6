/*
 * Downloads an APK through the system DownloadManager into update.apk under the app's external
 * downloads folder, then opens the package installer. downloadApk enqueues the request and
 * registers a one-shot receiver on the application context. When the download completes, the
 * receiver reports the final byte counts once to the update listener and then starts the install.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 通过系统下载管理器下载新版本安装包，下载完成后打开安装。
 */
public class AppDownloadManager {

	public interface OnUpdateListener {
		void update(int currentByte, int totalByte);
	}

	private final Activity activity;
	private final DownloadManager downloadManager;
	private OnUpdateListener updateListener;
	private long downloadId;

	public AppDownloadManager(Activity activity) {
		this.activity = activity;
		downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public void setUpdateListener(OnUpdateListener updateListener) {
		this.updateListener = updateListener;
	}

	public void downloadApk(String url, String title, String desc) {
		File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
		// Removes any earlier update.apk so the new download takes its place.
		apk.delete();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(title);
		request.setDescription(desc);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationUri(Uri.fromFile(apk));
		downloadId = downloadManager.enqueue(request);
		activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The completion broadcast can be for any download, so only the id returned by
				// enqueue is handled; -1 is the default when the extra is missing.
				if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
					return;
				}
				// Unregistered before installing so the receiver runs only once.
				context.unregisterReceiver(this);
				reportProgress();
				install(context, apk);
			}
		}, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	private void reportProgress() {
		Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
		if (cursor != null) {
			// The listener is optional; an empty cursor or no listener sends nothing.
			if (cursor.moveToFirst() && updateListener != null) {
				updateListener.update(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
						cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
			}
			cursor.close();
		}
	}

	private void install(Context context, File apk) {
		// The authority must match a FileProvider declared as the package name plus
		// ".fileprovider"; the installer is given a content URI, not a file path.
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// NEW_TASK is needed because this context is not an Activity; the read grant lets the
		// installer open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
}
