/*
 * Adds an optional header child that is visible only while refreshing. A user pull shows it
 * through the wrapped refresh listener, and setRefreshing from code shows or hides it. The header
 * is measured and laid out after the support layout's own pass, which handles only its target and
 * spinner.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新，基于支持库的 SwipeRefreshLayout：刷新时在顶部显示头部视图（刷新状态文字）。
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    private View headerView;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        // Replacing the header removes the old one first, so at most one header is a child.
        if (this.headerView != null) {
            removeView(this.headerView);
        }
        this.headerView = headerView;
        // Starts hidden; only a refresh makes it visible.
        headerView.setVisibility(GONE);
        // 加在内容之后，内容仍是下拉的目标
        addView(headerView);
    }

    /** 列表底部由加载更多的适配器显示，这里不另外显示底部视图。 */
    public void setFooterView(View footerView) {
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls onPullEnable(true) and shows the header before onRefresh, so the listener
                // starts in the refreshing state.
                listener.onPullEnable(true);
                showHeader(true);
                listener.onRefresh();
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Needed for hiding: super.setRefreshing(false) does not call the refresh listener, so the
        // header would otherwise stay visible.
        showHeader(refreshing);
    }

    private void showHeader(boolean show) {
        if (headerView != null) {
            headerView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The base onMeasure measures only its target and spinner; without this line the
            // header's measured height stays 0 and it is laid out with no height.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            // Pins the header to the top edge at full width, drawn over the content.
            headerView.layout(0, 0, getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }
}
