/*
 * Shows a paged list of attendance summaries for one chosen month and opens an appeal workflow for
 * a past day's entry. The injected presenter is attached in onCreate and detached in onDestroy.
 * loadData sends it a PersonalAttendanceSummaryRequest built from page, count and the yyyyMM form
 * of year and month. Results return through onAttendanceDataGet, which appends to list and
 * advances page. reloadData resets to page 1 with an empty list; it runs on start, on the query
 * button and after the appeal workflow returns. Pulling up at the bottom of the ElasticLayout
 * calls loadMore for the next page.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.AttendanceSummary;
import cn.com.solvovex.moac.data.db.model.DateUnit;
import cn.com.solvovex.moac.data.network.model.PersonalAttendanceSummaryRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AttendanceAppealActivity extends BaseActivity implements AttendanceAppealMvpView, ItemClickListener<AttendanceSummary>{

    /**
     * Read once when the activity is created, so currentYear, currentMonth and currentDay stay
     * fixed for the activity's whole life.
     */
    private Calendar calendar = Calendar.getInstance();
    private final int currentYear = calendar.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so month runs 0 to 11 and every formatter adds 1.
     */
    private final int currentMonth = calendar.get(Calendar.MONTH);
    private final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    private int year = currentYear;
    private int month = currentMonth;

    @BindView(R.id.tv_month)
    TextView monthTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sv)
    NestedScrollView sv;

    @Inject
    AttendanceAppealMvpPresenter<AttendanceAppealMvpView> mPresenter;

    private AttendanceAppealAdapter adapter;

    /**
     * Shared with the adapter and changed in place, so rows appear only after
     * notifyDataSetChanged.
     */
    private List<AttendanceSummary> list = new ArrayList<>();
    /**
     * One-based number of the next page to request; it moves on only when a non-empty page
     * arrives.
     */
    private int page = 1;
    private final int count = 10;

    private final int REQUEST_APPEAL = 100;

    private FunctionTemp.FunctionParcelable function;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AttendanceAppealActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_appeal);
        // Injection must come before onAttach, since mPresenter is null until then; reloadData
        // runs after setUp because setUp creates the adapter it notifies.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
        reloadData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private String getShowDate() {
        // The month is zero-padded to two digits, so month 2 gives 03 and month 10 gives 11 before
        // the trailing unit character.
        return year + "年" + (month + 1 < 10 ? "0" : "") + (month + 1) + "月";
    }

    private String getValueDate() {
        // Same digits without separators, the year followed by the two-digit month, so month 0
        // yields the year followed by 01.
        return year + (month + 1 < 10 ? "0" : "") + (month + 1);
    }

    @Override
    protected void setUp() {
        // Passed unchanged to the appeal workflow; getParcelableExtra returns null when the extra
        // is absent.
        function = (FunctionTemp.FunctionParcelable) getIntent().getParcelableExtra("function");
        String title = getIntent().getStringExtra("title");
        title = TextUtils.isEmpty(title) ? "考勤汇总" : title;
        titleTv.setText(title);
        monthTv.setText(getShowDate());
        adapter = new AttendanceAppealAdapter(list);
        adapter.setItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setAnchorView(sv);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {

            }

            @Override
            public void fromBottom() {
                loadMore();
            }
        });
    }

    @OnClick(value = {R.id.layout_month})
    public void onChooseMonthClick(View view) {
        List<DateUnit> data = new ArrayList<>();
        // Years run from the current year down to 2000 inclusive, newest first; picking one opens
        // the month chooser for it.
        for (int i = currentYear; i >= 2000; i--) {
            data.add(new DateUnit(i + "", "年"));
        }
        SimpleChooser.create(this).setWidthWrapContent()
                .bindData(data)
                .bindAnchorView(monthTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue object, int position) {
                        chooseMonth(Integer.valueOf(object.getValue()));
                    }
                }).show();
    }

    /**
     * year and month change only when a month is picked, so closing this second chooser keeps the
     * previous selection. Picking only relabels monthTv; data is refetched when the query button
     * is pressed.
     */
    private void chooseMonth(int thisYear) {
        List<DateUnit> data = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            data.add(new DateUnit(i + "", "月"));
        }
        SimpleChooser.create(this).setWidthWrapContent()
                .bindData(data)
                .bindAnchorView(monthTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue object, int position) {
                        year = thisYear;
                        // position is the zero-based index into the list 1 to 12, which matches
                        // Calendar's numbering: choosing 3 at position 2 sets month 2.
                        month = position;
                        monthTv.setText(getShowDate());
                    }
                }).show();
    }

    @OnClick(value = {R.id.btn_query})
    public void onQueryClick(View view) {
        reloadData();
    }

    @Override
    public void onAttendanceDataGet(List<AttendanceSummary> data) {
        elasticLayout.onRefreshComplete();
        // An empty result leaves page unchanged and shows one message on the first page and
        // another on later pages.
        if (!data.isEmpty()) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            if (page == 1) {
                onError("未获取到指定考勤内容");
            } else {
                onError("没有更多了");
            }
        }
        if (data.size() < 10) {
            elasticLayout.setRefreshMode(0);
        } else {
            elasticLayout.setRefreshMode(2);
        }
    }

    @Override
    public void onLoadFail() {
        elasticLayout.onRefreshComplete();
    }

    private void loadMore() {
       loadData();
    }

    private void reloadData() {
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // while it is in flight.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        mPresenter.getAttendanceData(new PersonalAttendanceSummaryRequest(page, count, getValueDate()));
    }

    @Override
    public void onItemCLick(AttendanceSummary object, int position) {
        // Built as yyyyMMdd from the creation-time fields; for example, month index 2 and day 5
        // give the digits 03 and 05 after the year.
        final String currentDate = "" + currentYear + (currentMonth + 1 < 10 ? "0" : "") + (currentMonth + 1) + (currentDay < 10 ? "0" : "") + currentDay;
        // qdrq is reformatted with DateUtils to the same day-level form, so an entry dated today
        // is refused before any workflow opens.
        String date = DateUtils.format(object.getQdrq(), DateUtils.DateFormat.SimpleNotFormatted(), DateUtils.DateFormat.SimpleNotFormattedToDay());
        if (currentDate.equals(date)) {
            onError("无法对当天的考勤结果进行申诉！");
            return;
        }
        // A one-field JSON object carrying qdid; the workflow's result comes back to
        // onActivityResult under REQUEST_APPEAL.
        String params = "{\"qdid\":\"" + object.getQdid() + "\"}";
        WorkFlowUnitiveActivity.startForOpenWorkflowResult(this, function, params, REQUEST_APPEAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, so the list is refetched from page 1 even when the
        // workflow was cancelled.
        if (requestCode == REQUEST_APPEAL) {
            reloadData();
        }
    }
}
