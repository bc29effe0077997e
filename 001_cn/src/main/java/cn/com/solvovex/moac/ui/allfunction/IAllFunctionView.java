package cn.com.solvovex.moac.ui.allfunction;

import cn.com.solvovex.moac.ui.base.MvpView;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import java.util.List;
import java.util.Set;

public interface IAllFunctionView extends MvpView {

    /**
     * @param functions all functions of the user
     * @param commonIds ids of the functions on the home screen's common grid
     */
    void showFunctions(List<FunctionTemp> functions, Set<String> commonIds);

    void saveSuccess();
}
