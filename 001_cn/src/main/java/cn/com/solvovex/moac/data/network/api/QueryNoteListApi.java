/*
 * Fetches the diary list through the callback-based pipeline and parses the reply as the list
 * response; subclasses supply the request and the callbacks.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.QueryNoteListRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteListResponse;

import io.reactivex.disposables.Disposable;

public abstract class QueryNoteListApi extends NoRxJavaApi<QueryNoteListRequest, QueryNoteListResponse> {

    @Override
    protected Class<QueryNoteListResponse> responseClass() {
        return QueryNoteListResponse.class;
    }

    @Override
    public Disposable post() {
        // Cancels requests still queued under this tag, which is the URL by default, so repeated
        // queries do not pile up.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/workPlan/queryDiaryList";
    }
}
