package cn.com.solvovex.moac.data.db.model;

/**
 * Entity for the tab table; tabid is the primary key per TabDao.
 */
public class Tab {

    private String tabid;
    private String tabname;
    private Integer sxh;

    public Tab() {
    }

    /**
     * Argument order matches TabDao.readEntity's column order.
     */
    public Tab(String tabid, String tabname, Integer sxh) {
        this.tabid = tabid;
        this.tabname = tabname;
        this.sxh = sxh;
    }

    public String getTabid() {
        return tabid;
    }

    public void setTabid(String tabid) {
        this.tabid = tabid;
    }

    public String getTabname() {
        return tabname;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }
}
