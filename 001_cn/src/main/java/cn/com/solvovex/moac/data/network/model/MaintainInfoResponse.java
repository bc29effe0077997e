package cn.com.solvovex.moac.data.network.model;

public class MaintainInfoResponse extends BaseResponse {
}
