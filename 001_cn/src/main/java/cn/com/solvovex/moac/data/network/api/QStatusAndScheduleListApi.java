/*
 * Posts a QStatusAndScheduleListRequest via NoRxJavaApi to the qScheduleAndStatusOverview endpoint
 * under /moas/secure and parses QStatusAndScheduleListResponse. It is abstract, so it is used
 * through a subclass.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListResponse;

import io.reactivex.disposables.Disposable;

public abstract class QStatusAndScheduleListApi extends NoRxJavaApi<QStatusAndScheduleListRequest, QStatusAndScheduleListResponse> {

    @Override
    protected Class<QStatusAndScheduleListResponse> responseClass() {
        return QStatusAndScheduleListResponse.class;
    }

    @Override
    public Disposable post() {
        // cancel() comes before super.post(), so it runs before the request this call starts.
        cancel();
        return super.post();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qScheduleAndStatusOverview";
    }

}
