package cn.com.solvovex.moac.data.network.model;

public class GetTicketResponse extends BaseResponse {
}
