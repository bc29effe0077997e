package cn.com.solvovex.moac.ui.mine.setting;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface SettingMvpView extends MvpView {

    void logoutSuccess();
}
