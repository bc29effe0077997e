/*
 * Binds a PersonalAttendanceSummaryRequest call to clocking/queryPerKqhz under
 * ApiEndPoint.BASE_URL. Its response class is AttendanceSummaryResponse, the same one
 * GetAttendanceSummaryApi uses.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryResponse;
import cn.com.solvovex.moac.data.network.model.PersonalAttendanceSummaryRequest;

import io.reactivex.disposables.Disposable;

public abstract class GetPersonalAttendanceSummaryApi extends NoRxJavaApi<PersonalAttendanceSummaryRequest, AttendanceSummaryResponse> {
    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/clocking/queryPerKqhz";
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
