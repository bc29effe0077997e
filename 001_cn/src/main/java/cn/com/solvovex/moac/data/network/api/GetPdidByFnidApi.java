/*
 * Binds a GetPdidByFnIdRequest call to /moas/secure/getPdidByFnid, with GetPdidByFnidResponse as
 * its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetPdidByFnIdRequest;
import cn.com.solvovex.moac.data.network.model.GetPdidByFnidResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetPdidByFnidApi extends NoRxJavaApi<GetPdidByFnIdRequest, GetPdidByFnidResponse> {
    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/getPdidByFnid";
    }

    @Override
    protected Class<GetPdidByFnidResponse> responseClass() {
        return GetPdidByFnidResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
