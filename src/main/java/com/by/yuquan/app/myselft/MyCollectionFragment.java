/*
 * Shows the user's paged list of collected items, fetched from MySelfService with type "1", and
 * lets the user delete checked items on the server from an edit mode. The load-more footer drives
 * paging: each trigger increments page and calls initData. Its success callback posts the "data"
 * entry to a main-thread Handler as message 0, which replaces rows on page 1, appends later pages
 * and sets the empty view or footer state. Deleting collects the checked ids into delList, and
 * once the server call succeeds it posts message 1 so the handler updates list and the adapter.
 * The same list instance is handed to CollectionAdapter and changed here before each notify call.
 */
package com.by.yuquan.app.myselft;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.ServiceCallBack;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的收藏
 */
public class MyCollectionFragment extends BaseFragment {
    @BindView(R.id.collection_bottom_layout)
    public   RelativeLayout collection_bottom_layout;
    @BindView(R.id.collectiond_all_checkbox)
    public   CheckBox collectiond_all_checkbox;
    @BindView(R.id.right_text_layout)
    public     LinearLayout right_text_layout;
    @BindView(R.id.nomessage_layout)
    public     LinearLayout nomessage_layout;
    @BindView(R.id.right_text)
    public     TextView right_text;
     @BindView(R.id.collection_listview)
    public    RecyclerView collection_listview;
     private    CollectionAdapter adapter;
     /**
      * Rows as string maps; this class reads each row by its "id" and "isChecked" keys, and new
      * pages are appended in request order.
      */
     private ArrayList<HashMap<String,String>> list=new ArrayList<>();
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Toggle handed in by the footer on each trigger; handler message 0 calls it, which holds
     * because requests start only from onLoadMore.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    private Handler handler;
    /**
     * Last page requested; it starts at 0 so the first footer trigger asks for page 1, the page
     * the handler treats as a fresh load.
     */
    private int page=0;
    /**
     * Comma-joined ids of the last delete request, written by delButton and read back by handler
     * message 1 after the server confirms.
     */
    private String delList="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mycollectionfragment_layout, null);
        // Binds the @BindView fields and the click and checked handlers; the returned unbinder is
        // kept for release later.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The handler must exist before initView installs the footer listener, because the
            // loads it starts end in posts to this handler.
            initHandler();
        }catch (Exception e){

        }

        initView();
    }

    private void initView() {
        setTitleName("我的收藏");
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    private void initHandler() throws Exception {
        // Built on the thread running onViewCreated, the main thread, so service callbacks hand
        // results over here and views are changed only on that thread.
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        ArrayList<HashMap<String,String>> data=(ArrayList<HashMap<String,String>>)msg.obj;
                        // Page 1 is a fresh load: old rows are dropped, and an empty first page
                        // shows the no-message view and stops without touching the footer.
                        if (page==1){
                            list.clear();
                            if (data.size()==0){
                                nomessage_layout.setVisibility(View.VISIBLE);
                                collection_listview.setVisibility(View.GONE);
                                break;
                            }
                            nomessage_layout.setVisibility(View.GONE);
                            collection_listview.setVisibility(View.VISIBLE);
                        }
                        // An empty later page ends paging; e.g. with 12 rows and page 3 empty,
                        // load-more is switched off, the no-more view enabled and position 12, the
                        // slot after the last row, refreshed.
                        if (data.size()==0&&page!=1){
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                        }else {
                            // Otherwise rows are appended; a total under 5 (e.g. a first page of
                            // 3) switches paging off with no no-more view, else only the new range
                            // is announced, e.g. 10 new rows after 5 give inserts at 5 to 14.
                            int star=list.size();
                            list.addAll(data);
                            if (list.size()<5){
                                loadMoreEnabled.setLoadMoreEnabled(false);
                                loadMoreAdapter.setShowNoMoreEnabled(false);
                                adapter.notifyItemChanged(list.size());
                            }else {
                                adapter.notifyItemRangeInserted(star,data.size());
                            }
                        }
                        break;
                    // Posted only after delete_collection succeeds; it works through list against
                    // the ids in delList, then rebinds everything with notifyDataSetChanged and
                    // shows a toast.
                    case 1:
                        String[] dels=delList.split(",");
                        int len=list.size();
                        for (int i=0;i<len;i++){
                            for (int k=0;k<dels.length;k++){
                                if (dels[k].equals(list.get(i).get("id"))){
                                    list.remove(i);
                                    len--;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getContext(),"删除成功",Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
    }

    private void initListView() {
        collection_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter=new CollectionAdapter(getContext(),list);
        collection_listview.setAdapter(adapter);
        // The adapter is wrapped with footer, no-more and load-failed views; the no-more view
        // starts enabled and is switched per page by the handler.
        loadMoreAdapter=LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        loadMoreEnabled=enabled;
                        // Starts the footer's frame animation from more_img's background; the null
                        // check skips this when no background is set.
                        ImageView more_img=(ImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        AnimationDrawable animationDrawable= (AnimationDrawable) more_img.getBackground();
                        if ( animationDrawable!=null){
                            animationDrawable.start();
                        }
                        // Pre-increment, so triggers request pages 1, 2, 3 and so on.
                        initData(++page);
                    }
                })
                .into(collection_listview);
    }

    private void initData(int page) {
        // Stored so the handler can tell a first page from a later one; only a response whose
        // "data" entry is non-null is forwarded, as message 0.
        this.page=page;
        MySelfService.getInstance(getContext()).getMyFoodInfo("1",String.valueOf(page), new ServiceCallBack() {
            @Override
            public void success(HashMap msg) {
                if (msg.get("data")!=null){
                    Message message=new Message();
                    message.what=0;
                    message.obj=msg.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        });
    }

    @OnCheckedChanged(R.id.collectiond_all_checkbox)
    public void selectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state goes to the adapter; delButton later reads the selection from each
        // row's "isChecked" value.
        adapter.isSelectAll(isChecked);
    }
    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick(){
        // The label's own text holds the mode: "编辑" enters edit mode, shows the bottom delete bar
        // and relabels to "完成", any other text switches back.
        if ("编辑".equals(right_text.getText().toString())){
            right_text.setText("完成");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.VISIBLE);
            adapter.setIsEdit(true);
        }else {
            right_text.setText("编辑");
            right_text.setTextColor(Color.parseColor("#FFFF5847"));
            collection_bottom_layout.setVisibility(View.GONE);
            adapter.setIsEdit(false);
        }

    }
    @OnClick(R.id.delButton)
    public void delButton(){
        // Joins ids of rows whose "isChecked" is "1"; e.g. checked ids 7 and 9 give "7,9," and
        // then "7,9" once the trailing comma is cut.
        StringBuffer   stringBuffer=new StringBuffer();
        for (int i=0;i<list.size();i++){
            if ("1".equals(list.get(i).get("isChecked"))){
                stringBuffer.append(list.get(i).get("id"));
                stringBuffer.append(",");
            }
        }
        if (stringBuffer.length()>0){
            delList=stringBuffer.delete(stringBuffer.length()-1, stringBuffer.length()).toString();
        }else {
            // nothing selected: do not resend the previous selection
            delList="";
        }
        // An empty list only shows a prompt; otherwise the ids go to delete_collection and local
        // rows change only after the server reports success.
        if ("".equals(delList)){
            Toast.makeText(getContext(),"请选择删除对象",Toast.LENGTH_SHORT).show();
        }else {
            MySelfService.getInstance(getContext()).delete_collection(delList, new ServiceCallBack() {
                @Override
                public void success(HashMap msg) {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void fail(HashMap map) {

                }
            });
        }

    }
}
