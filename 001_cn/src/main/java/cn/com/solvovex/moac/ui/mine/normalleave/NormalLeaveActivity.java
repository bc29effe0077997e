package cn.com.solvovex.moac.ui.mine.normalleave;

import cn.com.solvovex.moac.data.network.model.NormalLeaveResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 请假记录 by year.
 */
public class NormalLeaveActivity extends RecordListActivity<NormalLeaveResponse.NormalLeaveData> implements NormalLeaveMvpView {

    @Inject
    NormalLeaveMvpPresenter<NormalLeaveMvpView> mPresenter;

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
    public void onDataGet(List<NormalLeaveResponse.NormalLeaveData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(NormalLeaveResponse.NormalLeaveData record) {
        return "请假类型：" + record.getQjlx_content()
                + "\n开始时间：" + record.getQjqssj()
                + "\n结束时间：" + record.getQjzzsj()
                + "\n请假事由：" + record.getQjyy();
    }
}
