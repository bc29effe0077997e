/*
 * Presenter contract for choosing people: one call that requests all employees grouped by
 * department. The annotation marks it for activity scope.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import cn.com.solvovex.moac.data.network.model.GetAllEmpsAndDepartsListRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ChoosePeopleMvpPresenter<V extends ChoosePeopleMvpView> extends MvpPresenter<V> {

    void getAllPeople(GetAllEmpsAndDepartsListRequest request);
}
