package cn.com.solvovex.moac.ui.mine.stamp;

import cn.com.solvovex.moac.data.network.model.StampResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 用印记录 by year.
 */
public class StampActivity extends RecordListActivity<StampResponse.StampData> implements StampMvpView {

    @Inject
    StampMvpPresenter<StampMvpView> mPresenter;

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
    public void onDataGet(List<StampResponse.StampData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(StampResponse.StampData record) {
        return "印章：" + record.getGzmc()
                + "\n申请时间：" + record.getSqsj()
                + "\n使用时间：" + record.getSysj()
                + "\n申请原因：" + record.getSqyy();
    }
}
