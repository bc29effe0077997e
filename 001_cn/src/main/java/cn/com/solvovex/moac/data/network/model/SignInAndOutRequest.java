package cn.com.solvovex.moac.data.network.model;

/**
 * Clocks the employee in or out at a position.
 */
public class SignInAndOutRequest extends BaseRequest {

    private double latitude;
    private double longitude;
    private String empno;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }
}
