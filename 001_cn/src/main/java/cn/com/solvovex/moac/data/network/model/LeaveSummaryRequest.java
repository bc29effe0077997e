/*
 * Request body holding nf, orgno and empno, all set in the constructor; there are no setters to
 * change them later.
 */
package cn.com.solvovex.moac.data.network.model;

public class LeaveSummaryRequest extends BaseRequest {

    private int nf;
    private String orgno;
    private String empno;

    public LeaveSummaryRequest(int nf, String orgno, String empno) {
        this.nf = nf;
        this.orgno = orgno;
        this.empno = empno;
    }
}
