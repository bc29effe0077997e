/*
 * Request body holding nf and empno, both set once in the constructor; the class has no setters.
 */
package cn.com.solvovex.moac.data.network.model;

public class LeaveDetailsByEmpnoRequest extends BaseRequest {

    private int nf;
    private String empno;

    public LeaveDetailsByEmpnoRequest(int nf, String empno) {
        this.nf = nf;
        this.empno = empno;
    }
}
