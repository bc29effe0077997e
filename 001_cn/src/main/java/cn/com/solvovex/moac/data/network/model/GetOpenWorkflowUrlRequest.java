package cn.com.solvovex.moac.data.network.model;

/**
 * Asks where to open a new workflow form of a process.
 */
public class GetOpenWorkflowUrlRequest extends BaseRequest {

    private String appid;
    private String pdid;
    private String empno;
    private String password;
    private String uuid;
    private String json;
    private String cookieUrl;

    public GetOpenWorkflowUrlRequest(String appid, String pdid, String empno, String password, String uuid, String json, String cookieUrl) {
        this.appid = appid;
        this.pdid = pdid;
        this.empno = empno;
        this.password = password;
        this.uuid = uuid;
        this.json = json;
        this.cookieUrl = cookieUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getPdid() {
        return pdid;
    }

    public String getEmpno() {
        return empno;
    }

    public String getPassword() {
        return password;
    }

    public String getUuid() {
        return uuid;
    }

    public String getJson() {
        return json;
    }

    public String getCookieUrl() {
        return cookieUrl;
    }
}
