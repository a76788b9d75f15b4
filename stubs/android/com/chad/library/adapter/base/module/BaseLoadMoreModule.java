// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.module.BaseLoadMoreModule:
// asks its listener for the next page when the list's last row is shown. There is no footer
// view.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    private OnLoadMoreListener listener;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    /** A page was asked for and neither loadMoreComplete nor loadMoreEnd came yet. */
    private boolean loading;
    /** loadMoreEnd came: no more pages until loadMoreComplete. */
    private boolean end;

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        this.enableLoadMoreIfNotFullPage = enable;
    }

    /**
     * Accepted for the callers; without a footer view there is nothing to click.
     */
    public void setEnableLoadMoreEndClick(boolean enable) {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void loadMoreComplete() {
        loading = false;
        end = false;
    }

    public void loadMoreEnd() {
        loading = false;
        end = true;
    }

    /**
     * Called by BaseQuickAdapter when it binds the list's last row. The listener is called from
     * a message posted to the list, after the layout that bound the row, so it may change the
     * adapter and the list's fill can be judged.
     */
    public void onLastRowBound(final RecyclerView recyclerView) {
        if (!autoLoadMore || listener == null || loading || end) {
            return;
        }
        loading = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!loading || end) {
                    return;
                }
                if (!enableLoadMoreIfNotFullPage && !isFullPage(recyclerView)) {
                    loading = false;
                    return;
                }
                listener.onLoadMore();
            }
        });
    }

    /**
     * The list is not full when its first row and its whole last row are both on screen.
     */
    private static boolean isFullPage(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return true;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        return !(manager.findFirstVisibleItemPosition() == 0
                && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1);
    }
}
