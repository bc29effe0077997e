package cn.com.solvovex.moac.data.network.model;

public class ObjectResponse extends BaseResponse {
}
