/*
 * Posts a GetEmpByOrgNoRequest through the RxJavaApi base to getEmpListByOrgno under
 * /moas/secure/qj and parses GetEmpsByOrgnoResponse.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.GetEmpsByOrgnoResponse;

public abstract class QueryEmpsByOrgnoApi extends RxJavaApi<GetEmpByOrgNoRequest, GetEmpsByOrgnoResponse> {

    /**
     * The ApiHelper passes unchanged to RxJavaApi, and the class holds no state of its own.
     */
    public QueryEmpsByOrgnoApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected Class<GetEmpsByOrgnoResponse> responseClass() {
        return GetEmpsByOrgnoResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qj/getEmpListByOrgno";
    }

}
