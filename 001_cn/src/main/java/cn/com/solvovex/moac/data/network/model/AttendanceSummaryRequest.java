/*
 * Request with three constructor-set fields and no accessors; they are readable only through
 * serialization such as BaseRequest.toMap.
 */
package cn.com.solvovex.moac.data.network.model;

public class AttendanceSummaryRequest extends BaseRequest {

    private String kqrq;
    private String empno;
    private String orgno;

    public AttendanceSummaryRequest(String kqrq, String empno, String orgno) {
        this.kqrq = kqrq;
        this.empno = empno;
        this.orgno = orgno;
    }
}
