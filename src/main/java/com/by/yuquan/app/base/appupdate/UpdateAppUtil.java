/*
 * Singleton that asks ConfigService whether a newer app version exists and turns the reply into a
 * DownLoadInfo with Gson. The result goes to the caller's handler when one is given, otherwise to
 * the internal handler. The internal handler shows UpdateAppDialog unless the user skipped that
 * version. Confirming either opens the download URL in a web view or starts an in-app APK download
 * through AppDownloadManager, and declining stores the version under "NOUPAPP". context and the
 * download manager are static and replaced by every getInstance call, so the most recent caller's
 * Activity is used by later dialogs, toasts and downloads.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.UpdateAppDialog;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateAppUtil {

    private final String TAG = "UpdateAppUtil";
    private static AppDownloadManager mDownloadManager;

    private Handler handler;

    private static Context context;
    private static UpdateAppUtil updateAppUtil;

    /**
     * The context must be an Activity or the cast throws; a fresh AppDownloadManager is made on
     * every call, even when the singleton already exists.
     */
    public static UpdateAppUtil getInstance(Context mContext) {
        context = mContext;
        mDownloadManager = new AppDownloadManager((Activity) mContext);
        if (updateAppUtil == null) {
            updateAppUtil = new UpdateAppUtil();
        }
        return updateAppUtil;
    }

    public AppDownloadManager getmDownloadManager() {
        return mDownloadManager;
    }

    /**
     * The handler binds to the looper of the thread that first calls getInstance; exceptions while
     * building it are swallowed.
     */
    private UpdateAppUtil() {
        try {
            initHandler();
        } catch (Exception e) {

        }
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // The dialog appears when the stored skipped version differs from the
                        // offered one, the check is forced, or is_force is nonzero; e.g. stored
                        // "1.2" and offered "1.2" with isForceCheck false and is_force 0 shows
                        // nothing.
                        DownLoadInfo downLoadInfo = (DownLoadInfo) msg.obj;
                        String noupapp_version = String.valueOf(SharedPreferencesUtils.get(context, "NOUPAPP", ""));
                        if (!noupapp_version.equals(downLoadInfo.getVersion()) || isForceCheck || downLoadInfo.getIs_force() != 0) {
                            showUpdateDialog(downLoadInfo);
                        }
                        break;
                    // 201 means the server reports no newer version; updateApp posts it here only
                    // on a forced check without a resultHandler.
                    case 201:
                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Filled by Gson from the reply's "data" object, so field names must match its JSON keys.
     */
    class DownLoadInfo implements Serializable {
        private ArrayList<String> update_logs;
        private String version;
        private int device_type;
        private int download_type;
        private String download_url;//下载地址;
        private int is_force;// 是否强制更新
        private String update_log;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public int getDownload_type() {
            return download_type;
        }

        public void setDownload_type(int download_type) {
            this.download_type = download_type;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public ArrayList<String> getUpdate_logs() {
            return update_logs;
        }

        public void setUpdate_logs(ArrayList<String> update_logs) {
            this.update_logs = update_logs;
        }
    }


    private void showUpdateDialog(DownLoadInfo downLoadInfo) {
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(context, R.style.dialog, downLoadInfo.getUpdate_logs(), downLoadInfo.getIs_force(), new UpdateAppDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // download_type 2 opens download_url in AutoTitleWebViewActivity1 under the
                    // "url" extra; any other value downloads the APK in the app.
                    if (downLoadInfo.download_type == 2) {
                        Intent intent = new Intent(context, AutoTitleWebViewActivity1.class);
                        intent.putExtra("url", downLoadInfo.getDownload_url());
                        dialog.dismiss();
                        context.startActivity(intent);
                    }
                    else {
                        //自定义下载更新app
                        downApp(dialog, downLoadInfo);
                        dialog.dismiss();
                        Toast.makeText(context,"已为你转为后台下载，下载中将不影响你的操作。",Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Declining remembers this version, so later unforced checks offering the same
                    // non-forced version show no dialog.
                    SharedPreferencesUtils.put(context, "NOUPAPP", downLoadInfo.getVersion());
                }
            }
        });
        updateAppDialog.show();
    }

    private void downApp(Dialog dialog, DownLoadInfo downLoadInfo) {
        String app_name = AppUtils.getAppName(context) ;
        String msg = "版本更新";
        // The progress listener only logs bytes received; nothing on screen shows download
        // progress.
        mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int currentByte, int totalByte) {
                Log.i(TAG, "==========currentByte=====" + currentByte + "=======totalByte==" + totalByte);
            }
        });
        mDownloadManager.downloadApk(downLoadInfo.getDownload_url(), app_name, msg);
    }
    /**
     * Set by each updateApp call and read later by the handler when the reply arrives, so a newer
     * call overwrites it before an older reply is handled.
     */
    private boolean isForceCheck =false;
    /**
     * With a null resultHandler the internal handler shows the dialog or toast; otherwise the
     * caller receives what 0 with the DownLoadInfo in obj, or an empty 201.
     */
    public void updateApp(boolean isForceCheck,Handler resultHandler) {
        this.isForceCheck =isForceCheck;
        ConfigService.getInstance(context).updateApp(AppUtils.getVerName(context), new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                if ("0".equals(String.valueOf(msg.get("code")))) {
                    // The reply's "data" entry is a map, so it is serialized back to JSON to bind
                    // into the typed DownLoadInfo; a parse error is swallowed and nothing is
                    // posted.
                    String json = new com.google.gson.Gson().toJson(msg.get("data"));
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            DownLoadInfo downLoadInfo = new com.google.gson.Gson().fromJson(json,
                                    new TypeToken<DownLoadInfo>() {
                                    }.getType());

                            Message message = new Message();
                            message.what = 0;
                            message.obj = downLoadInfo;
                            if (resultHandler ==null){
                                handler.sendMessage(message);
                            }else{
                                resultHandler.sendMessage(message);
                            }
                        } catch (Exception e) {

                        }
                    }
                }else if ("201".equals(String.valueOf(msg.get("code")))){
                    // Through the internal handler, a 201 reply produces a toast only on a forced
                    // check and is silent otherwise; a caller's handler always receives it.
                    if (resultHandler ==null) {
                        if (isForceCheck){
                            handler.sendEmptyMessage(201);
                        }
                    }else{
                        resultHandler.sendEmptyMessage(201);
                    }
                }
            }

            // Request failures post nothing, so neither handler is told the check ended.
            @Override
            public void fail(HashMap msg) {
            }
        });
    }
}
