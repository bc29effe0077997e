/*
 * Fetches the list at the getXujList path through the Rx pipeline; the request type is Object, so
 * any body a subclass returns from param() is accepted.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.ProlongAndRevokeListResponse;

public abstract class QueryProlongListApi extends RxJavaApi<Object,ProlongAndRevokeListResponse> {

    public QueryProlongListApi(ApiHelper helper) {
        super(helper);
    }

    @Override
    protected Class<ProlongAndRevokeListResponse> responseClass() {
        return ProlongAndRevokeListResponse.class;
    }

    @Override
    protected String url() {
        // Shares its response type with the revoke list query; only this path differs.
        return ApiEndPoint.BASE_URL + "/moas/secure/businessProcess/getXujList";
    }


}
