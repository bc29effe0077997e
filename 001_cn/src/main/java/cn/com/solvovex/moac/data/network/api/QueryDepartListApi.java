/*
 * Posts an untyped Object parameter to getDepList under /moas/secure/qj through the RxJavaApi base
 * and parses DepartmentListResponse.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.DepartmentListResponse;

/**
 * Unlike InitParamApi, no param() override is given here, though the parameter type is also
 * Object.
 */
public abstract class QueryDepartListApi extends RxJavaApi<Object, DepartmentListResponse> {

    public QueryDepartListApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected Class<DepartmentListResponse> responseClass() {
        return DepartmentListResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qj/getDepList";
    }

}
