/*
 * Lets the presenter hand a fetched work list to the screen.
 */
package cn.com.solvovex.moac.ui.office;

import cn.com.solvovex.moac.data.db.model.Work;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficeMvpView extends MvpView {
    void loadWorkList(List<Work> workList);
}
