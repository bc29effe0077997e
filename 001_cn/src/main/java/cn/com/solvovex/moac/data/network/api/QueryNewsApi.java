/*
 * Posts a QueryNewsRequest to queryMyMsgList under /moas/secure/task through NoRxJavaApi and
 * parses the reply as NewsListResponse.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.NewsListResponse;
import cn.com.solvovex.moac.data.network.model.QueryNewsRequest;

import io.reactivex.disposables.Disposable;

public abstract class QueryNewsApi extends NoRxJavaApi<QueryNewsRequest, NewsListResponse> {

    @Override
    protected Class<NewsListResponse> responseClass() {
        return NewsListResponse.class;
    }

    @Override
    public Disposable post() {
        // cancel() is called before the base post(), whose Disposable is returned unchanged.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/task/queryMyMsgList";
    }

}
