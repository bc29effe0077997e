package cn.com.solvovex.moac.ui.mine;

import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface MineMvpView extends MvpView {

    void showUser(User user);
}
