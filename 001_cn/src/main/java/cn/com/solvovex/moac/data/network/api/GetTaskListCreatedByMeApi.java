/*
 * Binds the NoRxJavaApi request flow to the queryRwfpList endpoint under /moas/secure/task and
 * parses replies as GetTaskListCreatedByMeResponse. The class is abstract, so it is used only
 * through a subclass.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetTaskListCreatedByMeRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskListCreatedByMeResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetTaskListCreatedByMeApi extends NoRxJavaApi<GetTaskListCreatedByMeRequest, GetTaskListCreatedByMeResponse> {

    @Override
    protected Class<GetTaskListCreatedByMeResponse> responseClass() {
        return GetTaskListCreatedByMeResponse.class;
    }

    @Override
    public Disposable post() {
        // cancel() runs before super.post(), so it acts before the new request is sent.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/task/queryRwfpList";
    }

}
