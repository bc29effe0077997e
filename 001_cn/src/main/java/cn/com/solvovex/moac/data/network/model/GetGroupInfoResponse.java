package cn.com.solvovex.moac.data.network.model;

public class GetGroupInfoResponse extends BaseResponse {
}
