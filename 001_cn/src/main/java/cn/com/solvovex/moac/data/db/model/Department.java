/*
 * Holds one department's orgname, orgno, zxj and emps list, and offers two of these fields to
 * SimpleChooser as a key and value pair. getKey returns orgname and getValue returns orgno.
 * toString returns the key, so anything that prints the object shows orgname, or "null" when it is
 * unset.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.List;

/** 部门信息 */
public class Department implements SimpleChooser.KeyValue {
    private String orgname;
    private String orgno;
    private String zxj;
    private List<Member> emps;

    @Override
    public String getKey() {
        return orgname;
    }

    @Override
    public String getValue() {
        return orgno;
    }

    @Override
    public String toString() {
        return getKey();
    }
    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgno() {
        return orgno;
    }

    public void setOrgno(String orgno) {
        this.orgno = orgno;
    }

    public String getZxj() {
        return zxj;
    }

    public void setZxj(String zxj) {
        this.zxj = zxj;
    }

    public List<Member> getEmps() {
        return emps;
    }

    public void setEmps(List<Member> emps) {
        this.emps = emps;
    }
}
