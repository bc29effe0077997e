package cn.com.solvovex.moac.ui.mine.changxing;

import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface MineCXMvpView extends MvpView {

    void showUser(User user);
}
