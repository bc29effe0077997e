/*
 * Turns a ListView into a paged list that asks for the next page when the user scrolls to the last
 * row and lets go. onScroll stores the visible count, the total count and the index just past the
 * last visible row, and shows a "release to load" or "no more" footer at the bottom. When
 * scrolling stops there, onScrollStateChanged shows a "refreshing" footer and calls the
 * OnGetNextPage callback. The caller then hands a new adapter to setAdapter, which detects an
 * unchanged row count as the end of the data, clears the busy flag and restores the position. Each
 * footer display re-attaches the footer and starts a thread that removes it through the handler
 * two seconds later.
 */
package com.view.barge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.plat.view.OnGetNextPage;
import com.renvora.shichangjianguan_new.R;

public class AutoLoadDataListView extends ListView implements OnScrollListener
{

    /**
     * Tag used by every Log.i call in this view.
     */
    public String LogTag = "AutoLoadDataListView";
    private TextView tv_loader_tips;// 头部或者底部的提示栏，加载，释放加载等
    private ProgressBar pb_pbLoaderWaiting;
    private ImageView ivLoaderArrow;
    /**
     * Footer inflated once in initFooter and reused: showFooter detaches and re-attaches it, and
     * hideFooter detaches it.
     */
    private View view;
    /**
     * These three fields are written by onScroll and read by onScrollStateChanged, so the release
     * check uses the counts from the most recent scroll.
     */
    private int iVisibleItemCount;
    private int iItemsTotalCount;
    /**
     * Index one past the last visible row, so it equals the total count exactly when the last row
     * is on screen; setAdapter also reuses it as the row to select.
     */
    private int iLastItemIndex;
    /** 是否正在进行数据刷新，防止多次刷新带来的重复数据问题 */
    private boolean isDataFreshing = false;

    /**
     * Handler() binds to the looper of the thread that builds the view, so the timer threads in
     * showFooter hand the footer removal back to that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler headerfooterHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Only arg1 0 (remove the footer) is handled; any other value is ignored.
            final int arg1 = msg.arg1;
            switch (arg1)
            {
                case 0:
                    hideFooter();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取下一页数据的回调
     */
    private OnGetNextPage onGetNextPage = null;
    /**
     * 当前页码
     */
    private int iCurrentPage = 1;
    /**
     * 每页数据条数
     */
    private int iDataItemsPerPage = 20;
    /** 是否没有更多数据 */
    private boolean isNoMoreData = false;

    public int getiLastItemIndex()
    {
        return iLastItemIndex;
    }

    public void setiLastItemIndex(int iLastItemIndex)
    {
        this.iLastItemIndex = iLastItemIndex;
    }

    public int getiCurrentPage()
    {
        return iCurrentPage;
    }

    public void setCurrentPage(int iCurrentPage)
    {
        this.iCurrentPage = iCurrentPage;
    }

    public boolean isNoMoreData()
    {
        return isNoMoreData;
    }

    public void setNoMoreData(boolean isNoMoreData)
    {
        this.isNoMoreData = isNoMoreData;
    }

    /**
     * This constructor neither inflates the footer nor registers the scroll listener, unlike the
     * other two.
     */
    public AutoLoadDataListView(Context context)
    {
        super(context);
    }

    public AutoLoadDataListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AutoLoadDataListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The footer must exist before any scroll callback, because onScroll may call showFooter.
        initFooter(context);
        super.setOnScrollListener(this);
    }

    private void initFooter(Context context)
    {
        view = inflate(context, R.layout.loader_footer, null);
        pb_pbLoaderWaiting = (ProgressBar) view.findViewById(R.id.pbLoaderWaiting);
        tv_loader_tips = (TextView) view.findViewById(R.id.loader_tips);
        ivLoaderArrow = (ImageView) view.findViewById(R.id.ivLoaderArrow);
    }

    public void setOnGetNextPage(OnGetNextPage l)
    {
        onGetNextPage = l;
    }

    /**
     * Clearing isDataFreshing lets the next stop at the bottom request another page.
     */
    public void dataProcessOK()
    {
        hideFooter();
        isDataFreshing = false;
    }

    /**
     * <br>
     * 1.判断列表是否可以滚动 <br>
     * 2.判断滑动到底部<br>
     * 3.滑动到底部时显示底部提示<br>
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        Log.i(LogTag, "firstVisibleItem=" + firstVisibleItem + "\nvisibleItemCount=" + visibleItemCount + "\ntotalItemCount=" + totalItemCount);
        // When every row fits on screen, the stored counts are left as they were and no footer is
        // shown; for example, 5 visible of 5 returns here.
        if (visibleItemCount >= totalItemCount)
        {// 控件未进入滚动
            return;
        }
        iVisibleItemCount = visibleItemCount;
        iItemsTotalCount = totalItemCount;
        if (visibleItemCount < totalItemCount)
        {
            // Example: first row 10, 10 visible, 20 in total gives 20, which equals the total, so
            // the bottom has been reached.
            iLastItemIndex = firstVisibleItem + visibleItemCount;
            if (iLastItemIndex == iItemsTotalCount)
            {
                // While a page request is in flight, no hint is shown.
                if (!isNoMoreData && !isDataFreshing)
                {// 上拉加载数据
                    showFooter(1);
                }
                else if (isNoMoreData && !isDataFreshing)
                {
                    showFooter(3);
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
     */
    @Override
    public void setAdapter(ListAdapter adapter)
    {
        try
        {
            // When an adapter is already set, the old count less the footer rows still attached
            // (none once the two-second timer removed it) is the old row count, so a new adapter of
            // equal size means the last page added nothing. On the first call getAdapter() is null,
            // the exception is swallowed and the flag is left unchanged.
            if ((getAdapter().getCount() - getFooterViewsCount()) == adapter.getCount())
            {// 数据条数没有增加，则认为没有更多条数据了
                this.isNoMoreData = true;
            }
            // Logged inside the try block because getAdapter() is null on the first call.
            Log.i(LogTag, "getAdapter()=" + getAdapter().getCount() + "\nadapter=" + adapter.getCount());
        }
        catch (Exception e)
        {
        }
        // The adapter is replaced before dataProcessOK removes the footer and clears the busy
        // flag.
        super.setAdapter(adapter);
        dataProcessOK();
        try
        {
            // Jumps back to the row saved at the last scroll, so the list does not return to the
            // top when the adapter is replaced.
            setSelection(iLastItemIndex);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * <br>
     * 1.滚动到底部并松开时，加载下一页数据或显示没有更多数据。 <br>
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        Log.i(LogTag, "scrollState=" + scrollState);
        if (iLastItemIndex == iItemsTotalCount && scrollState == OnScrollListener.SCROLL_STATE_IDLE)
        {// 滚动到底部并且是松开状态
            Log.i(LogTag, "拉到最底部并放开");
            // The busy flag stops a second request before setAdapter answers the first.
            if (iVisibleItemCount < iItemsTotalCount && !isDataFreshing)
            {
                if (!isNoMoreData)
                {
                    showFooter(0);
                    CallOngetDataMethod();// 调用刷新数据的方法
                }
                else
                {
                    showFooter(3);// 显示，没了的图标
                }
            }
        }
    }

    /** 调用 获取分页数据的方法 */
    private void CallOngetDataMethod()
    {
        if (onGetNextPage != null)
        {
            isDataFreshing = true;// 设置为正在刷新
            // Passes the current page, the next page, the page size and the total count from the
            // last scroll, which includes a footer row if one is attached.
            onGetNextPage.OnGetNextPage(iCurrentPage, iCurrentPage + 1, iDataItemsPerPage, iItemsTotalCount);
            // The page number advances when the request is made, not when data arrives.
            iCurrentPage++;
        }
    }

    /**
     * 显示底部状态：0 正在刷新，1 松开加载，3 没有更多数据
     * 
     * @param scrollState
     */
    public void showFooter(int scrollState)
    {
        // Case 2 is not handled; for any value other than 0, 1 or 3, the footer is attached with
        // its previous state.
        switch (scrollState)
        {
            case 0:
                // 正在加载，隐藏箭头并显示进度条
                ivLoaderArrow.setVisibility(View.GONE);
                pb_pbLoaderWaiting.setVisibility(View.VISIBLE);
                // 设置提示为正在刷新数据
                tv_loader_tips.setText("正在刷新");
                break;
            case 1:
                // 准备加载，显示箭头
                pb_pbLoaderWaiting.setVisibility(View.GONE);
                ivLoaderArrow.setVisibility(View.VISIBLE);
                // 设置提示为松开加载
                tv_loader_tips.setText("松开加载");
                break;
            case 3:
                // 没有更多数据，隐藏箭头和进度条
                pb_pbLoaderWaiting.setVisibility(View.GONE);
                ivLoaderArrow.setVisibility(View.GONE);
                // 设置提示为没了
                tv_loader_tips.setText("没了");
                break;
        }
        try
        {
            // Removing before adding keeps the footer from being attached twice.
            if (getFooterViewsCount() > 0)
            {
                removeFooterView(view);
            }
            addFooterView(view);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Each call starts its own timer thread, so the footer is removed two seconds after every
        // display, whatever state it shows.
        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                try
                {// 暂停2秒
                    Thread.sleep(2000);
                    final Message msg = headerfooterHandler.obtainMessage();
                    msg.arg1 = 0;// 做一个标记
                    msg.sendToTarget();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //隐藏底部视图
    public void hideFooter()
    {
        try
        {
            // Called on every timer message and after each setAdapter, including when the footer
            // is not attached.
            removeFooterView(view);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
