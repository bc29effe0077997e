/*
 * Task log request with four string fields, built either empty and filled by setters or all at
 * once by the four-argument constructor; BaseRequest.toMap keys each field by its Java name.
 */
package cn.com.solvovex.moac.data.network.model;

public class AddTaskLogRequest extends BaseRequest {

    private String rwbh;
    private String rznr;
    private String rwjd;
    private String sjjd;

    /**
     * Leaves all four fields null, so toMap omits any field that is never set.
     */
    public AddTaskLogRequest() {
    }

    public AddTaskLogRequest(String rwbh, String rznr, String rwjd, String sjjd) {
        this.rwbh = rwbh;
        this.rznr = rznr;
        this.rwjd = rwjd;
        this.sjjd = sjjd;
    }

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }

    public String getRznr() {
        return rznr;
    }

    public void setRznr(String rznr) {
        this.rznr = rznr;
    }

    public String getRwjd() {
        return rwjd;
    }

    public void setRwjd(String rwjd) {
        this.rwjd = rwjd;
    }

    public String getSjjd() {
        return sjjd;
    }

    public void setSjjd(String sjjd) {
        this.sjjd = sjjd;
    }
}
