/*
 * Sends a GetTaskReplyListRequest through the NoRxJavaApi base to queryRwfpReplyList and parses
 * the reply as GetTaskReplyListResponse. Being abstract, it needs a subclass to be used.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetTaskReplyListRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskReplyListResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetTaskReplyListApi extends NoRxJavaApi<GetTaskReplyListRequest, GetTaskReplyListResponse> {

    @Override
    protected Class<GetTaskReplyListResponse> responseClass() {
        return GetTaskReplyListResponse.class;
    }

    @Override
    public Disposable post() {
        // Calls cancel() first, then returns the Disposable from the base post() unchanged.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/task/queryRwfpReplyList";
    }

}
