/*
 * Home-screen notice module that shows the notices in a one-row RecyclerView, which steps forward
 * every five seconds. bindData sets up the list, its click handling and a slow smooth scroller,
 * shows the cached notices and starts the network load. The INoticeView callbacks then update the
 * adapter and the size field. onAttach starts the timed flip loop on a Handler and onDetach
 * cancels it; each onAttach starts a further chain.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.base.viewmodule.BaseViewModule;
import cn.com.solvovex.moac.data.db.model.Notice;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;

import java.util.List;

public class NoticeModule extends BaseViewModule<INoticeData, NoticeVH> implements INoticeView {
    /**
     * Created on the constructing thread, so its Runnables run on that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * 当前消息的游标
     */
    private int index = 0;

    /**
     * 消息量
     */
    private int size = 0;

    private NoticeAdapter adapter = new NoticeAdapter();
    /**
     * When false, the pending Runnable returns without rescheduling, which ends the loop.
     */
    private boolean enable = true;

    public NoticeModule(@NonNull ViewGroup parent) {
        super(parent);
    }


    @Override
    public void onAttach() {
         flip();
    }

    @Override
    public void onDetach() {
        stopFlip();
    }

    @NonNull
    @Override
    protected NoticeVH createViewHolder(@NonNull ViewGroup parent) {
        return new NoticeVH(parent);
    }

    @Override
    protected void bindData(final NoticeVH holder, INoticeData data) {
        List<Notice> noticeList = data.loadCacheData();
        // Sets size from the cache before any network data arrives, so an empty cache keeps the
        // strip still until loadNoticeDone runs.
        this.size = noticeList.size();

        // 通知列表
        holder.noticeRv.setNestedScrollingEnabled(false);

        // Overrides smoothScrollToPosition so that each flip uses SmoothScroller's fixed slow
        // speed.
        holder.noticeRv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                SmoothScroller lss = new SmoothScroller(recyclerView.getContext());
                lss.setTargetPosition(position);
                startSmoothScroll(lss);
            }
        });
        holder.noticeRv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener<Notice>() {
            @Override
            public void onItemCLick(Notice item, int position) {
                Intent in = new Intent(context, NoticeActivity.class);
                // The clicked notice travels under the openDetail extra for NoticeActivity to open
                // its detail.
                in.putExtra("openDetail", item);
                context.startActivity(in);
            }
        });

        // 无数据时，点击进入通知列表
        holder.nodataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticeActivity.class);
                context.startActivity(intent);
            }
        });

        // Shows the cached data first, then starts the network load, whose callbacks call
        // loadNoticeDone or onLoadFail.
        updateData(noticeList, "");
        data.loadSampleData();
    }

    /**
     * A null or empty list hides the list view; otherwise the view is shown and the adapter
     * receives a copy of the notices.
     */
    private void updateData(List<Notice> noticeList, String errText) {
        if (noticeList == null || noticeList.isEmpty()) {
            holder.noticeRv.setVisibility(View.GONE);
        } else {
            holder.noticeRv.setVisibility(View.VISIBLE);
            adapter.update(noticeList);
        }
    }

    @NonNull
    @Override
    protected INoticeData provideData() {
        return new NoticeData();
    }

    @Override
    public void loadNoticeDone(List<Notice> noticeList) {
        adapter.update(noticeList);
        size = noticeList.size();

        updateData(noticeList, "");
    }

    @Override
    public void onLoadFail(String errText) {
        // Zero stops the flip loop from scrolling but keeps its timer running.
        size = 0;
        updateData(null, errText);
    }


    private void flip() {
        // Reschedules itself at the end of each run, giving one step every 5000 ms until stopFlip
        // is called or enable is false.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!enable) {
                    return;
                }
                if (size > 0) {
                    // Scrolls one row forward: with index 4 the target is 5, which the adapter
                    // shows as notice 5 % size.
                    holder.noticeRv.smoothScrollToPosition(index + 1);
                    index++;
                }
                flip();
            }
        }, 5000);
    }

    private void stopFlip() {
        // Passing null removes every pending Runnable and message on this handler, which stops the
        // loop.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Smooth scroller with a fixed speed per pixel that does not depend on screen density.
     */
    class SmoothScroller extends LinearSmoothScroller {

        public SmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // At 1.8 ms per pixel, a row 100 px tall takes about 180 ms to scroll.
            return 1.8f;
            //返回滑动一个pix需要多少毫秒
        }
    }
}
