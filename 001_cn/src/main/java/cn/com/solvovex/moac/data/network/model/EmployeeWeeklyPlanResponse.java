/*
 * Unwraps weekly plans nested under data.ds, in the same shape as the other list responses.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.WeeklyPlan;

import java.util.ArrayList;
import java.util.List;

public class EmployeeWeeklyPlanResponse extends BaseResponse {

    private WeeklyPlanList data;

    /**
     * Never null: missing data or list gives a fresh empty list, otherwise the nested list itself
     * is returned.
     */
    public List<WeeklyPlan> getList() {
        if (data != null && data.getList() != null) {
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class WeeklyPlanList {

        private List<WeeklyPlan> ds;

        private List<WeeklyPlan> getList() {
            return ds;
        }
    }
}
