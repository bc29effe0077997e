/*
 * Binds a CreateTaskRequest call to task/saveRwfp under ApiEndPoint.BASE_URL, with BaseResponse as
 * its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CreateTaskRequest;

import io.reactivex.disposables.Disposable;

public abstract class CreateTaskApi extends NoRxJavaApi<CreateTaskRequest, BaseResponse> {

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/task/saveRwfp";
    }

    @Override
    protected Class<BaseResponse> responseClass() {
        return BaseResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
