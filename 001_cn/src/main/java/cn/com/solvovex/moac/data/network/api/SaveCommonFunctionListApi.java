/*
 * Posts the common-function save request through the Rx pipeline; the reply is a bare base
 * response, so success is judged only by its error code.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.SaveCommonFuncRequest;

public abstract class SaveCommonFunctionListApi extends RxJavaApi<SaveCommonFuncRequest, BaseResponse> {
    public SaveCommonFunctionListApi(ApiHelper helper) {
        super(helper);
    }

    @Override
    protected Class<BaseResponse> responseClass() {
        // Parsing to the base type keeps only the error code and text; onSuccess fires when the
        // code equals "0".
        return BaseResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/saveCommonUseFunctions";
    }
}
