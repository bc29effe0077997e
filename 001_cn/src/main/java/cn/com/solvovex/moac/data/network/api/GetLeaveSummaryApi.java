/*
 * Binds a LeaveSummaryRequest call to qj/getHzList under ApiEndPoint.BASE_URL, with
 * LeaveSummaryResponse as its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.LeaveSummaryRequest;
import cn.com.solvovex.moac.data.network.model.LeaveSummaryResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetLeaveSummaryApi extends NoRxJavaApi<LeaveSummaryRequest, LeaveSummaryResponse> {
    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qj/getHzList";
    }

    @Override
    protected Class<LeaveSummaryResponse> responseClass() {
        return LeaveSummaryResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }
}
