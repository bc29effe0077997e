/*
 * Schedule request whose constructor fills nine string fields; five carry @SerializedName, so
 * BaseRequest.toMap emits the keys rcmc, bz, qssj, zzsj and txsj for them instead of the Java
 * names.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddScheduleRequest extends BaseRequest {

    @SerializedName("rcmc")
    @Expose
    private String title;
    @SerializedName("bz")
    @Expose
    private String content;
    @SerializedName("qssj")
    @Expose
    private String sTime;
    @SerializedName("zzsj")
    @Expose
    private String eTime;
    @SerializedName("txsj")
    @Expose
    private String txsj;
    private String urgencyDegree;
    private String scheduleType;
    private String tjld;
    /**
     * rcxq has no getter or setter, so after construction it is only read through serialization.
     */
    private String rcxq;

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
     * All nine arguments are positional strings, so swapping, say, sTime and eTime still compiles;
     * keep the order in step with every caller.
     */
    public AddScheduleRequest(String title, String content, String sTime,
                              String eTime, String txsj, String urgencyDegree,
                              String scheduleType, String tjld,String rcxq) {
        this.title = title;
        this.content = content;
        this.sTime = sTime;
        this.eTime = eTime;
        this.txsj = txsj;
        this.urgencyDegree = urgencyDegree;
        this.scheduleType = scheduleType;
        this.tjld = tjld;
        this.rcxq = rcxq;
    }
}
