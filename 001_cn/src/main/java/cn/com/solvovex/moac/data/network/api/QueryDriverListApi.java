/*
 * Posts an untyped Object parameter to the businessQuery queryDriverList endpoint via NoRxJavaApi
 * and parses QueryDriverListResponse. The class is abstract.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.QueryDriverListResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryDriverListApi extends NoRxJavaApi<Object, QueryDriverListResponse> {

    @Override
    protected Class<QueryDriverListResponse> responseClass() {
        return QueryDriverListResponse.class;
    }

    @Override
    public Disposable post() {
        // cancel() is called first, then the result of the base post() is returned.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/businessQuery/queryDriverList";
    }

}
