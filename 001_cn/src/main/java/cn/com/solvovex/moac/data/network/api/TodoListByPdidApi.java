/*
 * Fetches the worklist for a pdid through the Rx pipeline; the request is typed Object, so param()
 * may return any body, and the reply parses into the worklist response.
 */
package cn.com.solvovex.moac.data.network.api;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.api.base.RxJavaApi;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;

public abstract class TodoListByPdidApi extends RxJavaApi<Object,TodoListByPdidResponse> {

    public TodoListByPdidApi(ApiHelper helper) {
        super(helper);
    }

    @Override
    protected Class<TodoListByPdidResponse> responseClass() {
        return TodoListByPdidResponse.class;
    }

    @Override
    protected String url() {
        return ApiEndPoint.BASE_URL + "/moas/secure/getMWorklistByPdid";
    }


}
