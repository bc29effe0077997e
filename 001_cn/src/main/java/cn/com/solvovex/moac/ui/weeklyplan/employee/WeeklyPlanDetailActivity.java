package cn.com.solvovex.moac.ui.weeklyplan.employee;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.WeeklyPlan;
import cn.com.solvovex.moac.ui.base.BaseActivity;

/**
 * One employee's weekly plan (extra "plan"), read-only.
 */
public class WeeklyPlanDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        setUp();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.tv_title)).setText("周计划详情");
        WeeklyPlan plan = (WeeklyPlan) getIntent().getSerializableExtra("plan");
        if (plan == null) {
            finish();
            return;
        }
        String span = plan.getDateSpan() == null ? "" : "（" + plan.getDateSpan() + "）";
        ((TextView) findViewById(R.id.tv_content)).setText(plan.getCjr() + "  第" + plan.getZc() + "周" + span
                + "\n填写日期：" + plan.getCjrq()
                + "\n\n本周总结：\n" + plan.getSzzj()
                + "\n\n下周计划：\n" + plan.getBzjh());
    }
}
