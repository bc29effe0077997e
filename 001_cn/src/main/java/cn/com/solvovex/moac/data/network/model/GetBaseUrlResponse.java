package cn.com.solvovex.moac.data.network.model;

public class GetBaseUrlResponse extends BaseResponse {
}
