/*
 * Plain mutable holder for the parameters needed to open a page. openType decides which subset of
 * the other fields is meaningful, and WorkFlowUnitiveActivity and WorkFlowUnitiveFragment fill it
 * before passing it to the presenter's getOpenUrl. Fields are package-private, so code in this
 * package can also read them directly.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

public class UrlConfig {
    /**
     * Set for every open type by both callers; the worksheet starter in the activity always fixes
     * it to one constant instead of taking it from the caller.
     */
    String appid;
    String pdid;//工作流pdid
    String piid;//工作流piid
    String entrance;//jsp入口
    String json;//传递的JSON
    String eid;//传递的eid
    String entranceId;//todowork入口id
    String tid;//todowork任务id
    /**
     * In the activity, only the four values listed here fill type-specific fields; any other value
     * leaves only openType and appid set.
     */
    String openType;//打开类型 workflow worksheet todowork jsp
    String cookieUrl;//COOKIE链接
    String cookie;//COOKIE
    /**
     * Neither the activity nor the fragment sets uuid, cookieUrl or cookie, so these stay null in
     * both of their configs.
     */
    String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCookieUrl() {
        return cookieUrl;
    }

    public void setCookieUrl(String cookieUrl) {
        this.cookieUrl = cookieUrl;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public void setEntranceId(String entranceId) {
        this.entranceId = entranceId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public String getPiid() {
        return piid;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public String toString() {
        // Every field is printed, and a null field shows as the text null inside the quotes, e.g.
        // pdid='null' for a jsp config.
        return "UrlConfig{" +
                "appid='" + appid + '\'' +
                ", pdid='" + pdid + '\'' +
                ", piid='" + piid + '\'' +
                ", entrance='" + entrance + '\'' +
                ", json='" + json + '\'' +
                ", eid='" + eid + '\'' +
                ", entranceId='" + entranceId + '\'' +
                ", tid='" + tid + '\'' +
                ", openType='" + openType + '\'' +
                ", cookieUrl='" + cookieUrl + '\'' +
                ", cookie='" + cookie + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
