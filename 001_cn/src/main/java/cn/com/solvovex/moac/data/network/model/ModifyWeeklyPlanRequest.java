/*
 * Holds three strings for a weekly plan change, fixed at construction with no accessors, so
 * serialization by field name gives the JSON keys wpid, szzj and bzjh.
 */
package cn.com.solvovex.moac.data.network.model;

public class ModifyWeeklyPlanRequest extends BaseRequest{
    private String wpid;
    private String szzj;
    private String bzjh;

    public ModifyWeeklyPlanRequest(String wpid, String szzj, String bzjh) {
        this.wpid = wpid;
        this.szzj = szzj;
        this.bzjh = bzjh;
    }
}
