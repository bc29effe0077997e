package cn.com.solvovex.moac.ui.mine.usecar;

import cn.com.solvovex.moac.data.network.model.UseCarResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 用车记录 by year.
 */
public class UseCarActivity extends RecordListActivity<UseCarResponse.UseCarData> implements UseCarMvpView {

    @Inject
    UseCarMvpPresenter<UseCarMvpView> mPresenter;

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
    public void onDataGet(List<UseCarResponse.UseCarData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(UseCarResponse.UseCarData record) {
        return "车辆：" + record.getCp()
                + "\n司机：" + record.getSj()
                + "\n开始时间：" + record.getKssj()
                + "\n结束时间：" + record.getJssj()
                + "\n里程：" + record.getKslcs_content() + " - " + record.getJslcs_content();
    }
}
