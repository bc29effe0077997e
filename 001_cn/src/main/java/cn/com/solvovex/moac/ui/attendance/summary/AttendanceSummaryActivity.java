/*
 * Screen for querying attendance summaries: the user picks a date, a department and optionally an
 * employee, and the query button sends these to the presenter, which answers through the view
 * callbacks. Department and employee lists arrive in onDepartGet and onEmployeesGet and are shown
 * in pop-up choosers that store the chosen ids. Results arrive in onAttendanceDataGet and are
 * appended to the list the adapter shares. The date is kept twice: as display text in yearTv and
 * as the compact string in date.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryRequest;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.SimpleChooser;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AttendanceSummaryActivity extends BaseActivity implements AttendanceSummaryMvpView {
    /**
     * setUp reads an optional "title" extra from the started intent, so callers may add one to
     * this intent.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, AttendanceSummaryActivity.class);
    }

    @BindView(R.id.tv_year)
    TextView yearTv;
    @BindView(R.id.tv_department)
    TextView departmentTv;
    @BindView(R.id.tv_employee)
    TextView employeeTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private AttendanceSummaryAdapter adapter;

    /**
     * Read once when the activity is created; the three final fields below and the date picker's
     * initial selection all come from it.
     */
    private Calendar calendar = Calendar.getInstance();
    private final int currentYear = calendar.get(Calendar.YEAR);
    private final int currentMonth = calendar.get(Calendar.MONTH);
    private final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    private List<AttendanceSummary> list = new ArrayList<>();

    /**
     * Digits of year, month and day, with month and day padded to two digits. Calendar months
     * start at 0, hence the +1, so month index 8 and day 7 end the string in "0907".
     */
    private String date = String.format(Locale.CHINA, "%d%s%d%s%d",
            currentYear, currentMonth + 1 < 10 ? "0" : "", currentMonth + 1, currentDay < 10 ? "0" : "", currentDay);

    /**
     * Set only by the department chooser; onChooseEmpClick and onQueryClick take a non-empty
     * departmentTv text as the sign that it is set.
     */
    private String departId;
    /**
     * Stays null until an employee is chosen and is reset to null when the department changes, so
     * a query may carry a null employee id.
     */
    private String employeeId;

    @Inject
    AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_summary);
        // Injection must come before onAttach, since mPresenter is null until then; binding must
        // come before setUp, which touches the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets the presenter drop its view reference before the activity is
        // torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        // Falls back to the default title when the extra is absent or empty.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title))
            title = "考勤汇总";
        titleTv.setText(title);
        yearTv.setText(currentYear + "年" + (currentMonth + 1) + "月" + currentDay + "日");

        // The adapter keeps this same list instance, so clear and addAll calls on list are what it
        // displays after notifyDataSetChanged.
        adapter = new AttendanceSummaryAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.tv_year)
    public void onChooseYearClick(View v) {
        // The listener rewrites both date and the label. The picker always opens on the
        // creation-time date held in calendar, not on the last choice.
        DatePickerDialog dp = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                date = String.format(Locale.CHINA, "%d%s%d%s%d", year, month + 1 < 10 ? "0" : "", month + 1,
                        day < 10 ? "0" : "", day);
                yearTv.setText(year + "年" + (month + 1) + "月" + day + "日");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dp.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.tv_department)
    public void onChooseDepartClick(View v) {
        mPresenter.getDepart();
    }

    @OnClick(R.id.tv_employee)
    public void onChooseEmpClick(View v) {
        if (departmentTv.getText().toString().isEmpty()) {
            alert("请先选择科室再选择人员！");

            return;
        }
        // departId comes from the department chooser; the guard above keeps this from running
        // before one is picked.
        mPresenter.getEmployees(new GetEmpByOrgNoRequest(departId));
    }

    @OnClick(R.id.btn_query)
    public void onQueryClick(View v) {
        if (yearTv.getText().toString().isEmpty()) {
            alert("请选择要查询的年份！");

            return;
        }

        if (departmentTv.getText().toString().isEmpty()) {
            alert("请选择要查询的科室！");

            return;
        }

        // onAttendanceDataGet appends, so clearing first keeps an earlier query's rows from
        // staying above the new ones.
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getAttendanceData(new AttendanceSummaryRequest(date, employeeId, departId));
    }

    @Override
    public void onDepartGet(List<Department> list) {
        SimpleChooser.create(this)
                .setWidthMatchParent()
                .bindData(list)
                .bindAnchorView(departmentTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        // The chooser item's key is the shown name and its value is the id.
                        departmentTv.setText(item.getKey());
                        departId = item.getValue();
                        // A new department invalidates any employee picked under the old one.
                        employeeId = null;
                        employeeTv.setText("");
                    }
                })
                .show();
    }

    @Override
    public void onEmployeesGet(List<Employee> list) {
        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(list)
                .bindAnchorView(employeeTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        employeeTv.setText(item.getKey());
                        employeeId = item.getValue();
                    }
                })
                .show();
    }

    @Override
    public void onAttendanceDataGet(List<AttendanceSummary> data) {
        // A null result leaves the list as cleared by the query, so the screen shows no rows.
        if(data == null)
            return;

        list.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
