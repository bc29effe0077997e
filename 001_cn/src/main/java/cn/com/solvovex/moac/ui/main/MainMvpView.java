/*
 * Callbacks through which the main presenter delivers the tab list and reports a completed message
 * sync.
 */
package cn.com.solvovex.moac.ui.main;

import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {
    void loadUI(List<Tab> tabList);

    void syncSuccess();
}
