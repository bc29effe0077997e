/*
 * Holds one segment record stored through SegmentDao, which keys it by segid.
 */
package cn.com.solvovex.moac.data.db.model;

public class Segment {
    private String segid;
    private String segname;
    private String tabid;
    /**
     * Boxed and given package access, so a NULL column maps to null.
     */
    Integer sxh;

    /**
     * Copies only segname and sxh from seg. segid and tabid keep their current values, and seg
     * must be non-null.
     */
    public void read(Segment seg) {
        this.segname = seg.getSegname();
        this.sxh = seg.getSxh();
    }



    /**
     * The parameter order matches the column order that SegmentDao.readEntity passes in.
     */
    public Segment(String segid, String segname, String tabid, Integer sxh) {
        this.segid = segid;
        this.segname = segname;
        this.tabid = tabid;
        this.sxh = sxh;
    }

    public Segment() {
    }

    public String getSegid() {
        return segid;
    }

    public void setSegid(String segid) {
        this.segid = segid;
    }

    public String getSegname() {
        return segname;
    }

    public void setSegname(String segname) {
        this.segname = segname;
    }

    public String getTabid() {
        return tabid;
    }

    public void setTabid(String tabid) {
        this.tabid = tabid;
    }

    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }

    /**
     * Leaves tabid and sxh null.
     */
    public Segment(String segid, String segname) {
        this.segid = segid;
        this.segname = segname;
    }
}
