/*
 * Holds one notice record as twelve string fields with plain accessors, a toString that lists all
 * of them, and Parcelable support so it can be written to and rebuilt from an Android Parcel. The
 * only declared constructor is protected and reads from a Parcel, and CREATOR calls it.
 * writeToParcel and that constructor handle the fields in one fixed order, and the two must stay
 * in step.
 */
package cn.com.solvovex.moac.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Notice implements Parcelable {
    private String sffb;
    private String nr;
    private String dwbh;
    private String gglb;
    private String ggbh;
    private String fbfw;
    private String zzrybh;
    private String cjsj;
    private String zz;
    private String bt;
    private String fbsj;
    private String lx;

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getSffb() {
        return sffb;
    }

    public void setSffb(String sffb) {
        this.sffb = sffb;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getDwbh() {
        return dwbh;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public String getGglb() {
        return gglb;
    }

    public void setGglb(String gglb) {
        this.gglb = gglb;
    }

    public String getGgbh() {
        return ggbh;
    }

    public void setGgbh(String ggbh) {
        this.ggbh = ggbh;
    }

    public String getFbfw() {
        return fbfw;
    }

    public void setFbfw(String fbfw) {
        this.fbfw = fbfw;
    }

    public String getZzrybh() {
        return zzrybh;
    }

    public void setZzrybh(String zzrybh) {
        this.zzrybh = zzrybh;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    /**
     * Quotes every field, null ones included. A null prints as null inside the quotes, so in logs
     * it looks the same as the text null.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "sffb='" + sffb + '\'' +
                ", nr='" + nr + '\'' +
                ", dwbh='" + dwbh + '\'' +
                ", gglb='" + gglb + '\'' +
                ", ggbh='" + ggbh + '\'' +
                ", fbfw='" + fbfw + '\'' +
                ", zzrybh='" + zzrybh + '\'' +
                ", cjsj='" + cjsj + '\'' +
                ", zz='" + zz + '\'' +
                ", bt='" + bt + '\'' +
                ", fbsj='" + fbsj + '\'' +
                ", lx='" + lx + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twelve fields in declaration order. Parcel strings carry no names, so the
        // constructor below must read them in exactly this order, or every later value lands in
        // the wrong field.
        dest.writeString(this.sffb);
        dest.writeString(this.nr);
        dest.writeString(this.dwbh);
        dest.writeString(this.gglb);
        dest.writeString(this.ggbh);
        dest.writeString(this.fbfw);
        dest.writeString(this.zzrybh);
        dest.writeString(this.cjsj);
        dest.writeString(this.zz);
        dest.writeString(this.bt);
        dest.writeString(this.fbsj);
        dest.writeString(this.lx);
    }

    /**
     * Mirrors writeToParcel: each readString takes the next value, so a field skipped or moved
     * here shifts every field after it.
     */
    protected Notice(Parcel in) {
        this.sffb = in.readString();
        this.nr = in.readString();
        this.dwbh = in.readString();
        this.gglb = in.readString();
        this.ggbh = in.readString();
        this.fbfw = in.readString();
        this.zzrybh = in.readString();
        this.cjsj = in.readString();
        this.zz = in.readString();
        this.bt = in.readString();
        this.fbsj = in.readString();
        this.lx = in.readString();
    }

    /**
     * Android uses this to rebuild a Notice from a Parcel and to allocate arrays of notices.
     * createFromParcel delegates to the protected constructor, and newArray returns an array
     * filled with nulls.
     */
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
