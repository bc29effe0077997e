/*
 * Holds one note record and can be written to and rebuilt from an Android Parcel. getCjrq turns
 * the raw cjrq string into a display form and caches it, and setCjrq drops that cache. Only the
 * six raw fields cross a Parcel.
 */
package cn.com.solvovex.moac.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.utils.DateUtils;

public class NoteInfo implements Parcelable {

    private String bgrq;
    private String rjid;
    private String cjr;
    private String title;
    private String cjrq;
    /**
     * A null here means getCjrq has not formatted cjrq yet.
     */
    private String formattedDate = null;
    private String nr;

    public NoteInfo(){

    }
    public NoteInfo(String bgrq, String rjid, String cjr, String title, String cjrq, String nr) {
        this.bgrq = bgrq;
        this.rjid = rjid;
        this.cjr = cjr;
        this.title = title;
        this.cjrq = cjrq;
        this.nr = nr;
    }

    public String getBgrq() {
        return bgrq;
    }

    public void setBgrq(String bgrq) {
        this.bgrq = bgrq;
    }

    public String getRjid() {
        return rjid;
    }

    public void setRjid(String rjid) {
        this.rjid = rjid;
    }

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCjrq() {
        // Cached after the first call; setCjrq clears the cached formatted
        // value.
        if(formattedDate == null) {
            // The source pattern runs from year to second with no dividers. The output puts the
            // Chinese year, month and day characters after those parts, then a space, then colons
            // in the time.
            formattedDate = DateUtils.format(this.cjrq,
                    new DateUtils.DateFormat().year().month().day().hour().minute().second(),
                    new DateUtils.DateFormat().year().divider("年").month().divider("月").day().divider("日").divider(" ").hour().divider(":").minute().divider(":").second());
        }
        return formattedDate;
    }

    /**
     * Clears formattedDate so the next getCjrq formats the new value.
     */
    public void setCjrq(String cjrq) {
        this.cjrq = cjrq;
        this.formattedDate = null;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings are read back by position, so this write order must match the Parcel
        // constructor exactly. A new field goes at the same place in both.
        dest.writeString(this.bgrq);
        dest.writeString(this.rjid);
        dest.writeString(this.cjr);
        dest.writeString(this.title);
        dest.writeString(this.cjrq);
        dest.writeString(this.nr);
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them. formattedDate stays null, so
     * the restored note formats cjrq on its first getCjrq call.
     */
    protected NoteInfo(Parcel in) {
        this.bgrq = in.readString();
        this.rjid = in.readString();
        this.cjr = in.readString();

        this.title = in.readString();
        this.cjrq = in.readString();
        this.nr = in.readString();
    }

    public static final Creator<NoteInfo> CREATOR = new Creator<NoteInfo>() {
        @Override
        public NoteInfo createFromParcel(Parcel source) {
            return new NoteInfo(source);
        }

        @Override
        public NoteInfo[] newArray(int size) {
            return new NoteInfo[size];
        }
    };
}
