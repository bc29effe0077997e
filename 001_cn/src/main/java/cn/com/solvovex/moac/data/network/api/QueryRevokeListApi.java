package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.ProlongAndRevokeListResponse;

public abstract class QueryRevokeListApi extends RxJavaApi<Object,ProlongAndRevokeListResponse> {

    public QueryRevokeListApi(ApiHelper helper) {
        super(helper);
    }

    @Override
    protected Class<ProlongAndRevokeListResponse> responseClass() {
        return ProlongAndRevokeListResponse.class;
    }

    @Override
    protected String url() {
        return "http://203.0.113.10:8081/moas/secure/businessProcess/getXjList";
    }


}
