/*
 * Binds business-school posts, each a HashMap, to RecyclerView rows that show the author avatar,
 * nickname, creation time, share count, an HTML title and one picture or video frame.
 * onBindViewHolder reads the first entry of the post's items list. A URL that isVideoUrl accepts
 * gets a 250 by 135 dp frame fetched by showImageByThread; any other URL gets an 80 by 80 dp Glide
 * image. The frame comes back through mHandler, which checks the URL tag set at bind time before
 * drawing. Tapping a row's share area opens ShareActivity_1 with a ShareMessage, at most once a
 * second across all rows.
 */
package com.by.yuquan.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.ninegrid.RatioImageView;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class BusinessSchoolContentAdapter extends RecyclerView.Adapter<BusinessSchoolContentAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	/**
	 * Time of the last accepted share tap, shared by every row, so one tap anywhere blocks share
	 * taps on all rows for the next second.
	 */
	private long mLastClickTime = 0L;
	private Context context;
	/**
	 * Each element is a HashMap with the keys items, head_img, nickname, created_at, share_num and
	 * title; items holds maps with img_url.
	 */
	private ArrayList list = new ArrayList();

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle data = msg.getData();
			RatioImageView image = (RatioImageView) data.getSerializable("imageView");
			// A frame that comes after the view was bound to another row is not shown.
			if (!data.getString("url").equals(image.getTag(R.id.businessschoolcontent_iamge))) {
				return;
			}
			Bitmap bitmap = data.getParcelable("bitmap");
			image.setImageBitmap(bitmap);
			image.setIsVideo(true);
		}
	};

	public BusinessSchoolContentAdapter(Context context, ArrayList list) {
		this.list = list;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Reads a frame from a video URL on a new thread, one per call, because MediaMetadataRetriever
	 * blocks on the network. The bitmap is handed to mHandler so that setImageBitmap runs on the
	 * handler's thread. A URL that cannot be opened leaves the row without a frame.
	 */
	public void showImageByThread(final RatioImageView imageView, final String url) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				MediaMetadataRetriever media = new MediaMetadataRetriever();
				Bitmap bitmap;
				try {
					// The URL is opened with an empty header map, and the read happens on this
					// worker thread.
					media.setDataSource(url, new HashMap<String, String>());
					bitmap = media.getFrameAtTime();
				} catch (RuntimeException e) {
					return;
				} finally {
					// Errors from release are ignored so they cannot stop the message from being
					// sent.
					try {
						media.release();
					} catch (Exception e) {
					}
				}
				Message message = new Message();
				Bundle data = new Bundle();
				data.putString("url", url);
				// putSerializable accepts the view only because RatioImageView is Serializable;
				// the handler reads it back under the same key, together with url for the tag
				// check.
				data.putSerializable("imageView", imageView);
				data.putParcelable("bitmap", bitmap);
				message.setData(data);
				mHandler.sendMessage(message);
			}
		}.start();
	}

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new ViewHolder(mInflater.inflate(R.layout.businessschoolcontent_layout_item, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
		// The post must contain an items list; an empty list leaves url empty and hides the
		// picture area.
		HashMap hashMap = (HashMap) list.get(position);
		ArrayList items = ((ArrayList) hashMap.get("items"));

		String url = "";
		if (items.size() > 0) {
			url = String.valueOf(((HashMap) items.get(0)).get("img_url"));
		}

		// The row's picture URL, so that a late video frame for an earlier row can be told apart.
		viewHolder.businessschoolcontent_iamge.setTag(R.id.businessschoolcontent_iamge, url);
		// With no picture the whole content layout is hidden, not just the image.
		if (TextUtils.isEmpty(url)) {
			viewHolder.businessschoolcontent_content_layout.setVisibility(View.GONE);
		} else {
			// A URL such as a.mp4 gets a vertical layout, a 250 by 135 dp box and a frame thread;
			// a picture gets a horizontal layout and an 80 by 80 dp box filled by Glide.
			if (isVideoUrl(url)) {
				viewHolder.businessschoolcontent_content_layout.setVisibility(View.VISIBLE);
				viewHolder.businessschoolcontent_content_layout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.businessschoolcontent_iamge.getLayoutParams();
				layoutParams.height = ScreenTools.instance(context).dip2px(135);
				layoutParams.width = ScreenTools.instance(context).dip2px(250);
				viewHolder.businessschoolcontent_iamge.setLayoutParams(layoutParams);
				viewHolder.businessschoolcontent_iamge.setIsVideo(true);
				showImageByThread(viewHolder.businessschoolcontent_iamge, url);
			} else {
				viewHolder.businessschoolcontent_content_layout.setVisibility(View.VISIBLE);
				viewHolder.businessschoolcontent_content_layout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.businessschoolcontent_iamge.getLayoutParams();
				layoutParams.height = ScreenTools.instance(context).dip2px(80);
				layoutParams.width = ScreenTools.instance(context).dip2px(80);
				viewHolder.businessschoolcontent_iamge.setLayoutParams(layoutParams);

				viewHolder.businessschoolcontent_iamge.setIsVideo(false);
				// Decoded at 200 by 200 pixels, kept out of the memory cache and cached on disk in
				// all forms.
				Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(200, 200).into(viewHolder.businessschoolcontent_iamge);
			}
		}

		String userUrl = String.valueOf(hashMap.get("head_img"));

		RoundedCorners roundedCorners = new RoundedCorners(ScreenTools.instance(context).dip2px(16));
		RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
				.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(16)));
		GlideUrl glideUrl = null;
		// An empty head_img leaves glideUrl null, which Glide answers with the fallback image; a
		// load that fails shows the error image.
		if (!TextUtils.isEmpty(userUrl)) {
			glideUrl = new GlideUrl(userUrl, new LazyHeaders.Builder().build());
		}

		Glide.with(context).load(glideUrl).apply(options).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(viewHolder.user_logo);

		viewHolder.dailygoods_name.setText(String.valueOf(hashMap.get("nickname")));

		// created_at must be text that Long.valueOf can parse, or binding throws
		// NumberFormatException.
		Long nowTimeL = Long.valueOf(String.valueOf(hashMap.get("created_at")));
		viewHolder.time.setText(DateUtils.longToString(nowTimeL, "yyyy-MM-dd HH:mm:ss"));

		viewHolder.shareTimes.setText(String.valueOf(hashMap.get("share_num")));

		// The title is rendered as HTML. The share message gets the text as shown.
		viewHolder.title.setText(Html.fromHtml(String.valueOf(hashMap.get("title"))));

		viewHolder.share_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Because the check reads the shared field, it debounces taps across rows: a tap
				// at 10500 ms after one at 10000 ms is ignored, while one at 11001 ms is accepted.
				long nowTime = System.currentTimeMillis();
				if (nowTime - mLastClickTime > 1000) {
					// 两次点击时间差一秒钟可以点击
					mLastClickTime = nowTime;

					ArrayList<String> share_images = new ArrayList<>();
					// Only the first item's picture is shared; a post with no items shares no
					// image.
					if (items.size() > 0) {
						share_images.add(String.valueOf(((HashMap) items.get(0)).get("img_url")));
					}
					Intent intent = new Intent(context, ShareActivity_1.class);
					ShareMessage shareMessage = new ShareMessage();
					// Desc and title both get the plain text of the HTML title, with its tags
					// removed.
					shareMessage.setDesc(Html.fromHtml(String.valueOf(hashMap.get("title"))).toString());
					shareMessage.setTitle(Html.fromHtml(String.valueOf(hashMap.get("title"))).toString());
					shareMessage.setImages(share_images);
					intent.putExtra("obj", shareMessage);
					context.startActivity(intent);
				}
			}
		});
	}

	@Override
	public long getItemId(int i) {
		// The position serves as the id, so ids follow positions rather than posts.
		return i;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return list == null || list.size() == 0 ? 0 : list.size();
	}


	/**
	 * Matches a video extension at the end of the lowercased URL's path. For example,
	 * ".../clip.MP4?t=1" matches and ".../form.png" does not.
	 */
	public boolean isVideoUrl(String url)  //url为视频链接地址
	{
		// The extension must be followed by ?, # or the end, so neither .mp4x nor .mp4.png
		// matches.
		String reg = "\\.(mp4|flv|avi|rm|rmvb|wmv)([?#]|$)";//视频格式
		Pattern p = Pattern.compile(reg);
		return p.matcher(url.toLowerCase()).find();
	}


	/**
	 * Holds a row's views, looked up once when the row is inflated.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		public LinearLayout businessschoolcontent_content_layout;
		public RatioImageView businessschoolcontent_iamge;
		public ImageView user_logo;
		public TextView dailygoods_name;
		public TextView time;
		public TextView title;
		public TextView shareTimes;
		public ImageView dailygoods_form_logo;
		public LinearLayout share_layout;


		public ViewHolder(View view) {
			super(view);

			businessschoolcontent_content_layout = view.findViewById(R.id.businessschoolcontent_content_layout);
			businessschoolcontent_iamge = view.findViewById(R.id.businessschoolcontent_iamge);
			user_logo = view.findViewById(R.id.user_logo);
			dailygoods_name = view.findViewById(R.id.dailygoods_name);
			time = view.findViewById(R.id.time);
			title = view.findViewById(R.id.title);
			shareTimes = view.findViewById(R.id.shareTimes);
			dailygoods_form_logo = view.findViewById(R.id.dailygoods_form_logo);
			share_layout = view.findViewById(R.id.share_layout);

		}

	}
}
