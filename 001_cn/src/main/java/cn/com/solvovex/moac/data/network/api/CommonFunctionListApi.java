/*
 * Binds a call to /moas/secure/qCommonUseFunctions under ApiEndPoint.BASE_URL, with
 * CommonFunctionResponse as its response class. The ApiHelper goes straight to RxJavaApi. The
 * request parameter is always a new, empty Object, so no caller data is sent from here.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.CommonFunctionResponse;

public abstract class CommonFunctionListApi extends RxJavaApi<Object, CommonFunctionResponse> {

    public CommonFunctionListApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected Object param() {
        return new Object();
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/qCommonUseFunctions";
    }

    @Override
    protected Class<CommonFunctionResponse> responseClass() {
        return CommonFunctionResponse.class;
    }
}
