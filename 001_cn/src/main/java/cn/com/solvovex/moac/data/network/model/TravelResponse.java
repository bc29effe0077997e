package cn.com.solvovex.moac.data.network.model;

public class TravelResponse extends BaseResponse {
}
