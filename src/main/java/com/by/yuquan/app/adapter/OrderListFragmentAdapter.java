/*
 * Shows a list of orders, and turns a tap on a row into a product lookup that opens either a share
 * screen or a product detail screen. onBindViewHolder fills each row from its string map and
 * attaches an OnItemsClickLister, which sets NEXTSTATE and calls getGoodsInfo. getGoodsInfo shows
 * the loading dialog and requests the product from GoodService by platform code: 11, 21 or 31.
 * Each reply is posted to the shared Handler as a message. The Handler closes the dialog and,
 * depending on NEXTSTATE, starts the activity. For code 21 sharing, the Handler first makes a
 * second request for a short link through getShorUrlFromJd, which keeps the product in jdGoodInfo
 * and returns as message 2.
 */
package com.by.yuquan.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.by.yuquan.app.shopinfo.ShareActivity_2;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListFragmentAdapter extends RecyclerView.Adapter<OrderListFragmentAdapter.ViewHolder> {

    /**
     * The constructor keeps the caller's list object itself, so rows read from whatever that list
     * holds when a row is bound.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Shown by getGoodsInfo at the start of every lookup, and dismissed by the Handler on message
     * -1 or on a product message with code 11, 12, 21 or 31.
     */
    private LoadingDialog loadingDialog;

    public OrderListFragmentAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        loadingDialog = new LoadingDialog(context, R.style.common_dialog);
        // Handler(Callback) binds to the Looper of the thread that builds the adapter. GoodService
        // callbacks post here, so dialog and activity work runs on that thread. Message codes: -1
        // ends a lookup with no result, 2 carries a short link, and 11/12/21/31 carry product data
        // for that platform code.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case -1:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    // Reply from getShorUrlFromJd. toShareActivity(21) builds its intent from
                    // jdGoodInfo, saved before that request, and only the short link is taken from
                    // this map.
                    case 2:
                        shortURL = String.valueOf(((HashMap) msg.obj).get("shortURL"));
                        toShareActivity(21, (HashMap) msg.obj);
                        break;
                    // NEXTSTATE 0 came from the share button and opens the share screen with this
                    // product map; 1 came from the row body and opens the detail screen.
                    case 11:
                    case 12:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (NEXTSTATE == 0) {
                            toShareActivity(11, (HashMap) msg.obj);
                        } else if (NEXTSTATE == 1) {
                            Intent viewdetails_intent = new Intent(context, ShopTaobaoInfoactivity.class);
                            viewdetails_intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(viewdetails_intent);
                        }
                        break;
                    case 21:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Sharing this platform needs a short link, so one more request runs; the
                        // dialog is already closed while it runs.
                        if (NEXTSTATE == 0) {
                            getShorUrlFromJd((HashMap) msg.obj);
                        } else if (NEXTSTATE == 1) {
                            Intent viewdetails_intent = new Intent(context, ShopJingDongInfoactivity.class);
                            viewdetails_intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(viewdetails_intent);
                        }
                        break;
                    case 31:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (NEXTSTATE == 0) {
                            toShareActivity(31, (HashMap) msg.obj);
                        } else if (NEXTSTATE == 1) {
                            Intent viewdetails_intent = new Intent(context, ShopPddInfoactivity.class);
                            viewdetails_intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(viewdetails_intent);
                        }
                        break;
                }

                // Returning false lets Handler also call its own handleMessage, which a plain
                // Handler leaves empty, so nothing else happens.
                return false;
            }
        });
    }

    /**
     * Saves the JD product for the share step, then asks for its short link. A failed request, or a
     * reply without the link, is ignored, so no share screen opens.
     */
    private void getShorUrlFromJd(HashMap goodInfo) {
        this.jdGoodInfo = goodInfo;
        // String.valueOf turns a missing origin_id into the text "null", which toShareActivity
        // later checks for.
        String item_id = String.valueOf(goodInfo.get("origin_id"));
        String coupon_url = "";

        // Only an absent or non-map "extras" throws here. A map without coupon_url yields the text
        // "null", not an empty string.
        try {
            coupon_url = String.valueOf(((HashMap) goodInfo.get("extras")).get("coupon_url"));
        } catch (Exception e) {
            coupon_url = "";
        }
        GoodService.getInstance(context).getJdUri(item_id, coupon_url, new ServiceCallBack() {

            @Override
            public void success(HashMap msg) {
                // A reply without a "data" map ends the flow quietly: no message is posted and no
                // share screen opens.
                HashMap data = (HashMap) msg.get("data");
                if (data == null) {
                    return;
                }
                Message message = new Message();
                message.what = 2;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    /**
     * Written by Handler case 2 just before toShareActivity(21) reads it; it is sent both as the
     * goodurl extra and as coupon_url inside jdGoodInfo.
     */
    private String shortURL;
    /**
     * 0 means share and 1 means open details. It is set by the click listener before the request,
     * and one field serves all rows, so the most recent click decides what the reply does.
     */
    private int NEXTSTATE = 0;
    private HashMap jdGoodInfo = new HashMap();

    /**
     * For forms 11, 12 and 31 the product map passed in is sent as the "obj" extra. Form 21
     * ignores map and uses jdGoodInfo plus shortURL.
     */
    private void toShareActivity(int form, HashMap map) {
        switch (form) {
            case 11:
            case 12:
                Intent share_intent_taobao = new Intent(context, ShareActivity_2.class);
                share_intent_taobao.putExtra("obj", map);
                share_intent_taobao.putExtra("type", 1);
                context.startActivity(share_intent_taobao);
                break;
            case 21:
                Intent share_intent_jd = null;
                try {

                    String id = String.valueOf(jdGoodInfo.get("origin_id"));
                    // An empty id or the text "null" means the product has no usable origin_id.
                    // The break leaves the switch without opening anything.
                    if (TextUtils.isEmpty(id) || "null".equals(id)) {
                        break;
                    }
                    share_intent_jd = new Intent(context, ShareActivity_2.class);
                    // Puts the short link into the saved product map under coupon_url before that
                    // map is handed to the share screen.
                    jdGoodInfo.put("coupon_url", shortURL);
                    share_intent_jd.putExtra("obj", jdGoodInfo);
                    share_intent_jd.putExtra("type", 1);
                    share_intent_jd.putExtra("goodurl", shortURL);
                    context.startActivity(share_intent_jd);

                } catch (Exception e) {
                }
                break;
            case 31:
                Intent share_intent_pdd = new Intent(context, ShareActivity_2.class);
                share_intent_pdd.putExtra("obj", map);
                share_intent_pdd.putExtra("type", 1);
                context.startActivity(share_intent_pdd);
                break;

        }




    }

    private Handler handler;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        //获取每个item的布局，
        View view = mInflater.inflate(R.layout.orderlistfragmentadapter_layout_item, viewGroup, false);
        //创建对象
        return new OrderListFragmentAdapter.ViewHolder(view);
    }




    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Kept in a final local so the long-click listener copies this row's order number, not one
        // read later from a recycled position.
        final String trade_id=list.get(position).get("trade_id");
        viewHolder.orderlist_orderid.setText("订单："+ trade_id);
        viewHolder.title.setText(list.get(position).get("title"));
        viewHolder.price.setText("付款金额:¥" + list.get(position).get("payment_price"));
        viewHolder.ygsy.setText("预估赚￥" + list.get(position).get("price"));
        try {
            // A missing or non-numeric settlement_at makes Long.valueOf throw, and the catch hides
            // the line. A value of 0 also hides it. For example, "0" gives GONE, and
            // "1500000000000" shows the formatted time.
            Long time = Long.valueOf(list.get(position).get("settlement_at"));
            viewHolder.time.setVisibility(time == 0 ? View.GONE : View.VISIBLE);
            viewHolder.time.setText("结算时间:" + DateUtils.longToString(time, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            viewHolder.time.setVisibility(View.GONE);
        }
        viewHolder.status.setText(list.get(position).get("order_status"));
        String shopName = list.get(position).get("shop");
        // The literal text "null" is treated like an empty value, because rows can hold it in
        // place of a missing field.
        if (TextUtils.isEmpty(shopName) || "null".equals(shopName)) {
            viewHolder.shopName.setVisibility(View.GONE);
        } else {
            viewHolder.shopName.setVisibility(View.VISIBLE);
            viewHolder.shopName.setText(shopName);
        }
        try {
            // If created_at is missing or not a number, the exception is swallowed and createTime
            // keeps whatever text it had.
            Long created_at = Long.valueOf(list.get(position).get("created_at"));
            viewHolder.createTime.setText(DateUtils.longToString(created_at, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {

        }
        String nickname = list.get(position).get("nickname");
        if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
            viewHolder.orderFrom.setVisibility(View.GONE);
        } else {
            viewHolder.orderFrom.setVisibility(View.VISIBLE);
            viewHolder.orderFrom.setText("订单来源:" + nickname);
        }

        // type "3" and "2" pick their own logos; any other value, including null, gives the third
        // logo. The chosen logo also serves as Glide's error and fallback image for the product
        // picture.
        int logo;
        String type = list.get(position).get("type");
        if ("3".equals(type)) {
            logo = R.mipmap.pdd_logo_icon;
        } else if ("2".equals(type)) {
            logo = R.mipmap.jd_logo_icon;
        } else {
            logo = R.mipmap.tb_logo_icon;
        }
        viewHolder.from_logo.setBackgroundResource(logo);
        // Glide shows the fallback when picUrl is null, and the error image when loading fails.
        Glide.with(context)
                .load(list.get(position).get("picUrl"))
                .error(logo)
                .fallback(logo)
                .into(viewHolder.goodLogo);

        // Long-pressing the order number copies trade_id as plain text and shows a centered toast.
        // Returning false leaves the event unconsumed.
        viewHolder.orderlist_orderid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", trade_id);
                myClipboard.setPrimaryClip(myClip);

                Toast toast= Toast.makeText(context, "订单号复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();

                return false;
            }
        });

        String if_show_order=list.get(position).get("if_show_order");
        if("0".equals(if_show_order)){
        }

        // The share button and the row body each get a new listener for this row's map. onClick
        // tells them apart by view id.
        viewHolder.shareBu.setOnClickListener(new OnItemsClickLister(list.get(position)));
        viewHolder.order_items_layout.setOnClickListener(new OnItemsClickLister(list.get(position)));

    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return (null != list && 0 != list.size()) ? list.size() : 0;
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderlist_orderid;
        public TextView title;
        public TextView price;
        public TextView ygsy;
        public TextView time;
        public TextView status;
        public ImageView goodLogo;
        public ImageView from_logo;
        public TextView createTime;
        public TextView shopName;
        public TextView orderFrom;
        public Button shareBu;
        public LinearLayout order_items_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            orderlist_orderid = itemView.findViewById(R.id.orderlist_orderid);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            ygsy = (TextView) itemView.findViewById(R.id.ygsy);
            time = (TextView) itemView.findViewById(R.id.time);
            status = (TextView) itemView.findViewById(R.id.status);
            goodLogo = (ImageView) itemView.findViewById(R.id.goodLogo);
            from_logo = (ImageView) itemView.findViewById(R.id.from_logo);
            createTime = (TextView) itemView.findViewById(R.id.createTime);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            orderFrom = (TextView) itemView.findViewById(R.id.orderFrom);
            shareBu=itemView.findViewById(R.id.shareBu);
            order_items_layout=itemView.findViewById(R.id.order_items_layout);
        }
    }

    /**
     * Shows the loading dialog, then sends one of three requests chosen by types. Each path ends
     * in a Handler message, either the product with what = types or -1. Example: types 31 uses the
     * PDD detail request, and a non-null "data" map is posted as message 31.
     */
    private void getGoodsInfo(final int types, String goodsID) {
        loadingDialog.show();
        switch (types) {
            case 21:
                GoodService.getInstance(context).getmaterial_detail(String.valueOf(types), goodsID, new ServiceCallBack() {

                    @Override
                    public void success(HashMap msg) {
                        if (msg.get("data") != null) {
                            try {

                                // data must be a list whose first element is a map. An empty list
                                // or a different shape throws, and the catch posts -1.
                                String origin_id = String.valueOf(((HashMap) ((ArrayList) msg.get("data")).get(0)).get("origin_id"));
                                if (TextUtils.isEmpty(origin_id) || "null".equals(origin_id)) {
                                    handler.sendEmptyMessage(-1);
                                    return;
                                }
                                HashMap data = (HashMap) ((ArrayList) msg.get("data")).get(0);
                                Message message = new Message();
                                message.what = types;
                                message.obj = data;
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                handler.sendEmptyMessage( -1);
                            }
                        }
                        // Runs after every success in this branch. Because it is queued after the
                        // product message, the Handler processes the product first and then finds
                        // the dialog already closed.
                        handler.sendEmptyMessage( -1);
                    }

                    @Override
                    public void fail(HashMap msg) {
                        handler.sendEmptyMessage(-1);
                    }
                });
                break;
            case 31:
                GoodService.getInstance(context).getGoods_pdd_DetailFromId(goodsID, new ServiceCallBack() {

                    @Override
                    public void success(HashMap msg) {
                        HashMap data = (HashMap) msg.get("data");
                        // A missing data map ends the lookup with -1 so the dialog closes.
                        if (data != null) {

                            Message message = new Message();
                            message.what = types;
                            message.obj = data;
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void fail(HashMap msg) {
                        handler.sendEmptyMessage(-1);
                    }
                });
                break;
            default:
                GoodService.getInstance(context).getGoodsInfoFromId(goodsID, new ServiceCallBack() {

                    @Override
                    public void success(HashMap msg) {
                        // Here "data" is posted without a check, whatever it holds.
                        Message message = new Message();
                        message.what = types;
                        message.obj = msg.get("data");
                        handler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap msg) {
                        handler.sendEmptyMessage(-1);
                    }
                });
                break;
        }
    }

    /**
     * Click handler shared by a row's share button and body. It carries the row map and decides
     * the lookup's platform code and NEXTSTATE.
     */
    class OnItemsClickLister implements View.OnClickListener {

        private HashMap item;
        private String title;

        public OnItemsClickLister(HashMap item) {
            this.item = item;
            // Read once when the listener is created. A missing title becomes the text "null", so
            // contains() below never sees null.
            title = String.valueOf(this.item.get("title"));
        }

        @Override
        public void onClick(View view) {

            // A title containing *** is treated as hidden for privacy: a toast is shown and no
            // request starts.
            if(title.contains("***")){
                Toast.makeText(context, "该用户设置了隐私", Toast.LENGTH_SHORT).show();
                return;
            }

            // Any other view id leaves NEXTSTATE at its previous value.
            switch (view.getId()) {
                case R.id.order_items_layout:
                    NEXTSTATE = 1;
                    break;
                case R.id.shareBu:
                    NEXTSTATE = 0;
                    break;
            }

            // Maps the row's "types" label to a platform code. The two labels compared below give
            // 21 and 31, and any other value, including a missing one read as "null", keeps 11.
            int types = 11;
            if ("京东".equals(String.valueOf(item.get("types")))) {
                types = 21;
            } else if ("拼多多".equals(String.valueOf(item.get("types")))) {
                types = 31;
            }
            String goodsID = String.valueOf(item.get("product_id"));

            getGoodsInfo(types, goodsID);
        }

    }
}
