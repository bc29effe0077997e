package cn.com.solvovex.moac.ui.schedule.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.solvovex.moac.data.network.model.AddScheduleRequest;
import cn.com.solvovex.moac.ui.schedule.editbase.EditBaseActivity;
import cn.com.solvovex.moac.utils.DateUtils;

import javax.inject.Inject;

/**
 * Adds a schedule on the day "day" (yyyyMMdd); finishes with RESULT_OK once saved.
 */
public class AddScheduleActivity extends EditBaseActivity implements AddScheduleMvpView {

    @Inject
    AddScheduleMvpPresenter<AddScheduleMvpView> mPresenter;

    public static void startForAdd(Activity activity, String day) {
        Intent intent = new Intent(activity, AddScheduleActivity.class);
        intent.putExtra("day", day);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.qScheduleType();
        mPresenter.qUrgencyDegree();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        super.setUp();
        finishStatusLayout.setVisibility(View.GONE);
        String day = getIntent().getStringExtra("day");
        if (day != null) {
            String date = DateUtils.format(day, "yyyyMMdd", "yyyy-MM-dd");
            tvModifyStart.setText(date + " 08:30");
            tvModifyEnd.setText(date + " 17:30");
        }
    }

    @Override
    public void onModifyScheduleClick() {
        if (!checkForm()) return;
        AddScheduleRequest request = new AddScheduleRequest(
                etModifyTitle.getText().toString().trim(),
                etModifyContent.getText().toString().trim(),
                tvModifyStart.getText().toString(),
                tvModifyEnd.getText().toString(),
                etModifyTime.getText().toString(),
                urgencyDegree, scheduleType, submitLeader(),
                etModifyRcxq.getText().toString().trim());
        mPresenter.onSubmitScheduleClick(request, localFiles());
    }

    @Override
    public void submitSchedule() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
