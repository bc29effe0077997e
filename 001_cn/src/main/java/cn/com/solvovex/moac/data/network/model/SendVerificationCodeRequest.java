package cn.com.solvovex.moac.data.network.model;

/**
 * Asks the server to send a verification code for the account to its phone or e-mail.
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
