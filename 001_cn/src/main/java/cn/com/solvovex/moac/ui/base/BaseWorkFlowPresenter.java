package cn.com.solvovex.moac.ui.base;

public class BaseWorkFlowPresenter<V extends MvpView> extends BasePresenter<V> {
}
