package cn.com.solvovex.moac.data.network.model;

/**
 * One page of a person's attendance in a month; empno null means the user.
 */
public class GetAttendanceRequest extends BaseRequest {

    private String month;
    private String empno;
    private int page;
    private int num;

    public GetAttendanceRequest(String month, String empno, int page, int num) {
        this.month = month;
        this.empno = empno;
        this.page = page;
        this.num = num;
    }

    public String getMonth() {
        return month;
    }

    public String getEmpno() {
        return empno;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }
}
