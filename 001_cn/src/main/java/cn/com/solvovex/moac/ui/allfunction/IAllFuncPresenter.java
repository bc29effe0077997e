package cn.com.solvovex.moac.ui.allfunction;

import cn.com.solvovex.moac.ui.base.MvpPresenter;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import java.util.List;

public interface IAllFuncPresenter<V extends IAllFunctionView> extends MvpPresenter<V> {

    void loadFunctions();

    /**
     * Saves the chosen functions, in this order, as the user's common functions.
     */
    void saveCommonFunctions(List<FunctionTemp> functions);
}
