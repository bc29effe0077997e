package cn.com.solvovex.moac.ui.weeklyplan.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.WeeklyPlan;
import cn.com.solvovex.moac.data.network.model.CreateWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.ModifyWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.QueryWeeklyPlanRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.DateUtil;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * My weekly plan (3305F0004): this week's summary and next week's plan for a chosen week of this
 * year, written new or edited.
 */
public class PersonalWeeklyPlanActivity extends BaseActivity implements PersonalWeeklyPlanMvpView {

    @Inject
    PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView> mPresenter;

    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private int week = DateUtil.getWeekIndex();
    private List<DateUtil.Week> weeks;
    private WeeklyPlan plan;
    private TextView weekTv;
    private EditText szzjEt;
    private EditText bzjhEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_weekly_plan);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        query();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "我的周计划" : title);
        weeks = DateUtil.generateWeeks(year);
        weekTv = (TextView) findViewById(R.id.tv_week);
        szzjEt = (EditText) findViewById(R.id.et_szzj);
        bzjhEt = (EditText) findViewById(R.id.et_bzjh);
        showWeek();
        weekTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleChooser.create(PersonalWeeklyPlanActivity.this).setWidthWrapContent()
                        .bindData(weeks)
                        .bindAnchorView(weekTv)
                        .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                            @Override
                            public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                                week = position + 1;
                                plan = null;
                                showWeek();
                                query();
                            }
                        }).show();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void showWeek() {
        if (week >= 1 && week <= weeks.size()) {
            DateUtil.Week w = weeks.get(week - 1);
            weekTv.setText(year + "年" + w.getKey() + "（" + w.getString() + "）");
        }
    }

    private void query() {
        mPresenter.queryPlan(new QueryWeeklyPlanRequest(year, week));
    }

    private void save() {
        String szzj = szzjEt.getText().toString().trim();
        String bzjh = bzjhEt.getText().toString().trim();
        if (TextUtils.isEmpty(szzj) && TextUtils.isEmpty(bzjh)) {
            onError("请填写总结或计划");
            return;
        }
        if (plan == null || TextUtils.isEmpty(plan.getWpid())) {
            mPresenter.createPlan(new CreateWeeklyPlanRequest(year, week, szzj, bzjh));
        } else {
            mPresenter.modifyPlan(new ModifyWeeklyPlanRequest(plan.getWpid(), szzj, bzjh));
        }
    }

    @Override
    public void onPlanGet(WeeklyPlan plan) {
        this.plan = plan;
        szzjEt.setText(plan == null ? "" : plan.getSzzj());
        bzjhEt.setText(plan == null ? "" : plan.getBzjh());
    }

    @Override
    public void onPlanSaved() {
        showToast("保存成功");
        query();
    }
}
