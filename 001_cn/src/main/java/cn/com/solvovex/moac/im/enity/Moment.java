/*
 * Holds one record of String fields and an int position, plus three lists of the nested Pic, Like
 * and Comment records defined below. Every field has a plain getter and setter with no validation
 * or parsing, so callers fill a Moment and read the same values back unchanged. Moment and all
 * three nested types implement Serializable, so a whole moment, lists included, can be written and
 * read through Java serialization.
 */
package cn.com.solvovex.moac.im.enity;

import java.io.Serializable;
import java.util.List;

/**
 * Moment entity class
 */
public class Moment implements Serializable {

    /**
     * Fixed version id for serialization; changing it makes moments serialized before the change
     * fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -5418029524612590893L;
    /**
     * Employee number
     */
    private String empno;
    /**
     * Employee Name
     */
    private String empname;
    /**
     * Updates the contents of the
     */
    private String nr;
    /**
     * Article number
     */
    private String rowno;
    /**
     * Dynamic ID
     */
    private String momentid;
    /**
     * Update time of
     */
    private String sj;
    /**
     * Picture attachment information, type is json array type, detailed start, see move json
     */
    private List<Pic> pics;
    /**
     * Like andinformation, type isjson group type, specific start, see move json
     */
    private List<Like> likes;
    /**
     * Review information is stored in json array type, detailed start, see move json
     */
    private List<Comment> comments;
    /**
     * A primitive int, so it reads 0, not null, until setPosition is called; nothing in this class
     * ties it to any list.
     */
    private int position;
    /**
     * Organization Names
     */
    private String orgname;
    /**
     * Net post avatar url
     */
    private String txurl;
    /**
     * Network address
     */
    private String weburl;
    /**
     * attribution
     */
    private String webtitle;
    /**
     * Types of current moments
     */
    private String cmtype;


    /**
     * Leaves every reference field null and position 0; callers must use the setters, and getters
     * such as getPics return null for a moment whose list was never set.
     */
    public Moment() {

    }


    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getRowno() {
        return rowno;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public String getMomentid() {
        return momentid;
    }

    public void setMomentid(String momentid) {
        this.momentid = momentid;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this moment.
     */
    public List<Pic> getPics() {
        return pics;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }


    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getTxurl() {
        return txurl;
    }

    public void setTxurl(String txurl) {
        this.txurl = txurl;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getWebtitle() {
        return webtitle;
    }

    public void setWebtitle(String webtitle) {
        this.webtitle = webtitle;
    }

    public String getCmtype() {
        return cmtype;
    }

    public void setCmtype(String cmtype) {
        this.cmtype = cmtype;
    }

    /**
     * Static accessor for the Moment version id only; each nested class keeps its own separate id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Like and information entities
     */
    public static class Like implements Serializable {

        /**
         * Each nested class carries its own version id because serialization checks every class
         * separately; since Moment's lists hold these objects, they must stay Serializable or
         * writing a moment with a non-empty list fails with NotSerializableException.
         */
        private static final long serialVersionUID = 3166009719458983184L;
        /**
         * Employee number
         */
        private String empno;
        /**
         * Give a like person's name
         */
        private String dzrxm;
        /**
         * Points like table primary key ID
         */
        private String praiseid;

        public String getEmpno() {
            return empno;
        }

        public void setEmpno(String empno) {
            this.empno = empno;
        }

        public String getDzrxm() {
            return dzrxm;
        }

        public void setDzrxm(String dzrxm) {
            this.dzrxm = dzrxm;
        }

        public String getPraiseid() {
            return praiseid;
        }

        public void setPraiseid(String praiseid) {
            this.praiseid = praiseid;
        }
    }

    /**
     * The entity information picture
     */
    public static class Pic implements Serializable {

        /**
         * Version id for Pic, checked independently of Moment's when a moment with pictures is
         * read back.
         */
        private static final long serialVersionUID = -3998459735244371760L;
        /**
         * The dynamic ID primary key
         */
        private String momentid;
        /**
         * File name
         */
        private String wjmc;
        /**
         * Attachment file URL
         */
        private String url;
        /**
         * File size
         */
        private String fsize;
        /**
         * Table primary key ID
         */
        private String zlid;

        public String getZlid() {
            return zlid;
        }

        public void setZlid(String zlid) {
            this.zlid = zlid;
        }

        /**
         * The size comes back as the String it was stored as, so it must be converted before any
         * arithmetic.
         */
        public String getFsize() {
            return fsize;
        }

        public void setFsize(String fsize) {
            this.fsize = fsize;
        }

        public String getMomentid() {
            return momentid;
        }

        public void setMomentid(String momentid) {
            this.momentid = momentid;
        }

        public String getWjmc() {
            return wjmc;
        }

        public void setWjmc(String wjmc) {
            this.wjmc = wjmc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Delegates to Object.toString, so it prints the class name and a hash code rather than
         * any field, unlike Comment.toString.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Comment the entity information
     */
    public static class Comment implements Serializable {

        private static final long serialVersionUID = -1769654975377547095L;
        /**
         * Employee number
         */
        private String empno;
        /**
         * Comment the table primary key ID
         */
        private String commentid;
        /**
         * Comment the contents of the
         */
        private String plnr;
        /**
         * Review time
         */
        private String plsj;
        /**
         * The reply to the corresponding comment contents of the primary key
         */
        private String tocommentid;
        /**
         * Reply the employee's number
         */
        private String toempno;
        /**
         * Comment the employee name
         */
        private String plrxm;
        /**
         * Reply the number of the employee's name
         */
        private String hfdxxm;

        /**
         * A comment has two employee numbers, empno and toempno, each set independently of the
         * other.
         */
        public String getEmpno() {
            return empno;
        }

        public void setEmpno(String empno) {
            this.empno = empno;
        }

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getPlnr() {
            return plnr;
        }

        public void setPlnr(String plnr) {
            this.plnr = plnr;
        }

        public String getPlsj() {
            return plsj;
        }

        public void setPlsj(String plsj) {
            this.plsj = plsj;
        }

        /**
         * Stored as a plain id string with no link to any Comment object.
         */
        public String getTocommentid() {
            return tocommentid;
        }

        public void setTocommentid(String tocommentid) {
            this.tocommentid = tocommentid;
        }

        public String getToempno() {
            return toempno;
        }

        public void setToempno(String toempno) {
            this.toempno = toempno;
        }

        public String getPlrxm() {
            return plrxm;
        }

        public void setPlrxm(String plrxm) {
            this.plrxm = plrxm;
        }

        public String getHfdxxm() {
            return hfdxxm;
        }

        public void setHfdxxm(String hfdxxm) {
            this.hfdxxm = hfdxxm;
        }

        /**
         * Quotes every field in declaration order, and a null field prints as 'null' inside the
         * quotes; for example empno "E1" with all else unset gives Comment{empno='E1',
         * commentid='null', plnr='null', ..., hfdxxm='null'}.
         */
        @Override
        public String toString() {
            return "Comment{" +
                    "empno='" + empno + '\'' +
                    ", commentid='" + commentid + '\'' +
                    ", plnr='" + plnr + '\'' +
                    ", plsj='" + plsj + '\'' +
                    ", tocommentid='" + tocommentid + '\'' +
                    ", toempno='" + toempno + '\'' +
                    ", plrxm='" + plrxm + '\'' +
                    ", hfdxxm='" + hfdxxm + '\'' +
                    '}';
        }
    }

}
