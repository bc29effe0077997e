package cn.com.solvovex.moac.data.network.model;

public class GetWholeUrlRequest extends BaseRequest {
}
