/*
 * Request body carrying a schedule id and a completion value under the JSON keys rcbh and wcqk,
 * the same names DataBean reads in the calendar reply.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteScheduleRequest extends BaseRequest {
    @Expose
    @SerializedName("rcbh")
    private String scheduleId;
    @Expose
    @SerializedName("wcqk")
    private String complete;

    /**
     * Both values are stored as given, with no null check.
     */
    public CompleteScheduleRequest(String scheduleId, String complete) {
        this.scheduleId = scheduleId;
        this.complete = complete;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }
}
