/*
 * Screen for looking up staff weekly plans: the user picks a year, optionally a week, a department
 * and optionally an employee, then asks the presenter for plans one page at a time. Department and
 * employee lists come back through onDepartmentGet and onEmployeesGet, whose choosers store
 * departId and employeeId; the department comes first because the employee query needs its
 * departId. Plans arrive in onPlansGet, are appended to a list the adapter reads directly, and
 * advance the page counter; a bottom pull on the ElasticLayout asks for the next page. Tapping a
 * row's detail view opens WeeklyPlanDetailActivity with that plan.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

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
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.db.model.WeeklyPlan;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.QueryEmployeeWeeklyPlanRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.utils.DateUtil;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class EmployeeWeeklyPlanActivity extends BaseActivity implements EmployeeWeeklyPlanMvpView, ItemClickListener<WeeklyPlan> {
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_department)
    TextView departmentTv;
    @BindView(R.id.tv_employee)
    TextView employeeTv;
    @BindView(R.id.tv_week)
    TextView weekTv;
    @BindView(R.id.tv_year)
    TextView yearTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.sv)
    NestedScrollView sv;

    @Inject
    EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView> mPresenter;
    /**
     * Created in setUp over the same list object as the list field, so every change to that list
     * must be followed by a notify call on this adapter.
     */
    private EmployeeWeeklyPlanAdapter adapter;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set once at construction and used only by the year chooser as the newest year offered; year
     * holds the selection sent in requests.
     */
    private int currentYear = calendar.get(Calendar.YEAR);
    private int year = calendar.get(Calendar.YEAR);
    private String employeeId;
    private String departId;
    private List<WeeklyPlan> list = new ArrayList<>();
    /**
     * Weeks of the selected year with a "全部" entry forced to index 0, so a chosen list position is
     * sent directly as the week and plan week numbers index it in onItemCLick.
     */
    private List<DateUtil.Week> weekList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; onPlansGet advances it only when a page brings rows,
     * and reQuery resets it.
     */
    private int page = 1;
    /**
     * Page size sent with every request; a reply shorter than this tells onPlansGet there is no
     * further page.
     */
    private final int count = 10;


    public EmployeeWeeklyPlanActivity() {
    }


    public static Intent getStartIntent(Context context) {
        return new Intent(context, EmployeeWeeklyPlanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_weekly_plan);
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


    /**
     * Position in weekList of the chosen week; -1 after clearing and 0 for the "全部" entry both
     * mean no week, which queryPlan tests with week <= 0.
     */
    private int week;

    @Override
    protected void setUp() {
        // A caller may pass its own title as the "title" extra; getStartIntent sets none, so that
        // path falls back to the default text.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) title = "员工周计划";
        titleTv.setText(title);
        yearTv.setText(year + "年");
        elasticLayout.setAnchorView(sv);
        // Must run before the week lookup below, because weekList stays empty until onYearChange
        // fills it and get would throw.
        onYearChange(year);
        week = DateUtil.getWeekIndex();
        weekTv.setText(weekList.get(week).getKey());
        adapter = new EmployeeWeeklyPlanAdapter(list);
        adapter.setItemViewClickListener(this);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            // A pull from the top does nothing; only the bottom pull loads data.
            @Override
            public void fromTop() {

            }

            @Override
            public void fromBottom() {
                // page was already advanced by the last non-empty onPlansGet, so this asks for the
                // following page with the current filters.
                loadMore();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * Year choice whose key and value are the same text, so the chooser shows the year and the
     * listener parses that text back into an int.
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

    private void onYearChange(int year) {
        weekList.clear();
        weekList.addAll(DateUtil.generateWeeks(year));
        // Inserted after the weeks so it sits at index 0 with an empty value, moving each
        // generated week up by one position.
        weekList.add(0, new DateUtil.Week("全部", ""));
    }


    @OnClick(R.id.tv_year)
    public void onChooseYearClick(View view) {
        List<Year> list = new ArrayList<>();
        // Offers years from the current one down to 2000 inclusive, newest first; a current year
        // five past 2000 gives six entries. The local list shadows the plan list field and leaves
        // it untouched.
        int y = currentYear;
        while (y >= 2000) {
            list.add(new Year(y + ""));
            y--;
        }
        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(list)
                .bindAnchorView(view)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        year = Integer.valueOf(item.getValue());
                        yearTv.setText(year + "年");
                        onYearChange(year);
                        // A week position belongs to the old year's list, so the selection is
                        // cleared instead of silently pointing at another week.
                        week = -1;
                        weekTv.setText("");
                    }
                }).show();
    }

    @OnClick(R.id.tv_week)
    public void onWeekClick(View view) {
        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(weekList)
                .bindAnchorView(weekTv)
                .setPromptPosition(week > 0 && week < weekList.size() ? week : 0)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        // Position 0 is the "全部" entry, stored as -1 so the request sends an empty
                        // week.
                        if (position == 0) {
                            weekTv.setText("");
                            week = -1;
                        } else {
                            weekTv.setText(item.getKey());
                            week = position;
                        }
                    }
                }).show();
    }


    @OnClick(R.id.tv_department)
    public void onChooseDepartClick(View view) {
        // The presenter answers through onDepartmentGet, which opens the department chooser.
        mPresenter.queryDepartment();
    }


    @OnClick(R.id.tv_employee)
    public void onChooseEmpClick(View view) {
        // The employee query needs departId, which only the department chooser sets; the check
        // reads the label that chooser fills at the same moment.
        if (departmentTv.getText().toString().isEmpty()) {
            alert("请先选择科室再选择人员！");
            return;
        }
        // The presenter answers through onEmployeesGet, which opens the employee chooser.
        mPresenter.queryEmployee(new GetEmpByOrgNoRequest(departId));
    }


    @OnClick(R.id.btn_query)
    public void onQueryClick(View view) {
        reQuery();
    }


    private void loadMore() {
        queryPlan(page);
    }

    private void reQuery() {
        // A new search starts at page 1 with an empty list; the adapter is notified before the
        // query so the old rows vanish even when validation stops it.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        queryPlan(page);
    }

    private void queryPlan(int page) {
        if (year < 2000) {
            alert("请选择要查询的年份！");
            return;
        }
        if (departmentTv.getText().toString().isEmpty()) {
            alert("请选择要查询的科室！");
            return;
        }
        // At least one of week and employee must narrow the search.
        if (week <= 0 && employeeTv.getText().toString().isEmpty()) {
            alert("周次和人员不能同时不选！");
            elasticLayout.onRefreshComplete();
            return;
        }
        // Week -1 goes out as an empty string, employeeId is null when "全部" or nothing was picked,
        // and the last argument is true only for pages after the first.
        mPresenter.queryPlans(new QueryEmployeeWeeklyPlanRequest(
                year,
                week < 0 ? "" : (week + ""),
                departId, employeeId,
                page,
                count, page > 1));
    }

    /**
     * Appends a page and advances page only when it has rows. Example: a first reply of 10 rows
     * fills positions 0 to 9, sets page to 2 and keeps mode 2; a next reply of 3 rows inserts
     * positions 10 to 12, sets page to 3 and switches to mode 0.
     */
    @Override
    public void onPlansGet(List<WeeklyPlan> data) {
        int oldSize = list.size();
        if (!data.isEmpty()) {
            list.addAll(data);
            adapter.notifyItemRangeInserted(oldSize, data.size());
            page++;
        } else {
            // An empty first page means the filters matched nothing; an empty later page means
            // earlier pages already held everything.
            if (page == 1) {
                onError("未获取到指定的周计划！");
            } else {
                onError("没有更多了");
            }
        }
        // a short page means there is nothing more to load from the bottom
        if (data.size() < count) {
            elasticLayout.setRefreshMode(0);
        } else {
            elasticLayout.setRefreshMode(2);
        }
        elasticLayout.onRefreshComplete();
    }

    /**
     * page is left as it was, so the next bottom pull retries the same page.
     */
    @Override
    public void onLoadMoreFail() {
        elasticLayout.onRefreshComplete();
    }

    @Override
    public void onDepartmentGet(List<Department> data) {
        SimpleChooser.create(this)
                .setWidthMatchParent()
                .bindData(data)
                .bindAnchorView(departmentTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        departmentTv.setText(item.getKey());
                        // departId comes from the chosen entry's value; the employee is cleared
                        // because it was picked from the previous department's list.
                        departId = item.getValue();
                        employeeId = null;
                        employeeTv.setText("");
                    }
                }).show();
    }


    @Override
    public void onEmployeesGet(List<Employee> data) {
        // Adds a "全部" entry with an empty value to the head of the presenter's own list, so
        // position 0 below means no employee filter.
        data.add(0, new Employee("", "全部"));
        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(data)
                .bindAnchorView(employeeTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        if (position == 0) {
                            employeeTv.setText("");
                            employeeId = null;
                        } else {
                            employeeTv.setText(item.getKey());
                            employeeId = item.getValue();
                        }
                    }
                }).show();
    }


    @Override
    public void onItemCLick(WeeklyPlan item, int position) {
        // zc is used directly as a weekList index, matching the positions the week chooser sends
        // since "全部" occupies 0; non-positive or out-of-range values leave the date span unset.
        int zc = item.getZc();
        if (zc > 0 && weekList != null && weekList.size() > zc) {
            item.setDateSpan(weekList.get(zc).getString());
        }
        Intent it = new Intent(this, WeeklyPlanDetailActivity.class);
        // Passing the plan as an extra requires WeeklyPlan to be Serializable or Parcelable.
        it.putExtra("plan", item);
        startActivity(it);
    }
}
