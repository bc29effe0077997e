package cn.com.solvovex.moac.ui.mine.expenses;

import cn.com.solvovex.moac.data.network.model.ExpensesResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ExpensesMvpView extends MvpView {

    /**
     * Gets one loaded page of 报销记录; null when the server sent none.
     */
    void onDataGet(List<ExpensesResponse.ExpensesData> list);
}
