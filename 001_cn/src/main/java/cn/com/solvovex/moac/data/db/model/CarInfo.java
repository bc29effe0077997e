package cn.com.solvovex.moac.data.db.model;

/**
 * A car of the pool: plate number, its driver and whether it is free.
 */
public class CarInfo {
    private String cph;
    private String xm;
    private String zt;

    public String getCph() {
        return cph;
    }

    public String getXm() {
        return xm;
    }

    public String getZt() {
        return zt;
    }
}
