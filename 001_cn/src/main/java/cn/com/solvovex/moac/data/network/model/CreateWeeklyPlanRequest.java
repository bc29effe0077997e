/*
 * Request holding two ints, nf and zc, and two strings, szzj and bzjh, all fixed by its only
 * constructor.
 */
package cn.com.solvovex.moac.data.network.model;

public class CreateWeeklyPlanRequest extends BaseRequest {


    private int nf;
    private int zc;
    private String szzj;
    private String bzjh;

    public CreateWeeklyPlanRequest(int nf, int zc, String szzj, String bzjh) {
        this.nf = nf;
        this.zc = zc;
        this.szzj = szzj;
        this.bzjh = bzjh;
    }
}
