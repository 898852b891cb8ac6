/*
 * A minimal variant of the profile page. It inflates myselftfragment_layout1 and, when
 * HOMEN_CONTENT is set, fills the "group" container from MYSELFTCONFIG through AutoCreateView,
 * calling setFrompage(1) before createView. It loads no user data and handles no clicks.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.AutoCreateView;

public class MyselftFragment1 extends BaseFragment {

    @BindView(R.id.group)
    public LinearLayout group;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.myselftfragment_layout1, null);
        // The binding is stored in unbinder so it can be released later.
        unbinder = ButterKnife.bind(this, contentView);
        if (AppApplication.HOMEN_CONTENT != null) {
            AutoCreateView autoCreateView = new AutoCreateView(getContext(), group);
            autoCreateView.setFrompage(1);
            autoCreateView.createView(AppApplication.MYSELFTCONFIG);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
