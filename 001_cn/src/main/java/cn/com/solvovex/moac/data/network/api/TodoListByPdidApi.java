package cn.com.solvovex.moac.data.network.api;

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
        return "http://203.0.113.10:8081/moas/secure/getMWorklistByPdid";
    }


}
