package cn.com.solvovex.moac.data.network.model;

public class GetUpdateRequest extends BaseRequest {
}
