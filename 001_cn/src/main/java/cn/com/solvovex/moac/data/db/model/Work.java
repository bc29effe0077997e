package cn.com.solvovex.moac.data.db.model;

/**
 * An entry of the work list.
 */
public class Work {

    private String entranceid;
    private String tid;
    private String tlabel;

    public String getEntranceid() {
        return entranceid;
    }

    public String getTid() {
        return tid;
    }

    public String getTlabel() {
        return tlabel;
    }
}
