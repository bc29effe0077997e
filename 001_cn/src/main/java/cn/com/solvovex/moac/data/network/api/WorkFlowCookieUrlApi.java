/*
 * Checks a session by uuid on the cookie host through the callback pipeline, sending an empty body
 * and reading a base response.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;

public abstract class WorkFlowCookieUrlApi extends NoRxJavaApi<Object,BaseResponse> {

    private String uuid;

    public WorkFlowCookieUrlApi(String uuid) {
        this.uuid = uuid;
    }


    @Override
    protected String url() {
        // The uuid is concatenated without encoding; because tag() defaults to url(), each uuid
        // also gets its own cancel tag.
        String url = ApiEndPoint.COOKIE_URL + "/checkSession?" +"__usersession_uuid="+uuid;
        return url;
    }

    @Override
    protected Object param() {
        return new Object();
    }

    @Override
    protected Class<BaseResponse> responseClass() {
        return BaseResponse.class;
    }
}
