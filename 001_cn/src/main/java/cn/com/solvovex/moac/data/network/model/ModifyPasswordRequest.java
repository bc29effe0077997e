package cn.com.solvovex.moac.data.network.model;

/**
 * Sets a new password (MD5 of MD5) of the employee.
 */
public class ModifyPasswordRequest extends BaseRequest {

    private String newPassword;
    private String password;
    private String empno;

    public ModifyPasswordRequest(String newPassword, String password, String empno) {
        this.newPassword = newPassword;
        this.password = password;
        this.empno = empno;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getEmpno() {
        return empno;
    }
}
