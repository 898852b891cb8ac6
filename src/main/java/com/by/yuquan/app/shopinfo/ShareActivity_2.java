/*
 * Share screen for one product given in the "obj" extra. It builds a deduplicated image list (main
 * image first), tracks which images are ticked, and composes share text from product fields
 * according to four toggles. compose both returns the text and refreshes the preview and section
 * visibility, so it runs after each toggle change and before each copy or share. Taobao items use
 * the tkl and others use link(). Saving runs on a worker thread and reports through the handler,
 * and share failures do the same.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.ShareUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;
import com.xu.my_library.ShareManager;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分享：选图，按勾选的部分组成文案，复制、保存图片、分享到微信/朋友圈/QQ/QQ空间。
 * extra obj 为商品信息，type，goodurl 为京东推广链接。
 */
public class ShareActivity_2 extends BaseActivity {

	@BindView(R.id.listView)
	public RecyclerView listView;
	@BindView(R.id.title)
	public TextView title;
	@BindView(R.id.tv_before_price)
	public TextView tv_before_price;
	@BindView(R.id.tv_after_price)
	public TextView tv_after_price;
	@BindView(R.id.tishi)
	public TextView tishi;
	@BindView(R.id.coupon_money_txt)
	public TextView coupon_money_txt;
	@BindView(R.id.top_coupon_money_layout)
	public RelativeLayout top_coupon_money_layout;
	@BindView(R.id.zaisheng_left_txt)
	public TextView zaisheng_left_txt;
	@BindView(R.id.zaisheng_txt)
	public TextView zaisheng_txt;
	@BindView(R.id.cope_tkl)
	public Button cope_tkl;
	@BindView(R.id.downloadpath_left_txt)
	public TextView downloadpath_left_txt;
	@BindView(R.id.downloadpath_txt)
	public TextView downloadpath_txt;
	@BindView(R.id.show_path_box_layout)
	public LinearLayout show_path_box_layout;
	@BindView(R.id.lingquan_txt)
	public TextView lingquan_txt;
	@BindView(R.id.tuijian_txt)
	public TextView tuijian_txt;
	@BindView(R.id.zaisheng_layout)
	public LinearLayout zaisheng_layout;
	@BindView(R.id.downloadpath_layout)
	public LinearLayout downloadpath_layout;
	@BindView(R.id.tishi_layout)
	public LinearLayout tishi_layout;
	@BindView(R.id.tuijian_layout)
	public LinearLayout tuijian_layout;
	@BindView(R.id.quanxuan_layout)
	public LinearLayout quanxuan_layout;
	@BindView(R.id.quanxuan_box)
	public CheckBox quanxuan_box;
	@BindView(R.id.scrollview_layout)
	public ScrollView scrollview_layout;
	@BindView(R.id.tkl_checkbox_layout)
	public LinearLayout tkl_checkbox_layout;
	@BindView(R.id.show_tjwa_box_layout)
	public LinearLayout show_tjwa_box_layout;
	@BindView(R.id.selectImg_txt)
	public TextView selectImg_txt;

	private HashMap good;
	private String goodurl;
	/**
	 * images holds distinct URLs in display order. selected holds the ticked subset in the order
	 * they were ticked.
	 */
	private final ArrayList<String> images = new ArrayList<>();
	private final ArrayList<String> selected = new ArrayList<>();
	/**
	 * All four share-text sections start included.
	 */
	private boolean showShouyi = true, showPath = true, showTkl = true, showTjwa = true;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareactivity_2_layout);
		unbinder = ButterKnife.bind(this);
		setTitleName("分享商品");
		good = (HashMap) getIntent().getSerializableExtra("obj");
		goodurl = getIntent().getStringExtra("goodurl");
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// what 0 toasts the saved count taken from arg1; any other what means the share
				// failed.
				Toast.makeText(ShareActivity_2.this, msg.what == 0 ? "下载成功" + msg.arg1 + "张" : "分享失败", Toast.LENGTH_SHORT).show();
				return false;
			}
		});
		// The main image is always index 0, followed by the "images" entries not already present.
		// For example, good_image A with images [A, B, B] gives [A, B].
		images.add(text("good_image"));
		if (good.get("images") instanceof List) {
			for (Object image : (List) good.get("images")) {
				if (!images.contains(String.valueOf(image))) {
					images.add(String.valueOf(image));
				}
			}
		}
		// The first image starts ticked, so the count shows 1.
		selected.add(images.get(0));
		initView();
		quanxuan_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Select-all replaces the selection: checked means every image, unchecked means
				// none. notifyDataSetChanged rebinds the rows so each item checkbox matches.
				selected.clear();
				if (isChecked) {
					selected.addAll(images);
				}
				listView.getAdapter().notifyDataSetChanged();
				showSelected();
			}
		});
	}

	/**
	 * Missing keys become "", so the labels never show "null".
	 */
	private String text(String key) {
		Object value = good.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	private boolean isTaobao() {
		// Only types "21" and "31" count as not Taobao. For example, "21" gives false and link()
		// is used; a missing type gives true and the tkl is used.
		return !"21".equals(text("type")) && !"31".equals(text("type"));
	}

	private void initView() {
		title.setText(text("title"));
		tv_before_price.setText("原价￥" + text("origin_price"));
		tv_after_price.setText("券后价￥" + text("coupon_price"));
		coupon_money_txt.setText(text("coupon_money") + "元券");
		zaisheng_left_txt.setText("下单再省");
		zaisheng_txt.setText("￥" + text("commission_money"));
		downloadpath_left_txt.setText("下载地址");
		downloadpath_txt.setText(downloadPath());
		tuijian_txt.setText(text("description"));
		lingquan_txt.setText(isTaobao() ? "淘口令：" + text("tkl") : "领券链接：" + link());
		cope_tkl.setText(isTaobao() ? "复制淘口令" : "复制链接");
		listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// ViewHolder is abstract, so an empty anonymous subclass wraps each inflated row.
				return new RecyclerView.ViewHolder(LayoutInflater.from(ShareActivity_2.this).inflate(R.layout.shareimage_item_layout, parent, false)) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				final String url = images.get(position);
				Glide.with(ShareActivity_2.this).load(url).into((ImageView) holder.itemView.findViewById(R.id.share_image));
				CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.share_check);
				// The old listener is removed before setChecked, so a recycled row does not fire
				// another URL's listener and change the selection.
				check.setOnCheckedChangeListener(null);
				check.setChecked(selected.contains(url));
				check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Removing first keeps at most one copy. A re-ticked image moves to the
						// end of the selection.
						selected.remove(url);
						if (isChecked) {
							selected.add(url);
						}
						showSelected();
					}
				});
			}

			@Override
			public int getItemCount() {
				return images.size();
			}
		});
		showSelected();
		compose();
	}

	/**
	 * Order of preference: the goodurl extra, then coupon_url, then item_url.
	 */
	private String link() {
		if (!TextUtils.isEmpty(goodurl)) {
			return goodurl;
		}
		return TextUtils.isEmpty(text("coupon_url")) ? text("item_url") : text("coupon_url");
	}

	/**
	 * The invite code comes from the cached profile. If parsing fails, the code stays "" and the
	 * URL still ends in "code=".
	 */
	private String downloadPath() {
		String code = "";
		try {
			HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class);
			code = String.valueOf(user.get("invite_code"));
		} catch (Exception e) {
		}
		return Url.getInstance().BASE_HTML_URL + "/invite?code=" + code;
	}

	private void showSelected() {
		selectImg_txt.setText("已选" + selected.size() + "张");
	}

	/**
	 * 按勾选组成分享文案
	 */
	String compose() {
		// Example: title "T", origin 10, coupon 8, all toggles on, Taobao type, empty description.
		// The output is T, then the 原价 and 券后价 lines, the 下单再省 line, the tkl line and the download
		// line; the 推荐理由 line is left out because the description is empty.
		StringBuilder builder = new StringBuilder(text("title"));
		builder.append("\n【原价】￥").append(text("origin_price"));
		builder.append("\n【券后价】￥").append(text("coupon_price"));
		if (showShouyi) {
			builder.append("\n【下单再省】￥").append(text("commission_money"));
		}
		if (showTkl) {
			builder.append(isTaobao() ? "\n复制这条信息" + text("tkl") + "，打开【手机淘宝】即可查看" : "\n【领券下单】" + link());
		}
		if (showPath) {
			builder.append("\n【下载地址】").append(downloadPath());
		}
		if (showTjwa && !TextUtils.isEmpty(text("description"))) {
			builder.append("\n【推荐理由】").append(text("description"));
		}
		// Only three toggles hide a layout. The tkl toggle changes just the text.
		zaisheng_layout.setVisibility(showShouyi ? View.VISIBLE : View.GONE);
		downloadpath_layout.setVisibility(showPath ? View.VISIBLE : View.GONE);
		tuijian_layout.setVisibility(showTjwa ? View.VISIBLE : View.GONE);
		tishi.setText(builder.toString());
		return builder.toString();
	}

	@OnCheckedChanged({R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box})
	public void onCheckBoxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One handler serves all four boxes, and the view id picks which flag changes.
		switch (buttonView.getId()) {
			case R.id.show_shouyi_box:
				showShouyi = isChecked;
				break;
			case R.id.show_path_box:
				showPath = isChecked;
				break;
			case R.id.show_tkl_box:
				showTkl = isChecked;
				break;
			case R.id.show_tjwa_box:
				showTjwa = isChecked;
				break;
		}
		compose();
	}

	private void copy(String text) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
		Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
	}

	@OnClick(R.id.cope_tkl)
	public void cope_tkl() {
		copy(isTaobao() ? text("tkl") : link());
	}

	@OnClick(R.id.copy_wenan_button)
	public void onFuzhiClick() {
		copy(compose());
	}

	@OnClick({R.id.bc_layout, R.id.pyq_layout, R.id.weinxin_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.down_copy_wenan_layout})
	public void shareLayoutClick(View view) {
		// Every target except down_copy_wenan_layout needs at least one ticked image.
		if (selected.isEmpty() && view.getId() != R.id.down_copy_wenan_layout) {
			Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (view.getId()) {
			case R.id.down_copy_wenan_layout:
				// There is no break here: after copying the text, control falls into bc_layout and
				// also saves the images. With nothing ticked, the toast reports 0 saved.
				copy(compose());
			case R.id.bc_layout:
				saveImages();
				break;
			case R.id.weinxin_layout:
			case R.id.pyq_layout:
				if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
					Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
					return;
				}
				// Moments uses flag 1 and a chat uses 0. QQ likewise uses 0 and QQ zone uses 1.
				share(view.getId() == R.id.pyq_layout ? 1 : 0, "wchat");
				break;
			case R.id.qq_layout:
				share(0, "qq");
				break;
			case R.id.qqkongjian_layout:
				share(1, "qq_zone");
				break;
		}
	}

	private void saveImages() {
		// A copy is made so ticks during the save do not change the list the worker thread reads.
		final ArrayList<String> urls = new ArrayList<>(selected);
		new Thread() {
			@Override
			public void run() {
				int success = 0;
				for (String url : urls) {
					// A non-null return counts as one saved image.
					if (Tools.saveImageToSdCard(ShareActivity_2.this, url) != null) {
						success++;
					}
				}
				Message.obtain(handler, 0, success, 0).sendToTarget();
			}
		}.start();
	}

	private void share(int flag, String type) {
		// Passes the live selection and freshly composed text. On success it notifies the server
		// through shareCallback(null); on failure it posts what 1.
		new ShareManager(this).setShareImage(flag, selected, compose(), type, new ShareManager.ShareLister() {
			@Override
			public void success() {
				GoodService.getInstance(ShareActivity_2.this).shareCallback(null);
			}

			@Override
			public void fail() {
				handler.sendEmptyMessage(1);
			}
		});
	}
}
