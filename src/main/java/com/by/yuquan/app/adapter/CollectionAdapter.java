/*
 * Lists saved goods, each a String map, in RecyclerView rows with an image, a platform badge,
 * prices, a coupon, sales and commission texts, plus a checkbox for edit mode. setIsEdit and
 * isSelectAll switch modes and rebind every row. In edit mode, each row's isChecked flag in its
 * map is kept as "1" or "0" as the box changes. Outside edit mode a tap opens a detail screen:
 * type 31 goods open directly with the row map, while other types first go through getGoodsInfo,
 * which fetches details from GoodService. That fetch hands the first result to handler, which
 * picks the JD or Taobao activity by the type in msg.what.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Rows are changed in place: binding and taps write isChecked into these maps, so anyone
	 * holding the same list sees the selection.
	 */
	private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	private boolean isEdit = false;
	private boolean isSelectAll = false;
	/**
	 * Created in the constructor on the constructing thread's Looper; if creation throws, the
	 * error is swallowed and handler stays null.
	 */
	private Handler handler;

	public CollectionAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		this.list = list;
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			initHandler();
		} catch (Exception e) {
		}
	}

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new ViewHolder(mInflater.inflate(R.layout.collectionadapter_layout_item, viewGroup, false));
	}

	private void initHandler() throws Exception {
		// The callback runs on handler's Looper thread, which is where startActivity is called.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// what holds the goods type. 21 opens the JD screen; 31 does nothing and is never
				// sent from this class, since type 31 rows open their screen directly; 11, 12 or
				// any other value opens the Taobao screen.
				switch (msg.what) {
					case 21://京东
						// msg.obj is the first data element from getGoodsInfo and is passed on as
						// the good extra.
						if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {

							Intent intent = new Intent();
							intent.setClass(context, ShopJingDongInfoactivity.class);
							intent.putExtra("good", (HashMap) msg.obj);
							context.startActivity(intent);
						}
						break;

					case 31://拼多多

						break;

					default://淘宝,天猫

						if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
							Intent intent = new Intent();
							intent.setClass(context, ShopTaobaoInfoactivity.class);
							intent.putExtra("good", (HashMap) msg.obj);
							context.startActivity(intent);
						}
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
		viewHolder.collection_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The listener of the row this view showed before must not hear the setChecked below.
		viewHolder.collectiond_checkbox.setOnCheckedChangeListener(null);
		// In edit mode each bind writes isSelectAll into the row's flag and box; for example,
		// after isSelectAll(true) every rebound row gets isChecked "1".
		if (isEdit) {
			viewHolder.collectiond_checkbox.setVisibility(View.VISIBLE);
			if (isSelectAll) {
				list.get(position).put("isChecked", "1");
				viewHolder.collectiond_checkbox.setChecked(true);
			} else {
				list.get(position).put("isChecked", "0");
				viewHolder.collectiond_checkbox.setChecked(false);
			}
		} else {
			viewHolder.collectiond_checkbox.setVisibility(View.GONE);
		}
		// Attached after setChecked, so only user changes, or the item click's setChecked, update
		// the flag; position is the one captured at this bind.
		viewHolder.collectiond_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					list.get(position).put("isChecked", "1");
				} else {
					list.get(position).put("isChecked", "0");
				}
			}
		});

		RoundedCorners roundedCorners = new RoundedCorners(ScreenTools.instance(context).dip2px(3));
		RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
				.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(3)));
		// GlideUrl rejects a null or empty URL, so every row needs good_image.
		GlideUrl glideUrl = new GlideUrl(list.get(position).get("good_image"), new LazyHeaders.Builder().build());
		Glide.with(context).load(glideUrl).apply(options).into(viewHolder.good_image);

		// Falls back to 11 when type is missing or not a number: "abc" keeps 11 and shows the
		// Taobao badge, and an unknown number such as 41 gets that badge too.
		int fromType =  11;
		try {
			fromType = Integer.valueOf(list.get(position).get("type"));
		} catch (Exception e) {

		}
		switch (fromType) {
			case 11:
				viewHolder.typeImage.setBackgroundResource(R.mipmap.taobao_icon);
				break;
			case 12:
				viewHolder.typeImage.setBackgroundResource(R.mipmap.tianmao_icon);
				break;
			case 21:
				viewHolder.typeImage.setBackgroundResource(R.mipmap.jidong_icon);
				break;
			case 31:
				viewHolder.typeImage.setBackgroundResource(R.mipmap.pinduoduo_icon);
				break;
			default:
				viewHolder.typeImage.setBackgroundResource(R.mipmap.taobao_icon);
				break;
		}


		viewHolder.search_result_logo_fxz.setText("分享赚：￥" + list.get(position).get("commission_money"));
		viewHolder.collection_title.setText(list.get(position).get("title"));
		viewHolder.collection_qhj.setText(list.get(position).get("coupon_price"));
		viewHolder.collection_yj.setText(list.get(position).get("origin_price"));
		viewHolder.collection_yh.setText("已售:"+list.get(position).get("sales_num"));
		viewHolder.collection_quan.setText(list.get(position).get("coupon_money")+"元券");
		// ygz must not be null, since equals is called on it below.
		String ygz = list.get(position).get("commission_money");
		viewHolder.collection_yjsy.setText("预估赚￥" + ygz);
		// Quote characters are stripped first, so a value stored with quotes compares as the bare
		// number.
		String sjz = String.valueOf(list.get(position).get("level_commission_money")).replace("\"", "");
		// The upgrade line shows only for a nonzero value that differs from the commission: with
		// ygz 1.20, a sjz of 1.50 shows 升级赚￥1.50, while 1.20, 0, 0.0 or 0.00 hides it.
		if (!TextUtils.isEmpty(sjz) && !"0".equals(sjz) && !ygz.equals(sjz) && !"0.0".equals(sjz) && !"0.00".equals(sjz)) {
			viewHolder.shengjizhuang.setVisibility(View.VISIBLE);
			viewHolder.shengjizhuang.setText("升级赚￥" + sjz);
		} else {
			viewHolder.shengjizhuang.setVisibility(View.GONE);
		}
		final int fromType1 = fromType;
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// In edit mode a tap flips the box and the flag instead of opening anything;
				// setChecked also fires the listener, which writes the same value.
				if (isEdit) {
					boolean isChecked = viewHolder.collectiond_checkbox.isChecked();
					if (!isChecked) {
						list.get(position).put("isChecked", "1");
						viewHolder.collectiond_checkbox.setChecked(true);
					} else {
						list.get(position).put("isChecked", "0");
						viewHolder.collectiond_checkbox.setChecked(false);
					}
				} else {
					Intent intent = new Intent();
					// Types 11, 12, 21 and unknown ones fetch details first and open their screen
					// from handler; 31 opens ShopPddInfoactivity at once with the row's own map.
					switch (fromType1) {
						case 11://淘宝
						case 12://天猫
							getGoodsInfo(String.valueOf(fromType1), list.get(position).get("origin_id"));
							break;

						case 21://京东
							getGoodsInfo(String.valueOf(fromType1), list.get(position).get("origin_id"));
							break;

						case 31://拼多多
							intent.setClass(context,ShopPddInfoactivity.class);
							intent.putExtra("good", list.get(position));
							context.startActivity(intent);
							break;

						default://通用
							getGoodsInfo(String.valueOf(fromType1), list.get(position).get("origin_id"));
							break;
					}
				}
			}
		});
	}

	/**
	 * On success, sends the first element of data to handler with what set to the numeric type; on
	 * failure, nothing happens.
	 */
	private void getGoodsInfo(String type, String id){
		GoodService.getInstance(context).getmaterial_detail(type, id, new ServiceCallBack() {
			@Override
			public void success(HashMap msg) {
				Object data = msg.get("data");
				try{
					if(data!=null){
						// origin_id is read only to check it; a data value that is not a list, or
						// an empty list, throws here and the catch drops it, so nothing opens.
						String origin_id = String.valueOf(((HashMap)((ArrayList)msg.get("data")).get(0)).get("origin_id"));
						if(!TextUtils.isEmpty(origin_id)){
							Message message  = new Message();
							// type always comes from the int fromType1, so parsing it back
							// succeeds.
							message.what = Integer.valueOf(type);
							message.obj = ((ArrayList)msg.get("data")).get(0);
							handler.sendMessage(message);
						}
					}
				}catch (Exception e){

				}

			}

			@Override
			public void fail(HashMap msg) {

			}
		});
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Only rows in edit mode use this flag, because binding reads it only there.
	 */
	public void isSelectAll(boolean isall) {
		isSelectAll = isall;
		notifyDataSetChanged();
	}

	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return list == null || list.size() == 0 ? 0 : list.size();
	}


	class ViewHolder extends RecyclerView.ViewHolder {

		public TextView collection_yj;
		public CheckBox collectiond_checkbox;
		public ImageView good_image;
		public ImageView typeImage;
		public TextView search_result_logo_fxz;
		public TextView collection_title;
		public TextView collection_qhj;
		public TextView collection_yh;
		public TextView collection_quan;
		public TextView collection_yjsy;
		public TextView shengjizhuang;


		public ViewHolder(View view) {
			super(view);

			collection_yj = view.findViewById(R.id.collection_yj);
			collectiond_checkbox = view.findViewById(R.id.collectiond_checkbox);
			good_image = view.findViewById(R.id.good_image);
			typeImage = view.findViewById(R.id.typeImage);
			search_result_logo_fxz = view.findViewById(R.id.search_result_logo_fxz);
			collection_title = view.findViewById(R.id.collection_title);
			collection_qhj = view.findViewById(R.id.collection_qhj);
			collection_yh = view.findViewById(R.id.collection_yh);
			collection_quan = view.findViewById(R.id.collection_quan);
			collection_yjsy = view.findViewById(R.id.collection_yjsy);
			shengjizhuang = view.findViewById(R.id.shengjizhuang);

		}

	}
}
