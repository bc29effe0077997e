/*
 * A screen that lists one year's monthly salary entries and opens a detail dialog for a tapped
 * month, with all data fetched through an injected presenter. onCreate injects the presenter,
 * binds the views and attaches itself as the presenter's view. It then builds the list and
 * requests the current year. Picking a year in the chooser clears the shared list and requests
 * that year, and the presenter answers through onSalaryListGet, which appends to the same list the
 * adapter reads. A row tap requests that month's detail by its getWgid and passes getYf along so
 * onSalaryDetailGet can title the dialog.
 */
package cn.com.solvovex.moac.ui.salaryreview;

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
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailResponse;
import cn.com.solvovex.moac.data.network.model.GetSalaryListRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryListResponse;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SalaryReviewActivity extends BaseActivity implements SalaryReviewMvpView
        , ItemClickListener<GetSalaryListResponse.SalaryPerMonth> {

    @Inject
    SalaryReviewMvpPresenter<SalaryReviewMvpView> mPresenter;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_year)
    TextView yearTv;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in setUp, so any call that touches it, querySalaryList included, must come after
     * setUp.
     */
    private SalaryListAdapter adapter;
    /**
     * This one list instance is shared with the adapter. It is cleared and refilled in place and
     * never replaced, which keeps the adapter's reference valid.
     */
    private List<GetSalaryListResponse.SalaryPerMonth> list = new ArrayList<>();
    /**
     * Read once at creation, it is both the first year queried and the newest year offered in the
     * chooser.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int year = currentYear;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SalaryReviewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_review);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Attaching happens before the first query, because querySalaryList calls the presenter
        // right away.
        mPresenter.onAttach(this);
        setUp();
        querySalaryList();
    }

    @Override
    protected void onDestroy() {
        // Detaches from the presenter, which pairs with onAttach in onCreate.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        // An intent extra named title overrides the heading. getStartIntent sets no extras, so
        // starting through it shows the built-in default text.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "工资查看";
        }
        titleTv.setText(title);
        adapter = new SalaryListAdapter(list);
        adapter.setItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.layout_year)
    public void onChooseYearClick(View v) {
        List<SimpleChooser.KeyValue> yearList = new ArrayList<>();
        // Years run newest first down to 2000 inclusive, so the chooser holds currentYear - 1999
        // entries with currentYear at position 0.
        for (int i = currentYear; i >= 2000; i--) {
            yearList.add(new Year(i + ""));
        }
        SimpleChooser.create(SalaryReviewActivity.this)
                .setWidthWrapContent()
                .bindData(yearList)
                .bindAnchorView(yearTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue object, int position) {
                        // A Year's value equals its key, the decimal year string, so parsing it
                        // gives back the chosen year number.
                        year = Integer.valueOf(object.getValue());
                        yearTv.setText(year + "年");
                        querySalaryList();
                    }
                }).show();
    }

    private void querySalaryList() {
        // Clearing and notifying before the request empties the screen at once, so the previous
        // year's rows are not shown while the new ones load. Responses append to the list rather
        // than replace it.
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getSalaryList(new GetSalaryListRequest(year));
    }

    private void querySalaryDetail(String wgid, String yf) {
        mPresenter.getSalaryDetail(new GetSalaryDetailRequest(wgid), yf);
    }

    @Override
    public void onSalaryListGet(List<GetSalaryListResponse.SalaryPerMonth> list) {
        // A null result leaves the list as querySalaryList cleared it. A non-null result is
        // appended to the list instance the adapter holds, and the adapter is then told to redraw.
        if (list != null) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSalaryDetailGet(GetSalaryDetailResponse.SalaryDetail salaryDetail, String yf) {
        // Each response opens a new dialog. The detail may be null, and the dialog then shows its
        // error view. The title is yf followed by a fixed suffix.
        SalaryDetailDialog dialog = new SalaryDetailDialog();
        dialog.setSalaryDetail(salaryDetail);
        dialog.setTitle(yf + "工资详情");
        dialog.show(getSupportFragmentManager(), "detail");
    }

    @Override
    public void onItemCLick(GetSalaryListResponse.SalaryPerMonth object, int position) {
        querySalaryDetail(object.getWgid(), object.getYf());
    }


    /**
     * A KeyValue for the year chooser, in which key, value and toString all return the same year
     * string given to the constructor.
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
