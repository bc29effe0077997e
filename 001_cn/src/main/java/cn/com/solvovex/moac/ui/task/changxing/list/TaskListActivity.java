/*
 * Shows a paged list of tasks filtered by a start and end date chosen in date dialogs, and opens
 * task creation or a task's replies. A query click, or a successful return from task creation,
 * clears the shared list and asks the injected presenter for page 1. A pull from the bottom of the
 * ElasticLayout asks for the current page again through loadMore. The presenter answers through
 * onTaskListGet or onTaskLoadFail, which append rows, advance page and set the refresh mode. The
 * list field is the same object the adapter reads, so it is changed in place and each change is
 * followed by an adapter notification.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.TaskInfo;
import cn.com.solvovex.moac.data.network.model.GetTaskListCreatedByMeRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class TaskListActivity extends BaseActivity implements TaskListMvpView, ItemClickListener<TaskInfo>{

    /**
     * Page size sent with each request; onTaskListGet also compares each result's size with it to
     * decide whether more pages may follow.
     */
    private final static int count = 10;

    private static final String TAG = "TaskListActivity";

    @Inject
    TaskListMvpPresenter<TaskListMvpView> mPresenter;

    @BindView(R.id.layout_elastic) ElasticLayout refreshLayout;
    @BindView(R.id.tv_title) TextView titleTv;
    @BindView(R.id.tv_start_date) TextView startTv;
    @BindView(R.id.tv_end_date) TextView endTv;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.sv) NestedScrollView sv;
    @BindView(R.id.tv_add) TextView addTv;

    /**
     * Request code for CreateTaskActivity; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private final int REQUEST_ADD = 1000;

    private TaskListAdapter adapter;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Shared with TaskListAdapter by reference; it is only cleared or appended to, never replaced,
     * so the adapter always reads the current rows.
     */
    private List<TaskInfo> list = new ArrayList<>();

    /**
     * Picker state starts at today's date from the calendar above, with the month zero-based as
     * Calendar returns it; each picker reopens at the last value chosen.
     */
    private int startYear = calendar.get(calendar.YEAR);
    private int endYear = calendar.get(calendar.YEAR);
    private int startMonth = calendar.get(calendar.MONTH);
    private int endMonth = calendar.get(calendar.MONTH);
    private int startDay = calendar.get(calendar.DATE);
    private int endDay = calendar.get(calendar.DATE);
    /**
     * Dates in yyyyMMdd form sent with each request; both stay null until the matching picker is
     * confirmed.
     */
    String startDate;
    String endDate;

    /**
     * Next page to request, starting at 1; it only advances after a non-empty result, so a failed
     * or empty load asks for the same page again.
     */
    private int page = 1;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TaskListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Injection must come before onAttach, which uses mPresenter; the layout is set first so
        // ButterKnife can find the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown, mirroring the attach in
        // onCreate.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        // An optional title extra overrides the heading; a missing or empty extra falls back to
        // the fixed default text.
        String title = getIntent().getStringExtra("title");
        title = TextUtils.isEmpty(title) ? "我创建的任务" : title;
        titleTv.setText(title);
        adapter = new TaskListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Only the bottom pull is handled, by calling loadMore; the top pull does nothing.
        refreshLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {

            }

            @Override
            public void fromBottom() {
                loadMore();
            }
        });
        adapter.setItemViewClickListener(this);
        // Starts in mode 0, the same mode onTaskListGet sets when a short page arrives.
        refreshLayout.setRefreshMode(0);
        refreshLayout.setAnchorView(sv);
    }

    @OnClick(R.id.layout_start)
    public void onStartDateClick(View view) {
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // As with the end date, only an actual change of the start date resets the refresh
                // mode to 0.
                if (startYear != year || startMonth != month || startDay != day) {
                    refreshLayout.setRefreshMode(0);
                }
                startYear = year;
                startMonth = month;
                startDay = day;
                // The month gets 1 added because Calendar months start at 0, and single digits are
                // zero padded; for example month index 2 and day 5 display as 03 and 05 between
                // the year, month and day characters, and startDate ends in 0305.
                startTv.setText(startYear + "年" + ((startMonth + 1 < 10) ? "0" : "") + (startMonth + 1) +"月" + (startDay < 10 ? "0" : "") + startDay+"日");
                startDate = startYear + "" + ((startMonth + 1 < 10) ? "0" : "") + (startMonth + 1) + "" + (startDay < 10 ? "0" : "") + startDay;
            }
        }, startYear, startMonth, startDay).show(getSupportFragmentManager(), "start");
    }

    @OnClick(R.id.layout_end)
    public void onEndDateClick(View view) {
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // Picking a different end date resets the refresh mode so a stale "more pages"
                // state is not kept for the new range.
                if (endYear != year || endMonth != month || endDay != day) {
                    refreshLayout.setRefreshMode(0);
                }
                endYear = year;
                endMonth = month;
                endDay = day;
                // Formatted exactly like the start date with the same padding; endDate gets the
                // digits-only form.
                endTv.setText(endYear + "年" + ((endMonth + 1 < 10) ? "0" : "") + (endMonth + 1) + "月" + (endDay < 10 ? "0" : "") + endDay + "日");
                endDate = endYear + "" + ((endMonth + 1 < 10) ? "0" : "") + (endMonth + 1) + "" + (endDay < 10 ? "0" : "") + endDay;
            }
        }, endYear, endMonth, endDay).show(getSupportFragmentManager(), "start");
    }

    @OnClick(R.id.btn_query)
    public void onQueryClick(View view){
        // A new query drops loaded rows and restarts at page 1; the adapter is notified before the
        // request so the old rows disappear at once.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        queryList(page);
    }

    @OnClick(R.id.tv_add)
    public void onAddClick(View view){
        Intent intent = new Intent(this, CreateTaskActivity.class );
        startActivityForResult(intent, REQUEST_ADD);
    }

    /**
     * Builds a request from the given page, the fixed page size and the current date strings; the
     * answer arrives later through onTaskListGet or onTaskLoadFail.
     */
    private void queryList(int page){
        mPresenter.getTaskList(new GetTaskListCreatedByMeRequest(page, count, startDate, endDate));
    }

    private void loadMore(){
        // Asks for page as it stands, which onTaskListGet has already moved past the last
        // non-empty page.
        queryList(page);
    }

    @Override
    public void onTaskListGet(List<TaskInfo> list) {
        Log.e(TAG, "onTaskListGet: " + list.size());
        // Taken before addAll so notifyItemRangeInserted marks exactly the new rows; for example
        // 10 existing rows plus 4 new ones inserts at 10 with count 4.
        int positionStart = this.list.size();
        if (!list.isEmpty()) {
            this.list.addAll(list);
            adapter.notifyItemRangeInserted(positionStart, list.size());
            page++;
        } else {
            // An empty first page means nothing matched; an empty later page means the earlier
            // pages already held everything.
            if (page == 1){
                onError("未获取到相应的任务");
            } else {
                onError("没有更多了");
            }
        }
        // A short page, such as 4 of 10, sets mode 0; a full page of 10 sets mode 2, since another
        // page may exist. An empty result counts as short.
        if (list.size() < count) {
            refreshLayout.setRefreshMode(0);
        } else {
            refreshLayout.setRefreshMode(2);
        }
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onTaskLoadFail() {
        // Only the refresh indicator is finished; page and list are left as they were, so the next
        // bottom pull asks for the same page.
        refreshLayout.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 only when CreateTaskActivity reports success for this request code.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD){
            list.clear();
            adapter.notifyDataSetChanged();
            // page is reset too, so the next loadMore continues from page 2.
            page = 1;
            queryList(page);
        }
    }

    @Override
    public void onItemCLick(TaskInfo taskInfo, int position) {
        // The TaskInfo travels as an intent extra under the key task, so it must be Serializable
        // or Parcelable for putExtra to accept it.
        Intent intent = new Intent(this, ViewTaskReplyActivity.class);
        intent.putExtra("task", taskInfo);
        startActivity(intent);
    }
}
