/*
 * Carries the parameters for a paged query keyed by xmbh, with page number and page size kept as
 * strings. The constructors and the int setters convert numbers with String.valueOf, and any field
 * not supplied keeps its default.
 */
package cn.com.solvovex.moac.data.network.model;

public class ProjectDetailRequest extends BaseRequest {

    private String xmbh;
    private String nodeid;
    /**
     * The defaults ask for page "1" with "10" entries and rzbh as an empty string. Only the
     * four-argument constructor or setNum changes the size.
     */
    private String rzbh = "";
    private String page = "1";
    private String num = "10";

    /**
     * Leaves nodeid null; page and num keep "1" and "10".
     */
    public ProjectDetailRequest(String xmbh) {
        this.xmbh = xmbh;
    }

    public ProjectDetailRequest(String xmbh, String nodeid) {
        this.xmbh = xmbh;
        this.nodeid = nodeid;
    }

    /**
     * There is no range check: pageNo 3 becomes "3", and 0 or a negative number passes through as
     * "0" or "-1".
     */
    public ProjectDetailRequest(String xmbh, String nodeid, int pageNo) {
        this.xmbh = xmbh;
        this.nodeid = nodeid;
        this.page = String.valueOf(pageNo);
    }

    public ProjectDetailRequest(String xmbh, String nodeid, int pageNo, int pageSize) {
        this.xmbh = xmbh;
        this.nodeid = nodeid;
        this.page = String.valueOf(pageNo);
        this.num = String.valueOf(pageSize);
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getRzbh() {
        return rzbh;
    }

    public void setRzbh(String rzbh) {
        this.rzbh = rzbh;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage(int pageNo) {
        this.page = String.valueOf(pageNo);
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNum(int pageSize) {
        this.num = String.valueOf(pageSize);
    }
}
