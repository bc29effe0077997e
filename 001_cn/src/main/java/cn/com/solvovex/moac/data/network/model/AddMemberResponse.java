package cn.com.solvovex.moac.data.network.model;

public class AddMemberResponse extends BaseResponse {
}
