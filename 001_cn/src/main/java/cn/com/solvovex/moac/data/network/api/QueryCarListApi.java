/*
 * Posts a QueryCarListRequest to the businessQuery queryCarList endpoint through NoRxJavaApi and
 * parses QueryCarListResponse. The abstract class fixes only the URL, the response type and the
 * post order.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.QueryCarListRequest;
import cn.com.solvovex.moac.data.network.model.QueryCarListResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryCarListApi extends NoRxJavaApi<QueryCarListRequest, QueryCarListResponse> {

    @Override
    protected Class<QueryCarListResponse> responseClass() {
        return QueryCarListResponse.class;
    }

    @Override
    public Disposable post() {
        // Calls cancel() first; the returned Disposable comes from the base post().
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/businessQuery/queryCarList";
    }

}
