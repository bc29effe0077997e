package cn.com.solvovex.moac.ui.statistics.attendance.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.DateUnit;
import cn.com.solvovex.moac.data.network.model.GetAttendanceResponse;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * My attendance of a month, a page at a time.
 */
public class SingleAttendanceActivity extends BaseActivity implements SingleAttendanceMvpView {

    @Inject
    SingleAttendancePresenter<SingleAttendanceMvpView> mPresenter;

    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int year = currentYear;
    private int month = Calendar.getInstance().get(Calendar.MONTH);
    private int page = 1;
    private final int pageSize = 10;

    private TextView monthTv;
    private ElasticLayout elasticLayout;
    private final List<GetAttendanceResponse.Attendance> list = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Context context, String empno) {
        Intent intent = new Intent(context, SingleAttendanceActivity.class);
        intent.putExtra("empno", empno);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_appeal);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        reload();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    private String getValueMonth() {
        return year + (month + 1 < 10 ? "0" : "") + (month + 1);
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的考勤");
        monthTv = (TextView) findViewById(R.id.tv_month);
        monthTv.setText(year + "年" + (month + 1) + "月");
        monthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseYear();
            }
        });
        findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mine_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GetAttendanceResponse.Attendance item = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getQdrq()
                        + " " + item.getQdbzmc() + "\n" + item.getQdsj() + " " + item.getQdzt());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        elasticLayout = (ElasticLayout) findViewById(R.id.layout_elastic);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setAnchorView((NestedScrollView) findViewById(R.id.sv));
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {
                reload();
            }

            @Override
            public void fromBottom() {
                mPresenter.loadAttendanceSingle(getValueMonth(), page, pageSize);
            }
        });
    }

    private void chooseYear() {
        List<DateUnit> data = new ArrayList<>();
        for (int i = currentYear; i >= 2000; i--) {
            data.add(new DateUnit(i + "", "年"));
        }
        SimpleChooser.create(this).setWidthWrapContent().bindData(data).bindAnchorView(monthTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue object, int position) {
                        chooseMonth(Integer.valueOf(object.getValue()));
                    }
                }).show();
    }

    private void chooseMonth(final int thisYear) {
        List<DateUnit> data = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            data.add(new DateUnit(i + "", "月"));
        }
        SimpleChooser.create(this).setWidthWrapContent().bindData(data).bindAnchorView(monthTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue object, int position) {
                        year = thisYear;
                        month = position;
                        monthTv.setText(year + "年" + (month + 1) + "月");
                        reload();
                    }
                }).show();
    }

    private void reload() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.loadAttendanceSingle(getValueMonth(), page, pageSize);
    }

    @Override
    public void loadSingleAttendanceFinish(List<GetAttendanceResponse.Attendance> data) {
        elasticLayout.onRefreshComplete();
        if (data != null && !data.isEmpty()) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            onError(page == 1 ? "没有查询到考勤记录" : "没有更多了");
        }
        elasticLayout.setRefreshMode(data == null || data.size() < pageSize ? 0 : 2);
    }

    @Override
    public void onError(String message) {
        elasticLayout.onRefreshComplete();
        super.onError(message);
    }
}
