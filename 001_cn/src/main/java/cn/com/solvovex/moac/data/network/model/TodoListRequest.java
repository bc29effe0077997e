package cn.com.solvovex.moac.data.network.model;

public class TodoListRequest extends BaseRequest {
    private String appid; // 应用分组

    public TodoListRequest(String appid) {
        this.appid = appid;
    }
}
