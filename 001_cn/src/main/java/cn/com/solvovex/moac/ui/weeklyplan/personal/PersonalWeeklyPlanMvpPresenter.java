package cn.com.solvovex.moac.ui.weeklyplan.personal;

import cn.com.solvovex.moac.data.network.model.CreateWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.ModifyWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.QueryWeeklyPlanRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface PersonalWeeklyPlanMvpPresenter<V extends PersonalWeeklyPlanMvpView> extends MvpPresenter<V> {

    void queryPlan(QueryWeeklyPlanRequest request);

    void createPlan(CreateWeeklyPlanRequest request);

    void modifyPlan(ModifyWeeklyPlanRequest request);
}
