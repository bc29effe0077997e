package cn.com.solvovex.moac.data.db.model;

/**
 * Entity for the common function table; fnid is the primary key per CommonFunctionDao.
 */
public class CommonFunction {

    private String fnid;
    private String fnname;
    private Integer sxh;
    private String appid;
    private String pdid;

    public CommonFunction() {
    }

    /**
     * Argument order matches CommonFunctionDao.readEntity's column order.
     */
    public CommonFunction(String fnid, String fnname, Integer sxh, String appid, String pdid) {
        this.fnid = fnid;
        this.fnname = fnname;
        this.sxh = sxh;
        this.appid = appid;
        this.pdid = pdid;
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
