/*
 * Binds a GetDinnerAllowanceListRequest call to businessProcess/queryYcbtGsList under
 * ApiEndPoint.BASE_URL, with GetDinnerAllowanceListResponse as its response class, on top of
 * NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetDinnerAllowanceListRequest;
import cn.com.solvovex.moac.data.network.model.GetDinnerAllowanceListResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetDinnerAllowanceListApi extends NoRxJavaApi<GetDinnerAllowanceListRequest, GetDinnerAllowanceListResponse> {
    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/businessProcess/queryYcbtGsList";
    }

    @Override
    protected Class<GetDinnerAllowanceListResponse> responseClass() {
        return GetDinnerAllowanceListResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
