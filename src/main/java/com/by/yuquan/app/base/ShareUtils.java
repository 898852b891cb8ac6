/*
 * Holds the single WeChat API instance for the app. The first getInstance call creates it with the
 * application context and registers the app id, and later calls return it whatever context they
 * pass. shareImageToWx downloads the image on a new thread, builds an image message with a
 * thumbnail and sends it. It then reports the outcome to the listener on the main thread.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xu.my_library.ShareManager;

import java.io.InputStream;
import java.net.URL;

/**
 * 微信开放平台：登录授权与分享。
 */
public class ShareUtils {

	private static ShareUtils shareUtils;
	private final Context context;
	private final IWXAPI wxapi;

	private ShareUtils(Context context) {
		// Uses the application context so the singleton does not keep an activity alive.
		this.context = context.getApplicationContext();
		String appId = this.context.getString(R.string.wx_app_id);
		wxapi = WXAPIFactory.createWXAPI(this.context, appId, true);
		wxapi.registerApp(appId);
	}

	public static ShareUtils getInstance(Context context) {
		if (shareUtils == null) {
			shareUtils = new ShareUtils(context);
		}
		return shareUtils;
	}

	public IWXAPI getWxapi() {
		return wxapi;
	}

	public boolean isWeiXinAppInstall() {
		return wxapi.isWXAppInstalled();
	}

	/**
	 * 下载图片后分享到微信，scene 1 为朋友圈，其余为好友
	 */
	public void shareImageToWx(final String imageUrl, final String title, final String desc, final int scene,
							   final ShareManager.ShareLister lister) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				// Stays false if the download, decode or send throws, so every such failure
				// reaches lister.fail.
				boolean sent = false;
				try {
					InputStream in = new URL(imageUrl).openStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
					message.title = title;
					message.description = desc;
					// The thumbnail is always 120×120, whatever the image's aspect ratio.
					message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					// The timestamp makes the transaction tag different for each request.
					req.transaction = "img" + System.currentTimeMillis();
					req.message = message;
					req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
					// sendReq's boolean becomes the result the listener receives.
					sent = wxapi.sendReq(req);
				} catch (Exception e) {
				}
				final boolean success = sent;
				// The listener runs on the main thread, so it may update views.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (success) {
							lister.success();
						} else {
							lister.fail();
						}
					}
				});
			}
		}.start();
	}
}
