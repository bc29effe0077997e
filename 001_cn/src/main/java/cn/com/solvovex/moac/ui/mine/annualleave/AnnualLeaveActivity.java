package cn.com.solvovex.moac.ui.mine.annualleave;

import cn.com.solvovex.moac.data.network.model.AnnualLeaveResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 年休假记录 by year.
 */
public class AnnualLeaveActivity extends RecordListActivity<AnnualLeaveResponse.AnnualLeaveData> implements AnnualLeaveMvpView {

    @Inject
    AnnualLeaveMvpPresenter<AnnualLeaveMvpView> mPresenter;

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void loadData(String year, int page, int count) {
        mPresenter.getData(year, page, count);
    }

    @Override
    public void onDataGet(List<AnnualLeaveResponse.AnnualLeaveData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(AnnualLeaveResponse.AnnualLeaveData record) {
        return "休假天数：" + record.getXjts_content()
                + "\n计划年休假天数：" + record.getJhnxjts()
                + "\n起始日期：" + record.getQsrq()
                + "\n终止日期：" + record.getZzrq();
    }
}
