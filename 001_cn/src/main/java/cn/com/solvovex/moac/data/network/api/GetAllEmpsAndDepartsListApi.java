/*
 * Binds a GetAllEmpsAndDepartsListRequest call to task/getempno under ApiEndPoint.BASE_URL, with
 * GetAllEmpsAndDepartsResponse as its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetAllEmpsAndDepartsListRequest;
import cn.com.solvovex.moac.data.network.model.GetAllEmpsAndDepartsResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetAllEmpsAndDepartsListApi extends NoRxJavaApi<GetAllEmpsAndDepartsListRequest, GetAllEmpsAndDepartsResponse> {

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/task/getempno";
    }

    @Override
    protected Class<GetAllEmpsAndDepartsResponse> responseClass() {
        return GetAllEmpsAndDepartsResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
