/*
 * Posts a DepTaskGeneralRequest to queryDwRwJdjl via the NoRxJavaApi base and parses
 * QueryDepTaskProgressLogResponse. Being abstract, it is used only through a subclass.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskProgressLogResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryDepTaskProgressLogApi extends NoRxJavaApi<DepTaskGeneralRequest, QueryDepTaskProgressLogResponse> {

    @Override
    protected Class<QueryDepTaskProgressLogResponse> responseClass() {
        return QueryDepTaskProgressLogResponse.class;
    }

    @Override
    public Disposable post() {
        // Each post() first calls cancel(), then hands back the Disposable from the base post().
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/queryDwRwJdjl";
    }

}
