package cn.com.solvovex.moac.ui.schedule.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.solvovex.moac.data.network.api.GetScheduleResponse;
import cn.com.solvovex.moac.data.network.api.ScheduleExtra;
import cn.com.solvovex.moac.data.network.model.ModifyScheduleRequest;
import cn.com.solvovex.moac.ui.schedule.editbase.EditBaseActivity;
import cn.com.solvovex.moac.ui.schedule.editbase.Extra;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows and modifies the schedule "rcbh"; an automatically generated one is read-only. Finishes
 * with RESULT_OK once saved.
 */
public class ModifyScheduleActivity extends EditBaseActivity implements ModifyScheduleMvpView {

    @Inject
    ModifyScheduleMvpPresenter<ModifyScheduleMvpView> mPresenter;

    private String rcbh;
    private final StringBuilder deletedExtras = new StringBuilder();

    public static void startForModify(Activity activity, String rcbh, String day, boolean autoGened) {
        Intent intent = new Intent(activity, ModifyScheduleActivity.class);
        intent.putExtra("rcbh", rcbh);
        intent.putExtra("day", day);
        intent.putExtra("autoGened", autoGened);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.qScheduleType();
        mPresenter.qUrgencyDegree();
        mPresenter.loadScheduleDetail(rcbh);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        super.setUp();
        rcbh = getIntent().getStringExtra("rcbh");
        if (getIntent().getBooleanExtra("autoGened", false)) {
            commitTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDone(GetScheduleResponse.Schedule schedule, List<ScheduleExtra> fjds) {
        etModifyTitle.setText(schedule.getRcmc());
        etModifyContent.setText(schedule.getBz());
        tvModifyStart.setText(schedule.getQssj());
        tvModifyEnd.setText(schedule.getZzsj());
        etModifyTime.setText(schedule.getTxsj());
        etModifyRcxq.setText(schedule.getRcxq());
        if (!TextUtils.isEmpty(schedule.getRcfl_content())) tvScheduleType.setText(schedule.getRcfl_content());
        if (!TextUtils.isEmpty(schedule.getJjcd_content())) tvUrgencyDegree.setText(schedule.getJjcd_content());
        switchSubmitLeader.setChecked("1".equals(schedule.getTjld()));
        scheduleType = schedule.getRcfl();
        urgencyDegree = schedule.getJjcd();
        if (fjds != null) {
            for (ScheduleExtra extra : fjds) {
                fileAdapter.addExtra(extra);
            }
        }
    }

    @Override
    public void onExtraPreview(Extra extra) {
        if (extra instanceof ScheduleExtra) {
            mPresenter.openOnlineExtraFile(((ScheduleExtra) extra).getUrl(), extra.fileName());
        } else {
            super.onExtraPreview(extra);
        }
    }

    @Override
    public void onExtraDelete(Extra extra) {
        // Attachments already on the server are deleted with the next save.
        if (extra instanceof ScheduleExtra) {
            deletedExtras.append(((ScheduleExtra) extra).getWjbh()).append(",");
        }
    }

    @Override
    public void onModifyScheduleClick() {
        if (!checkForm()) return;
        ModifyScheduleRequest request = new ModifyScheduleRequest(
                etModifyTitle.getText().toString().trim(),
                etModifyContent.getText().toString().trim(),
                tvModifyStart.getText().toString(),
                tvModifyEnd.getText().toString(),
                etModifyTime.getText().toString(),
                rcbh, urgencyDegree, scheduleType, submitLeader(),
                etModifyRcxq.getText().toString().trim(),
                deletedExtras.toString());
        mPresenter.onModifyScheduleClick(request, localFiles());
    }

    @Override
    public void modifySchedule() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
