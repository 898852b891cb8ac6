/*
 * Activity for the footprint screen; onCreate, which requires API level 21, runs the base setup
 * and sets the layout, and onClick does nothing.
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
 * 我的足迹
 */
public class MyFootprintActivity extends BaseActivity {
   @Override
   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.myfootprintactivity_layout);
   }

   @Override
   public void onClick(View v) {

   }
}
