package cn.com.solvovex.moac.data.network.model;

/**
 * Changes some of the user's data; secret proves the password.
 */
public class ModifyInfoRequest extends BaseRequest {

    private String secret;
    private String officeLocation;
    private String gender;
    private String empno;
    private String officeRoom;

    public ModifyInfoRequest(String secret, String officeLocation, String gender, String empno, String officeRoom) {
        this.secret = secret;
        this.officeLocation = officeLocation;
        this.gender = gender;
        this.empno = empno;
        this.officeRoom = officeRoom;
    }

    public String getSecret() {
        return secret;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getGender() {
        return gender;
    }

    public String getEmpno() {
        return empno;
    }

    public String getOfficeRoom() {
        return officeRoom;
    }
}
