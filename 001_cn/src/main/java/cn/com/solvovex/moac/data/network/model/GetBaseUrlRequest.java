package cn.com.solvovex.moac.data.network.model;

public class GetBaseUrlRequest extends BaseRequest {
}
