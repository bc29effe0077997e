package cn.com.solvovex.moac.ui.mine.expenses;

import cn.com.solvovex.moac.data.network.model.ExpensesResponse;
import cn.com.solvovex.moac.ui.mine.RecordListActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * My 报销记录 by year.
 */
public class ExpensesActivity extends RecordListActivity<ExpensesResponse.ExpensesData> implements ExpensesMvpView {

    @Inject
    ExpensesMvpPresenter<ExpensesMvpView> mPresenter;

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
    public void onDataGet(List<ExpensesResponse.ExpensesData> list) {
        onRecordsGet(list);
    }

    @Override
    protected String getRecordText(ExpensesResponse.ExpensesData record) {
        return "报销类别：" + record.getBxlb_content()
                + "\n申请时间：" + record.getBxsqsj()
                + "\n金额：" + record.getYjje()
                + "\n单据张数：" + record.getDjzs();
    }
}
