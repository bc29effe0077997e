package cn.com.solvovex.moac.data.network.model;

/**
 * The user's new contact information.
 */
public class MaintainInfoRequest extends BaseRequest {

    private String officetel;
    private String mphone;
    private String email;

    public MaintainInfoRequest(String officetel, String mphone, String email) {
        this.officetel = officetel;
        this.mphone = mphone;
        this.email = email;
    }

    public String getOfficetel() {
        return officetel;
    }

    public String getMphone() {
        return mphone;
    }

    public String getEmail() {
        return email;
    }
}
