/*
 * Binds a CreateWeeklyPlanRequest call to workPlan/saveAddWeekPlan under ApiEndPoint.BASE_URL,
 * with BaseResponse as its response class. The ApiHelper goes straight to RxJavaApi. param() is
 * not overridden here, so a subclass or the base class must supply it.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CreateWeeklyPlanRequest;

public abstract class CreateWeeklyPlanApi extends RxJavaApi<CreateWeeklyPlanRequest, BaseResponse> {
    public CreateWeeklyPlanApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/workPlan/saveAddWeekPlan";
    }

    @Override
    protected Class<BaseResponse> responseClass() {
        return BaseResponse.class;
    }
}
