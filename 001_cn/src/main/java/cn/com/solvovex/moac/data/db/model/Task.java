package cn.com.solvovex.moac.data.db.model;

/**
 * A task of the task list.
 */
public class Task {

    private String rwbh;
    private String rwbt;
    private String rwcjrname;
    private String rwfzrname;
    private String progressPercent;
    private String rwwcqk;

    public String getRwbh() {
        return rwbh;
    }

    public String getRwbt() {
        return rwbt;
    }

    public String getRwcjrname() {
        return rwcjrname;
    }

    public String getRwfzrname() {
        return rwfzrname;
    }

    public String getProgressPercent() {
        return progressPercent;
    }

    public String getRwwcqk() {
        return rwwcqk;
    }
}
