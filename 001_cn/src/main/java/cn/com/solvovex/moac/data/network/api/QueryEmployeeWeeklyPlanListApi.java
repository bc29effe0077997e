/*
 * Posts a QueryEmployeeWeeklyPlanRequest to the workPlan queryWeekPlanList endpoint through
 * NoRxJavaApi and parses EmployeeWeeklyPlanResponse. ModifyWeeklyPlanApi instead uses the
 * RxJavaApi base and a separate workPlan endpoint.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.EmployeeWeeklyPlanResponse;
import cn.com.solvovex.moac.data.network.model.QueryEmployeeWeeklyPlanRequest;

import io.reactivex.disposables.Disposable;

public abstract class QueryEmployeeWeeklyPlanListApi extends NoRxJavaApi<QueryEmployeeWeeklyPlanRequest, EmployeeWeeklyPlanResponse> {

    @Override
    protected Class<EmployeeWeeklyPlanResponse> responseClass() {
        return EmployeeWeeklyPlanResponse.class;
    }

    @Override
    public Disposable post() {
        // cancel() runs before super.post(), and the Disposable from the base is passed back
        // unchanged.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/workPlan/queryWeekPlanList";
    }

}
