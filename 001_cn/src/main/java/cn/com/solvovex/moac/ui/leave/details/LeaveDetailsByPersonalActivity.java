/*
 * Shows the user's own leave details for a chosen year, with the status column visible. It starts
 * with the current year and queries once in onCreate. Tapping the year area opens a chooser
 * listing every year from the current one down to 2000. Picking a year stores it, updates the year
 * label and runs a new query, which clears the shared list first. The year field is this screen's
 * only state besides the views.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByPersonalRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaveDetailsByPersonalActivity extends LeaveDetailsBaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.layout_year)
    LinearLayout yearLayout;

    @BindView(R.id.tv_year)
    TextView yearTv;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read once when the activity is created, and used as the top of the chooser list.
     */
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The year being shown; only the chooser callback changes it after creation.
     */
    private int year = currentYear;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LeaveDetailsByPersonalActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_details_by_personal);
        setUnBinder(ButterKnife.bind(this));
        // setUp reads the bound titleTv and yearTv, so it must run after ButterKnife.bind.
        setUp();
        bindAdapter();

        // The first load uses the current year.
        queryDetailsByPersonal(new LeaveDetailsByPersonalRequest(year));
    }

    @Override
    protected RecyclerView giveRv() {
        return rv;
    }

    @Override
    protected boolean showStatus() {
        // Returns a constant, so calling it from the base onCreate before views exist is fine.
        return true;
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "请假明细";
        }
        titleTv.setText(title);
        // Shows the numeric year followed by a fixed suffix character.
        yearTv.setText(year + "年");
    }

    @OnClick(R.id.layout_year)
    public void onChooseYearClick(View view) {
        List<Year> items = new ArrayList<>();

        // Counts down from currentYear to 2000, inclusive. If currentYear is Y, the list is Y,
        // Y-1, ..., 2000, which makes Y-1999 entries, newest first.
        int i = currentYear;
        while (i >= 2000) {
            items.add(new Year(i+""));
            i--;
        }

        SimpleChooser.create(this)
                .setWidthWrapContent()
                .bindData(items)
                .bindAnchorView(yearTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        // The value is the same decimal year string used to build the Year, so it
                        // parses back to that year.
                        year = Integer.valueOf(item.getValue());
                        yearTv.setText(year + "年");
                        // Each pick starts a new query; the base class clears the old rows before
                        // the request.
                        queryDetailsByPersonal(new LeaveDetailsByPersonalRequest(year));
                    }
                })
                .show();
    }

    /**
     * Chooser entry whose key, value and toString are all the same year string.
     */
    private static class Year implements SimpleChooser.KeyValue {

        private String key;
        private String value;

        public Year(String year) {
            key = year;
            value = year;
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
