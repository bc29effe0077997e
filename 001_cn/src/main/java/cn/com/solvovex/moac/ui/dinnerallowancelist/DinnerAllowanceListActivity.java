/*
 * Lists dinner allowance records for a chosen year-month and an optional department, five records
 * per page. The user picks a year and then a month through two chained choosers, and a department
 * through a chooser the presenter fills. Pressing query restarts from page 1. Pulling up from the
 * bottom of the elastic layout loads the next page. The presenter answers through onDepartGet,
 * onAllowanceGet and onLoadFail, and the shared page counter and list decide whether results
 * replace or extend what is shown.
 */
package cn.com.solvovex.moac.ui.dinnerallowancelist;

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
import cn.com.solvovex.moac.data.db.model.DinnerAllowance;
import cn.com.solvovex.moac.data.network.model.GetDinnerAllowanceListRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class DinnerAllowanceListActivity extends BaseActivity implements DinnerAllowanceListMvpView {

    @BindView(R.id.tv_year)
    TextView yearTv;
    @BindView(R.id.tv_department)
    TextView departmentTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.sv)
    NestedScrollView sv;

    @Inject
    DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView> mPresenter;

    private DinnerAllowanceListAdapter adapter;
    /**
     * A single Calendar read at construction fixes the current year and the starting month.
     * Calendar.MONTH is 0-based, hence the +1, so month runs from 1 to 12.
     */
    private Calendar calendar = Calendar.getInstance();
    private final int currentYear = calendar.get(Calendar.YEAR);
    private int year = currentYear;
    private int month = calendar.get(Calendar.MONTH) + 1;
    /**
     * Null means no department filter; only the department chooser sets it.
     */
    private String departId;
    /**
     * Backs the adapter directly, so it is cleared and appended in place and then notified.
     */
    private List<DinnerAllowance> list = new ArrayList<>();
    /**
     * Next page to request, counted from 1; it advances only when a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Page size sent with each request and compared against each result to choose the refresh
     * mode.
     */
    private final int count = 5;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DinnerAllowanceListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinner_allowance);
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
        String title = getIntent().getStringExtra("title");
        // Uses the "title" intent extra when it is non-empty, otherwise a default list title.
        title = TextUtils.isEmpty(title) ? "夜餐补贴列表" : title;
        titleTv.setText(title);
        // Months below 10 get a leading zero, so month 3 is shown as 03.
        yearTv.setText(year + "年" +
                (month < 10 ? "0" : "") + month + "月");
        adapter = new DinnerAllowanceListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        // Only bottom pulls do anything: they request the current page without resetting, which
        // appends to the list. The top pull is a no-op.
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {

            }

            @Override
            public void fromBottom() {
                loadMore();
            }
        });
        elasticLayout.setAnchorView(sv);
    }

    @OnClick(R.id.tv_year)
    public void onChooseYearClick(View view) {
        List<SimpleChooser.KeyValue> keyValueList = new ArrayList<>();
        // Years run from the current year down to 2000 inclusive, newest first.
        for (int i = currentYear; i >= 2000; i--) {
            keyValueList.add(new DateUnit("" + i, "年"));
        }
        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(keyValueList)
                .bindAnchorView(view)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        // The year is only passed on here; year and month are stored together once
                        // a month is picked.
                        chooseMonth(Integer.valueOf(item.getValue()));
                    }
                })
                .show();
    }

    private void chooseMonth(final int thisYear) {
        List<SimpleChooser.KeyValue> keyValueList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            keyValueList.add(new DateUnit("" + i, "月"));
        }
        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(keyValueList)
                .bindAnchorView(yearTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        year = thisYear;
                        // The list holds months 1 to 12 in order, so the 0-based position plus one
                        // is the month. Changing the date does not run a query; the user must
                        // press query.
                        month = position + 1;
                        yearTv.setText(year + "年" +
                                (month < 10 ? "0" : "") + month + "月");
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_department)
    public void onChooseDepartClick(View view) {
        // The chooser appears only when the presenter calls back onDepartGet.
        mPresenter.getDepart();
    }

    @OnClick(R.id.btn_query)
    public void onQueryClick(View view) {
        if (yearTv.getText().toString().isEmpty()) {
            alert("请选择要查询的年月！");
            return;
        }
        requeryData();
    }

    private void queryData() {
        // Builds the year-month key as the year followed by a two-digit month, so month 3 gives
        // the suffix 03. This matches the label without its units.
        String nf = "" + year + (month < 10 ? "0" : "") + month;
        mPresenter.getDinnerAllowanceList(new GetDinnerAllowanceListRequest(nf, departId, page, count));
    }

    private void loadMore(){
        queryData();
    }

    private void requeryData() {
        // Resets to page 1 and empties the shown list before requesting, so a new query never
        // mixes with earlier results.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        queryData();
    }

    @Override
    public void onDepartGet(List<Department> departmentList) {
        Department d = new Department();
        d.setOrgname("全部");
        // Inserts an "all" placeholder at index 0 of the list received from the presenter, which
        // shifts every real department's position by one.
        departmentList.add(0, d);
        SimpleChooser.create(this)
                .setWidthMatchParent()
                .bindData(departmentList)
                .bindAnchorView(departmentTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        // Position 0 is the placeholder: it clears the filter and the label. Any
                        // other item supplies its key as the label and its value as the department
                        // id.
                        if (position == 0) {
                            departId = null;
                            departmentTv.setText("");
                        } else {
                            departmentTv.setText(item.getKey());
                            departId = item.getValue();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onAllowanceGet(List<DinnerAllowance> list) {
        // The refresh indicator is ended whether or not data came back.
        elasticLayout.onRefreshComplete();
        if (!list.isEmpty()) {
            // Page 1 replaces the list and later pages append. The page number advances only on
            // non-empty results, so an empty page is asked for again at the same number.
            if (page == 1) {
                this.list.clear();
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            // An empty first page means nothing matched; an empty later page means the end was
            // reached.
            if (page == 1) {
                onError("没有获取到相应的夜餐补贴信息");
            } else {
                onError("没有更多了");
            }
        }
        // Trace: page 1 returns 5 records, so page becomes 2 and mode 2 is set. The next load
        // returns 3, which are appended; page becomes 3 and mode 0 is set. An empty result also
        // sets mode 0.
        if (list.size() < count){
            elasticLayout.setRefreshMode(0);
        } else {
            elasticLayout.setRefreshMode(2);
        }
    }

    @Override
    public void onLoadFail() {
        // Only stops the refresh indicator. Page and list stay unchanged, so the next load retries
        // the same page.
        elasticLayout.onRefreshComplete();
    }

    /**
     * Chooser item whose key is the shown label (number plus unit) and whose value is the bare
     * number. The year chooser parses that value with Integer.valueOf.
     */
    static private class DateUnit implements SimpleChooser.KeyValue {
        private String key;
        private String value;

        public DateUnit(String value, String unit) {
            this.key = value + unit;
            this.value = value;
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
