/*
 * Pairs xm and sjid for SimpleChooser: getKey returns xm and getValue returns sjid. toString
 * returns the key, so printing the object shows xm.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.SimpleChooser;

public class DriverInfo implements SimpleChooser.KeyValue {
    private String sjid;
    private String xm;

    @Override
    public String getKey() {
        return xm;
    }

    @Override
    public String getValue() {
        return sjid;
    }

    @Override
    public String toString() {
        return getKey();
    }

    public String getSjid() {
        return sjid;
    }

    public void setSjid(String sjid) {
        this.sjid = sjid;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
