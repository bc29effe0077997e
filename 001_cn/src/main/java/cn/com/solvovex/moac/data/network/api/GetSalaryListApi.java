/*
 * Binds a GetSalaryListRequest call to businessQuery/queryWageList under ApiEndPoint.BASE_URL,
 * with GetSalaryListResponse as its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetSalaryListRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryListResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetSalaryListApi extends NoRxJavaApi<GetSalaryListRequest, GetSalaryListResponse> {

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/businessQuery/queryWageList";
    }

    @Override
    protected Class<GetSalaryListResponse> responseClass() {
        return GetSalaryListResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
