/*
 * Shows one task's title, content and date above a paged list of its replies. onCreate injects and
 * attaches the presenter, then setUp reads the task from the intent and wires up the list and the
 * pull gestures before queryList sends the first request. Results arrive through onTaskReplyGet or
 * onGetTaskReplyFail, which append to the list shared with the adapter and advance the page
 * counter.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.TaskInfo;
import cn.com.solvovex.moac.data.db.model.TaskReply;
import cn.com.solvovex.moac.data.network.model.GetTaskReplyListRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ViewTaskReplyActivity extends BaseActivity implements ViewTaskReplyMvpView {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_task_title)
    TextView taskTitleTv;
    @BindView(R.id.tv_task_detail)
    TextView taskDetailTv;
    @BindView(R.id.tv_task_date)
    TextView taskDateTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_elastic)
    ElasticLayout refreshLayout;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @Inject
    ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView> mPresenter;

    private ViewTaskReplyAdapter adapter;
    /**
     * The adapter reads this same instance, so every change here must be followed by an adapter
     * notify call.
     */
    private List<TaskReply> list = new ArrayList<>();
    private TaskInfo taskInfo;

    /**
     * Next page to request: 1 at start and after a pull from the top, raised by one for each
     * non-empty result.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the threshold that decides whether more pages may
     * exist.
     */
    private static final int count = 10;


    /**
     * The intent carries no extras, so callers must add a TaskInfo under "task" and may add
     * "title"; without the task, queryList alerts instead of loading.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ViewTaskReplyActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_reply);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        // setUp must run first because it loads taskInfo, which queryList needs.
        setUp();
        queryList();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        taskInfo = getIntent().getParcelableExtra("task");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "查看任务回复";
        }
        if (taskInfo != null) {
            taskTitleTv.setText(taskInfo.getTitle());
            taskDetailTv.setText(taskInfo.getNr());
            taskDateTv.setText(taskInfo.getCjrq());
        } else {
            taskTitleTv.setText("");
            taskDetailTv.setText("");
            taskDateTv.setText("");
        }

        titleTv.setText(title);
        adapter = new ViewTaskReplyAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        refreshLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {
                page = 1;
                queryList();
            }

            @Override
            public void fromBottom() {
                loadMore();
            }
        });
        refreshLayout.setRefreshMode(0);

        refreshLayout.setAnchorView(sv);
    }

    private void queryList() {
        if (taskInfo == null) {
            alert("参数错误，请重新打开！");
            return;
        }
        mPresenter.getTaskReply(new GetTaskReplyListRequest(page, count, taskInfo.getRwid()));
    }

    private void loadMore() {
        queryList();
    }

    @Override
    public void onTaskReplyGet(List<TaskReply> list) {
        // Start position for the insert; with 10 rows already shown, the new page is inserted from
        // position 10.
        int size = this.list.size();
        if (!list.isEmpty()) {
            if (page == 1) {
                this.list.clear();
                // a fresh first page replaces everything shown so far
                adapter.notifyDataSetChanged();
                size = 0;
            }
            this.list.addAll(list);
            adapter.notifyItemRangeInserted(size, list.size());

            // Only a non-empty result advances the page, so after an empty reply the same page is
            // requested again.
            page++;
        } else {
            if (page == 1) {
                onError("未获取到相应的任务回复");
            } else {
                onError("没有更多了");
            }
        }

        // With count 10, a page of 10 rows sets mode 2, while a page of 4 rows or an empty page
        // sets mode 0.
        if (list.size() < count) {
            refreshLayout.setRefreshMode(0);
        } else {
            refreshLayout.setRefreshMode(2);
        }
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onGetTaskReplyFail() {
        // This only ends the refresh; the list and page stay as they were, and the presenter shows
        // the error message.
        refreshLayout.onRefreshComplete();
    }
}
