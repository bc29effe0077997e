package cn.com.solvovex.moac.ui.mine.travels;

import cn.com.solvovex.moac.data.network.model.TravelsResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 出差记录 by year.
 */
public class TravelsActivity extends RecordListActivity<TravelsResponse.TravelsData> implements TravelsMvpView {

    @Inject
    TravelsMvpPresenter<TravelsMvpView> mPresenter;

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
    public void onDataGet(List<TravelsResponse.TravelsData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(TravelsResponse.TravelsData record) {
        return "出差地：" + record.getCcd()
                + "\n开始时间：" + record.getQssj()
                + "\n结束时间：" + record.getJhjssj();
    }
}
