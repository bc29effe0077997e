package cn.com.solvovex.moac.ui.mine.officialapply;

import cn.com.solvovex.moac.data.network.model.OfficialApplyResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 办公用品领用记录 by year.
 */
public class OfficialApplyActivity extends RecordListActivity<OfficialApplyResponse.OfficialApplyData> implements OfficialApplyMvpView {

    @Inject
    OfficialApplyMvpPresenter<OfficialApplyMvpView> mPresenter;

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
    public void onDataGet(List<OfficialApplyResponse.OfficialApplyData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(OfficialApplyResponse.OfficialApplyData record) {
        return "物品：" + record.getBgypmc() + " " + record.getGg()
                + "\n领用数量：" + record.getLysl()
                + "\n领用时间：" + record.getLysj();
    }
}
