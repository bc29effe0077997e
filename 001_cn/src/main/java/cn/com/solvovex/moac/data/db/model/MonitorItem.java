/*
 * Holds one item as a plain mutable bean. It has six typed fields and an untyped json value, each
 * with a getter and a setter that do no validation, plus a toString that prints every field.
 */
package cn.com.solvovex.moac.data.db.model;

public class MonitorItem {
    /**
     * Fields have package access, so code in this package can read or write them without going
     * through the accessors.
     */
    int resId;
    String fnid;
    String fnname;
    int sxh;
    String appid;
    String entrance;
    /**
     * Declared as Object, so any value fits. toString renders it through string concatenation,
     * which prints a null as the text null, and wraps it in quotes like the string fields.
     */
    Object json;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getFnid() {
        return fnid;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public String getFnname() {
        return fnname;
    }

    public void setFnname(String fnname) {
        this.fnname = fnname;
    }

    public int getSxh() {
        return sxh;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public Object getJson() {
        return json;
    }

    public void setJson(Object json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "MonitorItem{" +
                "resId=" + resId +
                ", fnid='" + fnid + '\'' +
                ", fnname='" + fnname + '\'' +
                ", sxh=" + sxh +
                ", appid='" + appid + '\'' +
                ", entrance='" + entrance + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
