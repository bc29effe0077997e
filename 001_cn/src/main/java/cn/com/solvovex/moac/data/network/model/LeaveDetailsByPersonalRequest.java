/*
 * Request body holding only nf, fixed at construction with no setter.
 */
package cn.com.solvovex.moac.data.network.model;

public class LeaveDetailsByPersonalRequest extends BaseRequest {

    private int nf;

    public LeaveDetailsByPersonalRequest(int nf) {
        this.nf = nf;
    }
}
