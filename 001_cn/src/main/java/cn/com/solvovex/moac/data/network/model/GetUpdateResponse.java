package cn.com.solvovex.moac.data.network.model;

public class GetUpdateResponse extends BaseResponse {
}
