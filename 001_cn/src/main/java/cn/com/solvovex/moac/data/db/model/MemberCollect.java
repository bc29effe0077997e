/*
 * Holds a member record as plain fields with getters, setters and a toString for logging. It is
 * Serializable but defines no equals or hashCode, so two instances are equal only when they are
 * the same object.
 */
package cn.com.solvovex.moac.data.db.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape and a change to the
 * fields changes it.
 */
public class MemberCollect implements Serializable {
    private String empnamepy;
    /**
     * zw is typed Object, so it takes any assigned value, including a number, a string or null;
     * callers must check its type before casting.
     */
    private Object zw;
    private String loginname;
    private String dwmc;
    private String empno;
    private String nsjgmc;
    private String orgname;
    private String empname;
    private String orgno;
    private String picurl;
    /**
     * under_type keeps its underscore in the accessor names, so the bean property is read through
     * getUnder_type and setUnder_type.
     */
    private String under_type;
    private String mphone;

    public String getEmpnamepy() {
        return empnamepy;
    }

    public void setEmpnamepy(String empnamepy) {
        this.empnamepy = empnamepy;
    }

    public Object getZw() {
        return zw;
    }

    public void setZw(Object zw) {
        this.zw = zw;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getNsjgmc() {
        return nsjgmc;
    }

    public void setNsjgmc(String nsjgmc) {
        this.nsjgmc = nsjgmc;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getOrgno() {
        return orgno;
    }

    public void setOrgno(String orgno) {
        this.orgno = orgno;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getUnder_type() {
        return under_type;
    }

    public void setUnder_type(String under_type) {
        this.under_type = under_type;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    @Override
    public String toString() {
        // zw is printed through its own toString without quotes, while string fields are wrapped
        // in single quotes; a null prints as null.
        return "MemberCollect{" +
                "empnamepy='" + empnamepy + '\'' +
                ", zw=" + zw +
                ", loginname='" + loginname + '\'' +
                ", dwmc='" + dwmc + '\'' +
                ", empno='" + empno + '\'' +
                ", nsjgmc='" + nsjgmc + '\'' +
                ", orgname='" + orgname + '\'' +
                ", empname='" + empname + '\'' +
                ", orgno='" + orgno + '\'' +
                ", picurl='" + picurl + '\'' +
                ", under_type='" + under_type + '\'' +
                ", mphone='" + mphone + '\'' +
                '}';
    }
}
