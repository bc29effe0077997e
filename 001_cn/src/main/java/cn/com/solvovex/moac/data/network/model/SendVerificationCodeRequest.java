package cn.com.solvovex.moac.data.network.model;

public class SendVerificationCodeRequest extends BaseRequest {
}
