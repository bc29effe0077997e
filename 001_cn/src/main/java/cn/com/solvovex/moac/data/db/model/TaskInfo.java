package cn.com.solvovex.moac.data.db.model;

import java.io.Serializable;

/**
 * A task assigned by the user, with how its receivers replied.
 */
public class TaskInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rwid;
    private String title;
    private String nr;
    private String cjrq;
    private String replyInfo;

    public String getRwid() {
        return rwid;
    }

    public String getTitle() {
        return title;
    }

    public String getNr() {
        return nr;
    }

    public String getCjrq() {
        return cjrq;
    }

    public String getReplyInfo() {
        return replyInfo;
    }
}
