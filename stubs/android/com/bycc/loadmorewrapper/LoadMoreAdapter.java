/*
 * Stand-in for com.bycc.loadmorewrapper (a load-more footer for RecyclerView, not served): shows the
 * footer after the rows while more can load, asks the listener for the next page when the footer
 * comes into view, and shows the no-more view once paging is switched off.
 */
package com.bycc.loadmorewrapper;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -100;
    private static final int TYPE_NO_MORE = -101;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    public View mFooterView;
    private View noMoreView;
    final RecyclerView.Adapter inner;
    int footerLayout, noMoreLayout;
    boolean showNoMore;
    OnLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private final Enabled enabled = new Enabled();

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                loaded();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loaded();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                loaded();
            }
        });
    }

    private void loaded() {
        loading = false;
        notifyDataSetChanged();
    }

    void attach(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        mFooterView = inflater.inflate(footerLayout, recyclerView, false);
        if (noMoreLayout != 0) {
            noMoreView = inflater.inflate(noMoreLayout, recyclerView, false);
        }
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // The caller keeps the returned adapter before its listener runs, so the first page is asked for right after.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        notifyDataSetChanged();
    }

    private void loadMore() {
        if (loadMoreEnabled && !loading && listener != null) {
            loading = true;
            listener.onLoadMore(enabled);
        }
    }

    private boolean hasExtraRow() {
        return loadMoreEnabled || (showNoMore && noMoreView != null);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < inner.getItemCount()) {
            return inner.getItemViewType(position);
        }
        return loadMoreEnabled ? TYPE_FOOTER : TYPE_NO_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE) {
            View view = viewType == TYPE_FOOTER ? mFooterView : noMoreView;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer is in view: the list is short or scrolled to its end.
            loadMore();
        }
    }
}
