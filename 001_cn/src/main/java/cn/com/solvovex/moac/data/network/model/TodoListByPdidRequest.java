/*
 * Request carrying pdid and appid strings that stay changeable through setters, with a toString
 * that prints both for logging.
 */
package cn.com.solvovex.moac.data.network.model;

public class TodoListByPdidRequest extends BaseRequest {
    private String pdid; // 流程id
    private String appid; // 应用分组

    public TodoListByPdidRequest(String pdid, String appid) {
        this.pdid = pdid;
        this.appid = appid;
    }

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "TodoListByPdidRequest{" +
                "pdid='" + pdid + '\'' +
                ", appid='" + appid + '\'' +
                '}';
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
