/*
 * Plain data holder with eleven string fields, each with a getter and setter that do no checks or
 * conversions.
 */
package cn.com.solvovex.moac.data.db.model;

public class MaintainInfo {

    private String empnamepy;
    /**
     * Most of these field names also appear in Member, so values line up name by name between the
     * two types.
     */
    private String empno;
    private String officetel;
    private String email;
    private String orgname;
    /**
     * issc stays the raw string here; Member.getIssc, by contrast, turns its issc into true only
     * for "1".
     */
    private String issc;
    private String empname;
    private String picurl;
    private String orgno;
    private String mphone;
    private String post;

    /**
     * Getters return exactly what was set, including null.
     */
    public String getEmpnamepy() {
        return empnamepy;
    }

    public void setEmpnamepy(String empnamepy) {
        this.empnamepy = empnamepy;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getOfficetel() {
        return officetel;
    }

    public void setOfficetel(String officetel) {
        this.officetel = officetel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getIssc() {
        return issc;
    }

    public void setIssc(String issc) {
        this.issc = issc;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getOrgno() {
        return orgno;
    }

    public void setOrgno(String orgno) {
        this.orgno = orgno;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }
}
