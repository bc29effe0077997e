package cn.com.solvovex.moac.data.network.model;

public class AddMeToRoomResponse extends BaseResponse {
}
