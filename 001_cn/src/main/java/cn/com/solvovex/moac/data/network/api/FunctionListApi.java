/*
 * Binds a call to common/system/getFunctionList under ApiEndPoint.BASE_URL, with
 * FunctionListResponse as its response class. The ApiHelper goes straight to RxJavaApi. The
 * parameter is always a new, empty Object, so no caller data is sent from here.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.FunctionListResponse;

public abstract class FunctionListApi extends RxJavaApi<Object, FunctionListResponse> {
    public FunctionListApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected Object param() {
        return new Object();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/common/system/getFunctionList";
    }

    @Override
    protected Class<FunctionListResponse> responseClass() {
        return FunctionListResponse.class;
    }
}
