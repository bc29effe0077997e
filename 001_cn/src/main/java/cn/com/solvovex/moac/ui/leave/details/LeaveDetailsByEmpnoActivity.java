/*
 * Shows the leave details for one employee and year, taken from the launching intent, without the
 * status column. The base class sets up the presenter and adapter, and this screen fills in the
 * name and total from intent extras. It then sends one query by employee number.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByEmpnoRequest;

import java.util.Calendar;

public class LeaveDetailsByEmpnoActivity extends LeaveDetailsBaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_total)
    TextView totalTv;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Used as the default year when the intent carries no "nf" extra.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LeaveDetailsByEmpnoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate injects the presenter and builds the adapter. Views are bound next,
        // because setUp needs titleTv and bindAdapter needs rv.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_details_by_empno);
        setUnBinder(ButterKnife.bind(this));
        setUp();
        bindAdapter();

        // A missing "nf" falls back to the current year. Missing string extras come back as null
        // and are used as they are.
        int year = getIntent().getIntExtra("nf", currentYear);
        String empno = getIntent().getStringExtra("empno");
        String name = getIntent().getStringExtra("name");
        String total = getIntent().getStringExtra("total");

        nameTv.setText(name);
        totalTv.setText(total);

        // Runs only once, at creation; this screen has no year picker.
        queryDetailsByEmpno(new LeaveDetailsByEmpnoRequest(year, empno));
    }

    @Override
    protected RecyclerView giveRv() {
        return rv;
    }

    @Override
    protected boolean showStatus() {
        // Returns a constant, so calling it from the base onCreate before views exist is fine.
        return false;
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        // An absent or empty "title" extra falls back to a fixed default title.
        if (TextUtils.isEmpty(title)) {
            title = "请假明细";
        }
        titleTv.setText(title);
    }
}
