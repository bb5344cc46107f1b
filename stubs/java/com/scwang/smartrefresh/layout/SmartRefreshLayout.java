// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout around one list. It reports refreshes (autoRefresh()) and load-mores (the child
 * RecyclerView scrolled to its end, or autoLoadMore()), and holds the refreshing, loading and
 * no-more-data state until the caller finishes them. No header or footer is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private int[] primaryColors;
    private RecyclerView scrollTarget;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The list has moved away from its top and cannot go further down: it is at its end.
            boolean scrolled = dy > 0 || recyclerView.computeVerticalScrollOffset() > 0;
            if (enableAutoLoadMore && dy >= 0 && scrolled && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findScrollTarget();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findScrollTarget();
    }

    private void findScrollTarget() {
        RecyclerView list = findRecyclerView(this);
        if (list != null && list != scrollTarget) {
            if (scrollTarget != null) {
                scrollTarget.removeOnScrollListener(scrollListener);
            }
            scrollTarget = list;
            scrollTarget.addOnScrollListener(scrollListener);
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Calls the refresh listener now (if one is set) and marks the layout as refreshing. */
    @Override
    public boolean autoRefresh() {
        if (refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    /**
     * Calls the load-more listener now, as scrolling the list to its end does. Nothing happens
     * while load-more is disabled, in the no-more-data state, or a refresh or load-more is still
     * unfinished.
     */
    public boolean autoLoadMore() {
        if (loadMoreListener == null || !enableLoadMore || noMoreData || loading || refreshing) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    /** Resolves and keeps the colours; there is no header to paint them on. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
