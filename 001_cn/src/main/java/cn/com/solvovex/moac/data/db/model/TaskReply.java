package cn.com.solvovex.moac.data.db.model;

/**
 * One receiver's reply to an assigned task.
 */
public class TaskReply {

    private String fpr;
    private String hfzt;
    private String hfrq;
    private String hfsm;

    public String getFpr() {
        return fpr;
    }

    public String getHfzt() {
        return hfzt;
    }

    public String getHfrq() {
        return hfrq;
    }

    public String getHfsm() {
        return hfsm;
    }
}
