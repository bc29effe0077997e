/*
 * Posts a DepTaskNumberRequest to queryDwRwCount via NoRxJavaApi and parses
 * QueryDepTaskNumberResponse. Like QueryDepTaskListApi, it tags requests by category type and
 * posts without calling cancel().
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.DepTaskNumberRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskNumberResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryDepTaskNumberApi extends NoRxJavaApi<DepTaskNumberRequest, QueryDepTaskNumberResponse> {

    @Override
    protected Class<QueryDepTaskNumberResponse> responseClass() {
        return QueryDepTaskNumberResponse.class;
    }

    @Override
    public Disposable post() {
        // 不取消之前的请求
        return super.post();
    }

    @Override
    protected Object tag() {
        // The tag is the full URL plus "?type=" and the category type; for example, type 3 gives
        // BASE_URL + "/moas/secure/queryDwRwCount?type=3". This needs a non-null param().
        return url() + "?type=" + param().getCategoryType();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/queryDwRwCount";
    }
}
