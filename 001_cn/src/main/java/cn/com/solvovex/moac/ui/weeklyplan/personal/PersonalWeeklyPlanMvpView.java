package cn.com.solvovex.moac.ui.weeklyplan.personal;

import cn.com.solvovex.moac.data.db.model.WeeklyPlan;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface PersonalWeeklyPlanMvpView extends MvpView {

    /**
     * Gets my plan of the queried week; null when I have written none yet.
     */
    void onPlanGet(WeeklyPlan plan);

    void onPlanSaved();
}
