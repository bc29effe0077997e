/*
 * Plain holder for fnid, segid, fnname, sxh, appid and pdid. It is built either in one step
 * through the six-argument constructor or empty and then filled field by field through the
 * setters.
 */
package cn.com.solvovex.moac.data.db.model;

public class Function {
    private String fnid;
    private String segid;
    private String fnname;
    /**
     * Integer, so it may be null; unlike the other fields it is package-private, so code in the
     * same package can read and write it without the accessors.
     */
    Integer sxh;
    private String appid;
    private String pdid;

    /**
     * Arguments are assigned in the order the fields are declared; because five of the six are
     * Strings, passing them in the wrong order still compiles.
     */
    public Function(String fnid,String segid,String fnname,Integer sxh,String appid,String pdid){
        this.fnid=fnid;
        this.segid=segid;
        this.fnname=fnname;
        this.sxh=sxh;
        this.appid=appid;
        this.pdid=pdid;
    }
    public Function(){

    }

    public String getFnid() {
        return fnid;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public String getSegid() {
        return segid;
    }

    public void setSegid(String segid) {
        this.segid = segid;
    }

    public String getFnname() {
        return fnname;
    }

    public void setFnname(String fnname) {
        this.fnname = fnname;
    }

    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }
}
