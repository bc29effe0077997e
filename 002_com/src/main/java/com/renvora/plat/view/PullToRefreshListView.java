package com.renvora.plat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滚动到底部自动加载下一页的列表
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	// 下拉超过该距离（像素）松开后刷新
	private static final int REFRESH_DISTANCE = 120;
	// 接口每页条数，不足一页即为最后一页
	private static final int PAGE_SIZE = 20;

	private TextView headerView;
	private TextView footerView;
	private OnRefreshListener refreshListener;
	private OnGetNextPage nextPageListener;
	private boolean isLoading = false;
	private boolean isRefreshing = false;
	private boolean hasMore = true;
	private int currentPage = 1;
	private int lastPageSize = 0;
	private float downY = -1;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headerView = makeTip(context);
		headerView.setVisibility(View.GONE);
		footerView = makeTip(context);
		footerView.setText("加载更多...");
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
		super.setOnScrollListener(this);
	}

	private TextView makeTip(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		return tv;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnGetNextPage(OnGetNextPage listener) {
		nextPageListener = listener;
	}

	/**
	 * 点击的是否为刷新头或加载尾
	 */
	public boolean isHeaderOrFooter(View view) {
		return view == headerView || view == footerView;
	}

	/**
	 * 一页数据加载完成
	 *
	 * @param loadedCount 本次取回的条数，不足一页时表示没有更多页
	 * @param flag        保留
	 */
	public void dataComplate(int loadedCount, int flag) {
		if (!isLoading) {
			// 下拉刷新或界面自己取回的都是第一页
			currentPage = 1;
		} else if (loadedCount > 0) {
			currentPage++;
		}
		isRefreshing = false;
		isLoading = false;
		if (loadedCount > 0) {
			lastPageSize = loadedCount;
		}
		hasMore = loadedCount >= PAGE_SIZE;
		headerView.setVisibility(View.GONE);
		footerView.setText(hasMore ? "加载更多..." : "没有更多数据了");
	}

	public void onRefreshComplete() {
		isRefreshing = false;
		headerView.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && !isRefreshing && refreshListener != null) {
				float dy = ev.getY() - downY;
				if (dy > 0) {
					headerView.setVisibility(View.VISIBLE);
					headerView.setText(dy > REFRESH_DISTANCE ? "松开刷新" : "下拉刷新");
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (downY >= 0 && !isRefreshing && refreshListener != null) {
				if (ev.getY() - downY > REFRESH_DISTANCE) {
					refresh();
				} else {
					headerView.setVisibility(View.GONE);
				}
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 开始刷新：回到第一页
	 */
	public void refresh() {
		if (refreshListener == null) {
			return;
		}
		isRefreshing = true;
		isLoading = false;
		headerView.setVisibility(View.VISIBLE);
		headerView.setText("正在刷新...");
		refreshListener.onRefresh();
	}

	/**
	 * 用户滚动停下且最后一行可见时加载下一页（布局时不加载）
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		if (scrollState != SCROLL_STATE_IDLE || nextPageListener == null || isLoading || isRefreshing || !hasMore || dataCount <= 0) {
			return;
		}
		if (getLastVisiblePosition() >= getCount() - 1) {
			isLoading = true;
			footerView.setText("正在加载...");
			nextPageListener.OnGetNextPage(currentPage, currentPage + 1, lastPageSize, dataCount);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
