/*
 * Shows mycollectionactivity_layout with no data loading or click handling of its own; onCreate
 * only runs the base onCreate and sets that layout.
 */
package com.by.yuquan.app.myselft;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 我的收藏界面
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycollectionactivity_layout);
    }

    @Override
    public void onClick(View v) {

    }
}
