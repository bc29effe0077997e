package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.DateUtils;

/**
 * One day of a person's attendance: the morning and afternoon clock-in and clock-out times
 * (yyyyMMddHHmmss), their states and state names, and whether the day may still be appealed.
 */
public class AttendanceSummary {

    private String qdid;
    private String qdrq;
    private String xm;
    private String swqdsj;
    private String swqtsj;
    private String xwqdsj;
    private String xwqtsj;
    private String swqdzt;
    private String swqtzt;
    private String xwqdzt;
    private String xwqtzt;
    private String swqdztmc;
    private String swqtztmc;
    private String xwqdztmc;
    private String xwqtztmc;
    private String state;
    private String statemc;

    /**
     * The day as yyyy-MM-dd.
     */
    public String getFormattedDate() {
        return DateUtils.format(qdrq, DateUtils.DateFormat.SimpleNotFormatted(),
                DateUtils.DateFormat.SimpleFormatToDay());
    }

    public String getQdid() {
        return qdid;
    }

    public String getQdrq() {
        return qdrq;
    }

    public String getXm() {
        return xm;
    }

    public String getSwqdsj() {
        return swqdsj;
    }

    public String getSwqtsj() {
        return swqtsj;
    }

    public String getXwqdsj() {
        return xwqdsj;
    }

    public String getXwqtsj() {
        return xwqtsj;
    }

    public String getSwqdzt() {
        return swqdzt;
    }

    public String getSwqtzt() {
        return swqtzt;
    }

    public String getXwqdzt() {
        return xwqdzt;
    }

    public String getXwqtzt() {
        return xwqtzt;
    }

    public String getSwqdztmc() {
        return swqdztmc;
    }

    public String getSwqtztmc() {
        return swqtztmc;
    }

    public String getXwqdztmc() {
        return xwqdztmc;
    }

    public String getXwqtztmc() {
        return xwqtztmc;
    }

    public String getState() {
        return state;
    }

    public String getStatemc() {
        return statemc;
    }
}
