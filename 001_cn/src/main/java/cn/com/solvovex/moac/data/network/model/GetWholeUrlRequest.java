package cn.com.solvovex.moac.data.network.model;

/**
 * Asks where to open a new form of a process, for the user's workflow session.
 */
public class GetWholeUrlRequest extends BaseRequest {
    private String appid;
    private String pdid;
    private String empno;
    private String password;
    private String uuid;
    private String cookieUrl;

    public GetWholeUrlRequest(String appid, String pdid, String empno, String password, String uuid, String cookieUrl) {
        this.appid = appid;
        this.pdid = pdid;
        this.empno = empno;
        this.password = password;
        this.uuid = uuid;
        this.cookieUrl = cookieUrl;
    }
}
