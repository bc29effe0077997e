/*
 * Wraps one BaseInfo record of string profile fields together with an error text and code. No
 * field carries @SerializedName, so under name-based mapping such as Gson's, a JSON key must match
 * a field name exactly, underscores included, as in jstx_qm and gender_content. The class does not
 * extend BaseResponse, so getErrorText and getErrorCode return only their own fields and never
 * fall back to errmsg or errflag.
 */
package cn.com.solvovex.moac.data.network.model;

public class BaseInfoResponse {


    private String errorText;
    private String errorCode;

    public String getErrorText() {
        return errorText;
    }

    /**
     * Gson writes fields directly and does not need these setters; they matter only to code that
     * builds or edits a response by hand.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns null when the body had no data object, so callers must check before reading profile
     * fields.
     */
    public BaseInfo getData() {
        return data;
    }

    public void setData(BaseInfo data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; field order has no effect on parsing.
     */
    private BaseInfo data;


    /**
     * Every field is a String with no parsing or validation: values stay exactly as received, and
     * a key missing from the JSON leaves its field null.
     */
    public static class BaseInfo  {

        private String cjgzsj;
        private String sfzsry;
        private String zw;
        private String loginname;
        private String idcardno;
        private String signet;
        private String orgname;
        private String qy;
        private String gender;
        private String gzsx;
        private String sleepflag;
        private String zj;
        private String zl;
        private String xd;
        private String jbgz;
        private String rnamepy;
        private String email;
        private String jstx_qm;
        private String jxgz;
        private String mphone;
        private String hrbelong;
        private String zzmm;


        /**
         * Accessors follow a different order from these fields: this second group's accessors come
         * first, led by gender_content, and the first group's come after password.
         */
        private String xj;
        private String empnamepy;
        private String rygw;
        private String empno;
        private String dwbh;
        private String officetel;
        private String empname;
        private String rname;
        /**
         * Held and returned as received, like every other field; toString is not overridden, so
         * the default Object.toString shows only the class name and hash.
         */
        private String password;
        private String gender_content;


        /**
         * Returns only what was set or parsed; unlike getXjts_content in AnnualLeaveResponse, this
         * _content getter derives nothing, and it is not computed from gender.
         */
        public String getGender_content(){
            return gender_content;
        }

        public void setGender_content(String gender_content) {
            this.gender_content = gender_content;
        }


        public String getXj() {
            return xj;
        }

        public void setXj(String xj) {
            this.xj = xj;
        }

        public String getEmpnamepy() {
            return empnamepy;
        }

        public void setEmpnamepy(String empnamepy) {
            this.empnamepy = empnamepy;
        }

        public String getRygw() {
            return rygw;
        }

        public void setRygw(String rygw) {
            this.rygw = rygw;
        }

        public String getEmpno() {
            return empno;
        }

        public void setEmpno(String empno) {
            this.empno = empno;
        }

        public String getDwbh() {
            return dwbh;
        }

        public void setDwbh(String dwbh) {
            this.dwbh = dwbh;
        }

        public String getOfficetel() {
            return officetel;
        }

        public void setOfficetel(String officetel) {
            this.officetel = officetel;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        /**
         * Returns the password exactly as it was stored.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getCjgzsj() {
            return cjgzsj;
        }

        public void setCjgzsj(String cjgzsj) {
            this.cjgzsj = cjgzsj;
        }

        public String getSfzsry() {
            return sfzsry;
        }

        public void setSfzsry(String sfzsry) {
            this.sfzsry = sfzsry;
        }

        public String getZw() {
            return zw;
        }

        public void setZw(String zw) {
            this.zw = zw;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getIdcardno() {
            return idcardno;
        }

        public void setIdcardno(String idcardno) {
            this.idcardno = idcardno;
        }

        public String getSignet() {
            return signet;
        }

        public void setSignet(String signet) {
            this.signet = signet;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getQy() {
            return qy;
        }

        public void setQy(String qy) {
            this.qy = qy;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGzsx() {
            return gzsx;
        }

        public void setGzsx(String gzsx) {
            this.gzsx = gzsx;
        }

        public String getSleepflag() {
            return sleepflag;
        }

        public void setSleepflag(String sleepflag) {
            this.sleepflag = sleepflag;
        }

        public String getZj() {
            return zj;
        }

        public void setZj(String zj) {
            this.zj = zj;
        }

        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        public String getXd() {
            return xd;
        }

        public void setXd(String xd) {
            this.xd = xd;
        }

        public String getJbgz() {
            return jbgz;
        }

        public void setJbgz(String jbgz) {
            this.jbgz = jbgz;
        }

        public String getRnamepy() {
            return rnamepy;
        }

        public void setRnamepy(String rnamepy) {
            this.rnamepy = rnamepy;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getJstx_qm() {
            return jstx_qm;
        }

        public void setJstx_qm(String jstx_qm) {
            this.jstx_qm = jstx_qm;
        }

        public String getJxgz() {
            return jxgz;
        }

        public void setJxgz(String jxgz) {
            this.jxgz = jxgz;
        }

        public String getMphone() {
            return mphone;
        }

        public void setMphone(String mphone) {
            this.mphone = mphone;
        }

        public String getHrbelong() {
            return hrbelong;
        }

        public void setHrbelong(String hrbelong) {
            this.hrbelong = hrbelong;
        }

        /**
         * zzmm's accessor pair ends the class; a new field needs its own pair but no other
         * registration for Gson to fill it.
         */
        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }
    }
}
