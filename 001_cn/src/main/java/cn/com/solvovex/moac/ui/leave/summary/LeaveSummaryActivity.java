/*
 * Shows a yearly leave summary screen: the user picks a year from a local list, then a department
 * and optionally an employee from lists the presenter loads, and runs a query whose rows fill a
 * RecyclerView. Click handlers ask mPresenter for data, and the presenter answers through the
 * LeaveSummaryMvpView callbacks, which open choosers or append rows. departId and employeeId hold
 * the chosen values behind the visible labels. list is shared with the adapter, so changing it and
 * calling notifyDataSetChanged redraws the table. Tapping a row's detail view opens the
 * per-employee detail screen for the year last queried.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.db.model.LeaveSummary;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.LeaveSummaryRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsByEmpnoActivity;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Description: 请假汇总查询
 */
public class LeaveSummaryActivity extends BaseActivity implements LeaveSummaryMvpView, ItemClickListener<LeaveSummary> {

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.tv_year)
    TextView yearTv;

    @BindView(R.id.tv_department)
    TextView departmentTv;

    @BindView(R.id.tv_employee)
    TextView employeeTv;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.layout_list_header)
    LinearLayout headerLayout;

    /**
     * Value of the chosen department, set together with departmentTv's text, so a non-empty
     * department label means this has been set.
     */
    private String departId;
    /**
     * Null until an employee is picked and reset to null whenever the department changes, so a
     * query may be sent without an employee.
     */
    private String employeeId;
    /**
     * Same instance the adapter reads; it is assigned once in setUp and afterwards only cleared
     * and appended to.
     */
    private List<LeaveSummary> list;
    private LeaveSummaryAdapter adapter;
    /**
     * Fixed when the activity is constructed; it is the newest entry in the year chooser and the
     * starting value of year.
     */
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int year = currentYear;
    /**
     * Year of the last query sent, kept apart from year so that changing the year chooser after a
     * query does not relabel results already on screen.
     */
    private int lastRequestYear = currentYear;

    @Inject
    LeaveSummaryMvpPresenter<LeaveSummaryMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_summary);
        // Injection must run before onAttach below, because mPresenter is null until then; views
        // must be bound before setUp because setUp writes to them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Falls back to a default title when the launching intent carries none, as with the intent
        // from getStartIntent.
        if (TextUtils.isEmpty(title)) title = "请假汇总查询";
        titleTv.setText(title);
        yearTv.setText(year + "年");
        list = new ArrayList<>();
        adapter = new LeaveSummaryAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @OnClick(R.id.tv_year)
    public void onChooseYearClick(View view) {
        List<Year> yearList = new ArrayList<>();
        // Lists years newest first down to 2000, so a current year Y gives Y − 1999 entries.
        for (int i = currentYear; i >= 2000; i--) yearList.add(new Year("" + i));
        SimpleChooser.create(this).setWidthWrapContent().bindData(yearList).bindAnchorView(view)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue data, int position) {
                        // Key and value are the same digit string, so parsing the value yields the
                        // chosen year.
                        year = Integer.valueOf(data.getValue());
                        yearTv.setText(year + "年");
                    }
                }).show();
    }


    @OnClick(R.id.tv_department)
    public void onChooseDepartClick(View view) {
        mPresenter.getDepart();
    }

    @OnClick(R.id.tv_employee)
    public void onChooseEmpClick(View view) {
        // Employees are fetched by department, so without a chosen department there is no departId
        // to send.
        if (departmentTv.getText().toString().isEmpty()) {
            alert("请先选择科室再选择人员！");
            return;
        }
        mPresenter.getEmployees(new GetEmpByOrgNoRequest(departId));
    }

    @OnClick(R.id.btn_query)
    public void onQueryClick(View view) {
        if (yearTv.getText().toString().isEmpty()) {
            alert("请选择要查询的年份！");
            return;
        }
        if (departmentTv.getText().toString().isEmpty()) {
            alert("请选择要查询的科室！");
            return;
        }
        // Results are appended in onLeaveDataGet, so old rows are dropped here before the new
        // request goes out.
        list.clear();
        adapter.notifyDataSetChanged();
        lastRequestYear = year;
        mPresenter.getLeaveData(new LeaveSummaryRequest(year, departId, employeeId));
    }

    @Override
    public void onDepartGet(List<Department> data) {
        SimpleChooser.create(this).setWidthMatchParent().bindData(data).bindAnchorView(departmentTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue data, int position) {
                        departmentTv.setText(data.getKey());
                        departId = data.getValue();
                        // An employee picked under the previous department no longer applies, so
                        // both the id and the label are cleared.
                        employeeId = null;
                        employeeTv.setText("");
                    }
                }).show();
    }

    @Override
    public void onEmployeesGet(List<Employee> data) {
        SimpleChooser.create(this).setWidthWrapContent().bindData(data).bindAnchorView(employeeTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue data, int position) {
                        employeeTv.setText(data.getKey());
                        employeeId = data.getValue();
                    }
                }).show();
    }

    @Override
    public void onLeaveDataGet(List<LeaveSummary> list) {
        // Appends rather than replaces the rows; a null list leaves the table unchanged.
        if (list != null) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemCLick(LeaveSummary leaveSummary, int position) {
        Intent intent = new Intent(this, LeaveDetailsByEmpnoActivity.class);
        intent.putExtra("name", leaveSummary.getXm());
        // Uses lastRequestYear, not year, so the detail screen's total and year match the rows
        // that were actually queried.
        intent.putExtra("total", lastRequestYear + "年合计： " + leaveSummary.getQjzc() + "天");
        intent.putExtra("empno", leaveSummary.getEmpno());
        intent.putExtra("nf", lastRequestYear);
        startActivity(intent);
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LeaveSummaryActivity.class);
        return intent;
    }

    /**
     * Chooser entry for one year whose display key and returned value are the same string.
     */
    private static class Year implements SimpleChooser.KeyValue {
        private String key;
        private String value;

        public Year(String key) {
            this.key = key;
            this.value = key;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return key;
        }
    }
}
