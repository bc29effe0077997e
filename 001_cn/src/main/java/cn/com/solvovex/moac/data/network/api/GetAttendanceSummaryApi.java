/*
 * Binds an AttendanceSummaryRequest call to clocking/queryKqhz under ApiEndPoint.BASE_URL, with
 * AttendanceSummaryResponse as its response class, on top of NoRxJavaApi.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryRequest;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryResponse;

import io.reactivex.disposables.Disposable;

public abstract class GetAttendanceSummaryApi extends NoRxJavaApi<AttendanceSummaryRequest, AttendanceSummaryResponse> {
    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/clocking/queryKqhz";
    }

    @Override
    protected Class<AttendanceSummaryResponse> responseClass() {
        return AttendanceSummaryResponse.class;
    }

    @Override
    public Disposable post() {
        cancel();
        return super.post();
    }

}
