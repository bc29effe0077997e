package cn.com.solvovex.moac.data.network.model;

public class TodoListRequest extends BaseRequest {
}
