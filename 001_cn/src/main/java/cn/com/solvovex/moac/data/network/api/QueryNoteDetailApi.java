/*
 * Runs the diary detail query through the Rx pipeline; subclasses supply the request and
 * callbacks, and callers must call build() before post().
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.QueryNoteDetailRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteDetailResponse;

public abstract class QueryNoteDetailApi extends RxJavaApi<QueryNoteDetailRequest, QueryNoteDetailResponse> {
    public QueryNoteDetailApi(ApiHelper helper) {
        super(helper);
    }

    @Override
    protected Class<QueryNoteDetailResponse> responseClass() {
        return QueryNoteDetailResponse.class;
    }

    @Override
    protected String url() {
        // Appended to the shared base URL; every instance of this class hits this same path.
        return ApiEndPoint.BASE_URL + "/moas/secure/workPlan/queryDiaryDetail";
    }
}
