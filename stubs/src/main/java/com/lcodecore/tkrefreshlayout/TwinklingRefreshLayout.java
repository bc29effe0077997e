// Stand-in for TwinklingRefreshLayout (not served): pull its content down to refresh or up to load more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Holds one content view (its first child). A pull down at the content's top uncovers the header view and,
 * let go past the header's height, calls {@link RefreshListenerAdapter#onRefresh}; a pull up at the content's
 * end does the same with the bottom view and {@link RefreshListenerAdapter#onLoadMore}. The layout stays open
 * until {@link #finishRefreshing()} or {@link #finishLoadmore()}.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int barHeight;
    private View content;
    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (autoLoadMore && content != null && content.canScrollVertically(-1)
                            && !content.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    public void setHeaderView(View header) {
        headerView = replace(headerView, header, Gravity.TOP);
        move(offset);
    }

    public void setBottomView(View bottom) {
        bottomView = replace(bottomView, bottom, Gravity.BOTTOM);
        move(offset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /**
     * Opens the header and calls onRefresh, as a pull would.
     */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        settle(barHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        settle(0);
    }

    public void finishLoadmore() {
        loadingMore = false;
        settle(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)
                        || dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, and only in a direction that is enabled.
                float pull = (ev.getY() - downY) / 2;
                if (pull > 0 && !enableRefresh || pull < 0 && !enableLoadmore) {
                    pull = 0;
                }
                move(Math.max(-2 * barHeight, Math.min(2 * barHeight, pull)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= barHeight) {
                    startRefresh();
                } else if (offset <= -barHeight) {
                    loadMore();
                } else {
                    settle(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void loadMore() {
        if (refreshing || loadingMore || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        settle(-barHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return view;
    }

    /**
     * Shifts the content by the pull and slides the header or bottom view in behind it.
     */
    private void move(float to) {
        offset = to;
        if (content != null) {
            content.setTranslationY(to);
        }
        if (headerView != null) {
            headerView.setTranslationY(to - barHeight);
        }
        if (bottomView != null) {
            bottomView.setTranslationY(to + barHeight);
        }
    }

    private void settle(float to) {
        offset = to;
        if (content != null) {
            content.animate().translationY(to);
        }
        if (headerView != null) {
            headerView.animate().translationY(to - barHeight);
        }
        if (bottomView != null) {
            bottomView.animate().translationY(to + barHeight);
        }
    }
}
