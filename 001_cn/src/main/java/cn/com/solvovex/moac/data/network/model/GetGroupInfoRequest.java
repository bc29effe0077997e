package cn.com.solvovex.moac.data.network.model;

public class GetGroupInfoRequest extends BaseRequest {
}
