package cn.com.solvovex.moac.data.db.model;

import java.io.Serializable;

/**
 * An employee's weekly plan and summary of week zc. dateSpan is filled on the client from the week
 * list.
 */
public class WeeklyPlan implements Serializable {

    private static final long serialVersionUID = 1L;

    private String wpid;
    private String cjr;
    private String cjrq;
    private int zc;
    private String bzjh;
    private String szzj;
    private String dateSpan;

    public String getWpid() {
        return wpid;
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjrq() {
        return cjrq;
    }

    public int getZc() {
        return zc;
    }

    public String getBzjh() {
        return bzjh;
    }

    public String getSzzj() {
        return szzj;
    }

    public String getDateSpan() {
        return dateSpan;
    }

    public void setDateSpan(String dateSpan) {
        this.dateSpan = dateSpan;
    }
}
