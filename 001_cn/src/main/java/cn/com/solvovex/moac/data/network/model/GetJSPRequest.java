package cn.com.solvovex.moac.data.network.model;

/**
 * Asks for the url of a workflow page (jsp) opened with the user's workflow session.
 */
public class GetJSPRequest extends BaseRequest {

    private String appid;
    private String entrance;
    private String json;
    private String uuid;
    private String password;
    private String empno;
    private String cookieUrl;

    public GetJSPRequest(String appid, String entrance, String json, String uuid, String password, String empno, String cookieUrl) {
        this.appid = appid;
        this.entrance = entrance;
        this.json = json;
        this.uuid = uuid;
        this.password = password;
        this.empno = empno;
        this.cookieUrl = cookieUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getJson() {
        return json;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPassword() {
        return password;
    }

    public String getEmpno() {
        return empno;
    }

    public String getCookieUrl() {
        return cookieUrl;
    }
}
