package cn.com.solvovex.moac.data.network.model;

public class DeleteScheduleResponse extends BaseResponse {
}
