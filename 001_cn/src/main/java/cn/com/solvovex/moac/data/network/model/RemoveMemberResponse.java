package cn.com.solvovex.moac.data.network.model;

public class RemoveMemberResponse extends BaseResponse {
}
