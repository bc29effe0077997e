/*
 * Bundles the values of a schedule change, all passed in through one eleven-argument constructor.
 * Six fields carry @Expose and a wire name from @SerializedName, while the other five use neither
 * annotation. Getters and setters cover most fields, and the Gson annotations decide the JSON
 * keys.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModifyScheduleRequest extends BaseRequest{
    /**
     * The annotation renames title to "rcmc" on the wire, so renaming the Java field leaves the
     * JSON unchanged but editing the annotation string does not.
     */
    @Expose
    @SerializedName("rcmc")
    private String title;
    @Expose
    @SerializedName("bz")
    private String content;
    @Expose
    @SerializedName("qssj")
    private String sTime;
    @Expose
    @SerializedName("zzsj")
    private String eTime;
    @Expose
    @SerializedName("txsj")
    private String txsj;
    @Expose
    @SerializedName("rcbh")
    private String bh;
    private String urgencyDegree;
    private String scheduleType;
    private String tjld;
    /**
     * rcxq and scfjds have no getter or setter, so after construction they cannot be read or
     * changed from outside the class.
     */
    private String rcxq;
    private String scfjds;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getTxsj() {
        return txsj;
    }

    public void setTxsj(String txsj) {
        this.txsj = txsj;
    }

    public String getUrgencyDegree() {
        return urgencyDegree;
    }

    public void setUrgencyDegree(String urgencyDegree) {
        this.urgencyDegree = urgencyDegree;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getTjld() {
        return tjld;
    }

    public void setTjld(String tjld) {
        this.tjld = tjld;
    }

    /**
     * Arguments are positional and all strings, so swapping two of them, such as sTime and eTime,
     * still compiles; callers must keep this exact order.
     */
    public ModifyScheduleRequest(
            String title, String content, String sTime, String eTime, String txsj, String bh,
            String urgencyDegree, String scheduleType, String tjld, String rcxq, String scfjds) {
        this.title = title;
        this.content = content;
        this.sTime = sTime;
        this.eTime = eTime;
        this.txsj = txsj;
        this.bh = bh;
        this.urgencyDegree = urgencyDegree;
        this.scheduleType = scheduleType;
        this.tjld = tjld;
        this.rcxq = rcxq;
        this.scfjds = scfjds;
    }
}
