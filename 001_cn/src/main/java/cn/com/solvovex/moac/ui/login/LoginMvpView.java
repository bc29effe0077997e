package cn.com.solvovex.moac.ui.login;

import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface LoginMvpView extends MvpView {

    void openMainActivity(User user);
}
