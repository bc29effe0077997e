/*
 * Binds a GetSalaryDetailRequest call to businessQuery/queryWageDetail under ApiEndPoint.BASE_URL,
 * with GetSalaryDetailResponse as its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetSalaryDetailApi extends NoRxJavaApi<GetSalaryDetailRequest, GetSalaryDetailResponse> {

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/businessQuery/queryWageDetail";
    }

    @Override
    protected Class<GetSalaryDetailResponse> responseClass() {
        return GetSalaryDetailResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
