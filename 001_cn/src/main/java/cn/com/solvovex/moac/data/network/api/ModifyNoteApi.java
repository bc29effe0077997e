/*
 * Posts a ModifyNoteRequest through the RxJavaApi base to the saveModDiary workPlan endpoint and
 * reads the reply as a plain BaseResponse.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.ModifyNoteRequest;

public abstract class ModifyNoteApi extends RxJavaApi<ModifyNoteRequest, BaseResponse> {

    /**
     * Passes the ApiHelper unchanged to RxJavaApi; this class keeps no fields.
     */
    public ModifyNoteApi(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    protected Class<BaseResponse> responseClass() {
        return BaseResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/workPlan/saveModDiary";
    }

}
