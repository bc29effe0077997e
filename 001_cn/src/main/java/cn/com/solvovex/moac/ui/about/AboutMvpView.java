package cn.com.solvovex.moac.ui.about;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface AboutMvpView extends MvpView {
}
