/*
 * Binds a call to /moas/secure/unClaimTask, typed with a plain Object request and BaseResponse as
 * its response class. The ApiHelper is passed to RxJavaApi, and param() is left for a subclass or
 * the base class.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;

public abstract class DeAssignTodoApi extends RxJavaApi<Object, BaseResponse> {

    public DeAssignTodoApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/unClaimTask";
    }

    @Override
    protected Class<BaseResponse> responseClass() {
        return BaseResponse.class;
    }
}
