/*
 * Stand-in for com.bycc.loadmorewrapper (a load-more footer for RecyclerView, not served): builds a
 * LoadMoreAdapter around a list's adapter.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

public class LoadMoreWrapper {

    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter inner) {
        return new LoadMoreWrapper(inner);
    }

    public LoadMoreWrapper setFooterView(int layout) {
        adapter.footerLayout = layout;
        return this;
    }

    public LoadMoreWrapper setNoMoreView(int layout) {
        adapter.noMoreLayout = layout;
        return this;
    }

    /** Nothing reports a failed page to the adapter, so the failed view is never shown. */
    public LoadMoreWrapper setLoadFailedView(int layout) {
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.showNoMore = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.listener = listener;
        return this;
    }

    /** Sets the adapter on the list and asks for the first page. */
    public LoadMoreAdapter into(RecyclerView recyclerView) {
        adapter.attach(recyclerView);
        return adapter;
    }
}
