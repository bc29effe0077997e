/*
 * Queries the weekly plan endpoint through the callback-based pipeline and parses the reply as the
 * weekly plan response; subclasses supply the request and the callbacks.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.QueryWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.QueryWeeklyPlanResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryWeeklyPlanApi extends NoRxJavaApi<QueryWeeklyPlanRequest, QueryWeeklyPlanResponse> {

    @Override
    protected Class<QueryWeeklyPlanResponse> responseClass() {
        return QueryWeeklyPlanResponse.class;
    }

    @Override
    public Disposable post() {
        // Cancels prior requests that share this tag first, so calling post() again replaces a
        // request rather than adding one.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/workPlan/queryPerWeekPlan";
    }
}
