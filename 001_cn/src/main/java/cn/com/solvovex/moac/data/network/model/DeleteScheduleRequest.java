package cn.com.solvovex.moac.data.network.model;

/**
 * Deletes a schedule.
 */
public class DeleteScheduleRequest extends BaseRequest {

    private String rcbh;

    public DeleteScheduleRequest(String rcbh) {
        this.rcbh = rcbh;
    }

    public String getRcbh() {
        return rcbh;
    }
}
