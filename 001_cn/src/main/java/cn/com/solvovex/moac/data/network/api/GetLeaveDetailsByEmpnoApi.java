/*
 * Binds a LeaveDetailsByEmpnoRequest call to qj/getMxList under ApiEndPoint.BASE_URL, with
 * LeaveDetailsResponse as its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByEmpnoRequest;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetLeaveDetailsByEmpnoApi extends NoRxJavaApi<LeaveDetailsByEmpnoRequest, LeaveDetailsResponse> {
    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qj/getMxList";
    }

    @Override
    protected Class<LeaveDetailsResponse> responseClass() {
        return LeaveDetailsResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
