/*
 * Hosts the order screen. It sets the layout, then fetches the MyOrderMainFragment that the layout
 * declares under the id myordermainfragment and keeps it in a public field.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class MyOrderMainActivity extends BaseActivity {
    public MyOrderMainFragment myOrderMainFragment;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myorderactivity_layout);
        // Must come after setContentView, because the fragment only exists once the layout is
        // inflated. The cast fails if that id holds another fragment type.
        myOrderMainFragment = (MyOrderMainFragment) getSupportFragmentManager()
                .findFragmentById(R.id.myordermainfragment);
    }
    @Override
    public void onClick(View view) {
    }
}
