/*
 * Request carrying two integers, nf and zc, fixed at construction.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryWeeklyPlanRequest extends BaseRequest {

    public QueryWeeklyPlanRequest(int nf, int zc) {
        this.nf = nf;
        this.zc = zc;
    }

    private int nf;
    private int zc;
}
