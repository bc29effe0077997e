package cn.com.solvovex.moac.data.network.model;

public class GetTickerRequest extends BaseRequest {
}
