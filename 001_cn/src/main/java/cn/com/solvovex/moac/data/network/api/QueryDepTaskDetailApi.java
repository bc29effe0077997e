/*
 * Posts a DepTaskGeneralRequest to queryDwRwDetail through NoRxJavaApi and parses
 * QueryDepTaskDetailResponse.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskDetailResponse;

/**
 * No post() override is given here, so the base post() is used as is, without the extra cancel()
 * call that QueryDepTaskAllLogApi adds.
 */
public abstract class QueryDepTaskDetailApi extends NoRxJavaApi<DepTaskGeneralRequest,QueryDepTaskDetailResponse> {

    @Override
    protected Class<QueryDepTaskDetailResponse> responseClass() {
        return QueryDepTaskDetailResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/queryDwRwDetail";
    }

}
