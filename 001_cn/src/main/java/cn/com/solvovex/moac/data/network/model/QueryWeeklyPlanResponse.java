/*
 * Response wrapper whose data field holds one WeeklyPlan, returned as is by getData.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.WeeklyPlan;

public class QueryWeeklyPlanResponse extends BaseResponse {

    private WeeklyPlan data;

    public WeeklyPlan getData() {
        return data;
    }
}
