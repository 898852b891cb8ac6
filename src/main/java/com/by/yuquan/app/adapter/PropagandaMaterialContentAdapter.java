/*
 * Shows a feed of shared posts. Each post shows the poster's avatar and name, the post time, the
 * share count, an HTML title, a nine-image grid and a platform icon. Each list entry is a map
 * whose "items" list supplies the grid images. The first item's from_id picks the icon. The share
 * area builds a ShareMessage from the title and every item image and opens ShareActivity_1. The
 * copy button puts the title's plain text on the clipboard.
 */
package com.by.yuquan.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class PropagandaMaterialContentAdapter  extends RecyclerView.Adapter<PropagandaMaterialContentAdapter.ViewHolder> {

    /**
     * Holds post maps. The constructor keeps the caller's list object, and rows are read from it
     * when bound.
     */
    private ArrayList list= new ArrayList();
    private LayoutInflater mInflater;
    private Context       context;

    public PropagandaMaterialContentAdapter(Context context, ArrayList list) {
        this.list    = list;
        this.context = context;
        mInflater    = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {

        //获取每个item的布局，
        View view = mInflater.inflate(R.layout.propagandamaterialcontent_layout_item, viewGroup, false);
        //创建对象
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Set on every bind, before the URL list is given to the grid.
        viewHolder.dailygoods_layout_nine_grid.setIsShowAll(true);
        final HashMap obj = (HashMap) list.get(position);
        // "items" must be present, because its size is read below with no null check.
        final ArrayList items = (ArrayList)obj.get("items");
        ArrayList<String> imgurls = new ArrayList<>();
        ArrayList<HashMap> datas = new ArrayList<>();
        // Stays 0 when there are no items or from_id cannot be parsed, which selects the default
        // icon.
        int type = 0;

        for (int i = 0; i < items.size(); i++) {

            HashMap itemData = (HashMap) items.get(i);
            imgurls.add(String.valueOf(itemData.get("img_url")));
            datas.add(itemData);
            if(i==0){
                try {
                    // Only the first item's from_id is used. For example, "21" gives 21 and the
                    // matching icon, while a non-numeric value is logged and type stays 0.
                    type = Integer.valueOf(String.valueOf(itemData.get("from_id")));
                } catch (Exception e) {
                    Log.i("ERROR", "===DailyGoodsContentAdapter===ERROR=int转换失败=======");
                }
            }
        }

        viewHolder.dailygoods_layout_nine_grid.setUrlList(imgurls);
        String avatar=String.valueOf(obj.get("head_img"));

        // Both corner transforms use 16 dp, converted to pixels for the current screen.
        RoundedCorners roundedCorners=new RoundedCorners(ScreenTools.instance(context).dip2px(16));
        RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        options=options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(16)));
        GlideUrl gliderUrl = null;

        // An empty avatar string leaves gliderUrl null, so Glide shows the fallback userlogo
        // image.
        if (!TextUtils.isEmpty(avatar)) {
            gliderUrl = new GlideUrl(avatar, new LazyHeaders.Builder().build());
        }

        Glide.with(context)
                .load(gliderUrl)
                .apply(options)
                .error(R.mipmap.userlogo)
                .fallback(R.mipmap.userlogo)
                .into(viewHolder.user_logo);
        viewHolder.dailygoods_name.setText(String.valueOf(obj.get("nickname")));
        // created_at must be numeric. Unlike the order list, there is no catch here, so a bad
        // value throws out of the bind.
        Long time=Long.valueOf(String.valueOf(obj.get("created_at")));
        viewHolder.time.setText(DateUtils.longToString(time,"yyyy-MM-dd HH:mm:ss"));
        viewHolder.shareTimes.setText(String.valueOf(obj.get("share_num")));
        // The title may hold HTML markup, which is rendered here. Sharing and copying pass the text
        // as shown.
        viewHolder.title.setText(Html.fromHtml(String.valueOf(obj.get("title"))));
        // Codes 11, 12, 21 and 31 each have an icon. Any other code, including 0, shows the same
        // icon as 11.
        switch (type) {
            case 11:
                viewHolder.dailygoods_form_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                viewHolder.dailygoods_form_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                viewHolder.dailygoods_form_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                viewHolder.dailygoods_form_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                viewHolder.dailygoods_form_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }


        viewHolder.share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image URLs are collected again from items at click time, in item order, so the
                // share matches the grid.
                ArrayList<String> images=new ArrayList<>();
                if(items.size() > 0){
                    for (int j = 0; j < items.size(); j++) {
                        images.add(String.valueOf(((HashMap)items.get(j)).get("img_url")));
                    }
                }
                Intent intent=new Intent(context, ShareActivity_1.class);
                ShareMessage share=new ShareMessage();
                // The title is HTML; the share text is what the row shows.
                share.setDesc(Html.fromHtml(String.valueOf(obj.get("title"))).toString());
                share.setTitle(Html.fromHtml(String.valueOf(obj.get("title"))).toString());
                share.setImages(images);
                intent.putExtra("obj",share);
                context.startActivity(intent);
            }
        });
        viewHolder.dailygoods_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copied text is the title's text after HTML parsing.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", Html.fromHtml(String.valueOf(obj.get("title"))).toString()));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return (null != list && 0 != list.size()) ? list.size() : 0;
    }

    /**
     * Looks up each row view once per holder. The grid is found first, so it is ready before
     * binding sets its URLs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView user_logo;
        public TextView dailygoods_name;
        public TextView time;
        public TextView title;
        public TextView shareTimes;
        public LinearLayout share_layout;
        public Button dailygoods_fuzhi;
        public ImageView dailygoods_form_logo;
        public MyNineGridLayout dailygoods_layout_nine_grid;


        public ViewHolder(View itemView) {
            super(itemView);
            dailygoods_layout_nine_grid = itemView.findViewById(R.id.dailygoods_layout_nine_grid);
            user_logo=itemView.findViewById(R.id.user_logo);
            dailygoods_name=itemView.findViewById(R.id.dailygoods_name);
            time=itemView.findViewById(R.id.time);
            title=itemView.findViewById(R.id.title);
            shareTimes=itemView.findViewById(R.id.shareTimes);
            dailygoods_fuzhi=itemView.findViewById(R.id.dailygoods_fuzhi);
            dailygoods_form_logo=itemView.findViewById(R.id.dailygoods_form_logo);
            share_layout=itemView.findViewById(R.id.share_layout);
        }
    }

}
