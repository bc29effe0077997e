package cn.com.solvovex.moac.data.network.model;

/**
 * Asks for the url of a workflow item to handle, opened with the user's workflow session.
 */
public class TodoWorkRequest extends BaseRequest {

    private String appid;
    private String id;
    private String entranceId;
    private String tid;
    private String password;
    private String uuid;
    private String cookieUrl;

    public TodoWorkRequest(String appid, String id, String entranceId, String tid, String password, String uuid, String cookieUrl) {
        this.appid = appid;
        this.id = id;
        this.entranceId = entranceId;
        this.tid = tid;
        this.password = password;
        this.uuid = uuid;
        this.cookieUrl = cookieUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getId() {
        return id;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public String getTid() {
        return tid;
    }

    public String getPassword() {
        return password;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCookieUrl() {
        return cookieUrl;
    }
}
