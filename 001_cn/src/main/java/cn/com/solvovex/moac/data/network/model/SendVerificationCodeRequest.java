package cn.com.solvovex.moac.data.network.model;

/**
 * Asks for a verification code for the account, sent by "cellphone" or "email" to contact.
 */
public class SendVerificationCodeRequest extends BaseRequest {
    private String account;
    private String type;
    private String contact;

    public SendVerificationCodeRequest(String account, String type, String contact) {
        this.account = account;
        this.type = type;
        this.contact = contact;
    }
}
