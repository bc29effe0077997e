/*
 * Requests initial parameters from the getInitParas common-system endpoint through the RxJavaApi
 * base, sending an empty parameter object and parsing InitParamResponse.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.InitParamResponse;

public abstract class InitParamApi extends RxJavaApi<Object, InitParamResponse> {

    /**
     * The ApiHelper goes straight to the RxJavaApi base, and no state is kept here.
     */
    public InitParamApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Builds a new instance on each call, so no parameter object is shared between requests.
     */
    @Override
    protected Object param() {
        // 空参数对象
        return new Object();
    }

    @Override
    protected Class<InitParamResponse> responseClass() {
        return InitParamResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/common/system/getInitParas";
    }
}
