/*
 * Describes one person by empno together with name, contact and organisation strings, plus two
 * boolean flags and an int index. Identity is by empno alone: equals and hashCode ignore every
 * other field, so two Members with the same empno count as one entry in sets and maps even when
 * select or index differ. It is both Serializable and Parcelable, and the Parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package cn.com.solvovex.moac.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class Member implements Serializable, Parcelable {

    /**
     * Fields are package-private, so classes in this package can read and write them directly
     * without the setters.
     */
    String empnamepy;
    String loginname;
    String empno;
    String empname;
    String mphone;
    String post;
    String officetel;
    String email;
    String orgno;
    String orgname;
    String picurl;
    String issc;
    String nsjgmc;
    String dwmc;
    String zzmm;

    public String getNsjgmc() {
        return nsjgmc;
    }

    public void setNsjgmc(String nsjgmc) {
        this.nsjgmc = nsjgmc;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    /**
     * True only when issc is exactly "1"; null, "", "0" or "true" all give false.
     */
    public boolean getIssc() {
        if (TextUtils.isEmpty(issc) || !issc.equals("1")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the raw string; the boolean form comes only from getIssc.
     */
    public void setIssc(String issc) {
        this.issc = issc;
    }

    public String getEmpnamepy() {
        return empnamepy;
    }

    public void setEmpnamepy(String empnamepy) {
        this.empnamepy = empnamepy;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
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

    public String getOrgno() {
        return orgno;
    }

    public void setOrgno(String orgno) {
        this.orgno = orgno;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    /**
     * select, index and isCurrentUser take no part in equals or hashCode, so changing them on a
     * Member held in a HashSet does not move it.
     */
    boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    boolean isCurrentUser;

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    String bgdd;

    public String getBgdd() {
        return bgdd;
    }

    public void setBgdd(String bgdd) {
        this.bgdd = bgdd;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Member member = (Member) o;

        // A null empno equals only another null empno, and both hash to 0, which keeps equals and
        // hashCode consistent.
        return empno != null ? empno.equals(member.empno) : member.empno == null;

    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    @Override
    public int hashCode() {
        return empno != null ? empno.hashCode() : 0;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes, the flags and index without.
        return "Member{" +
                "empnamepy='" + empnamepy + '\'' +
                ", loginname='" + loginname + '\'' +
                ", empno='" + empno + '\'' +
                ", empname='" + empname + '\'' +
                ", mphone='" + mphone + '\'' +
                ", post='" + post + '\'' +
                ", officetel='" + officetel + '\'' +
                ", email='" + email + '\'' +
                ", orgno='" + orgno + '\'' +
                ", orgname='" + orgname + '\'' +
                ", picurl='" + picurl + '\'' +
                ", issc='" + issc + '\'' +
                ", nsjgmc='" + nsjgmc + '\'' +
                ", dwmc='" + dwmc + '\'' +
                ", bgdd='" + bgdd + '\'' +
                ", select=" + select +
                ", isCurrentUser=" + isCurrentUser +
                ", index=" + index +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve strings, then select and isCurrentUser as one byte each (1 or 0), then
        // index, then bgdd; the Parcel constructor must read in this same order or every later
        // field shifts.
        dest.writeString(this.empnamepy);
        dest.writeString(this.loginname);
        dest.writeString(this.empno);
        dest.writeString(this.empname);
        dest.writeString(this.mphone);
        dest.writeString(this.post);
        dest.writeString(this.officetel);
        dest.writeString(this.email);
        dest.writeString(this.orgno);
        dest.writeString(this.orgname);
        dest.writeString(this.picurl);
        dest.writeString(this.issc);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCurrentUser ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeString(this.bgdd);
    }

    /**
     * Leaves every string null, both flags false and index 0, so getIssc returns false.
     */
    public Member() {
    }

    protected Member(Parcel in) {
        this.empnamepy = in.readString();
        this.loginname = in.readString();
        this.empno = in.readString();
        this.empname = in.readString();
        this.mphone = in.readString();
        this.post = in.readString();
        this.officetel = in.readString();
        this.email = in.readString();
        this.orgno = in.readString();
        this.orgname = in.readString();
        this.picurl = in.readString();
        this.issc = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.select = in.readByte() != 0;
        this.isCurrentUser = in.readByte() != 0;
        this.index = in.readInt();
        this.bgdd = in.readString();
    }

    /**
     * CREATOR is the static field Android's Parcelable mechanism looks up to rebuild Members from
     * a Parcel.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
