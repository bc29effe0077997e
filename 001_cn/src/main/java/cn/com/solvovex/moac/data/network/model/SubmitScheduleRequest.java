/*
 * Request carrying one rq string that stays changeable through its setter after construction.
 */
package cn.com.solvovex.moac.data.network.model;

public class SubmitScheduleRequest extends BaseRequest {

    String rq;

    public SubmitScheduleRequest(String rq) {
        this.rq = rq;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }
}
