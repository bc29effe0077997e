package cn.com.solvovex.moac.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A task assigned by the user, with how its receivers replied. Parcelled, since the reply screen
 * reads it back with getParcelableExtra.
 */
public class TaskInfo implements Parcelable {

    private String rwid;
    private String title;
    private String nr;
    private String cjrq;
    private String replyInfo;

    public String getRwid() {
        return rwid;
    }

    public String getTitle() {
        return title;
    }

    public String getNr() {
        return nr;
    }

    public String getCjrq() {
        return cjrq;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rwid);
        dest.writeString(this.title);
        dest.writeString(this.nr);
        dest.writeString(this.cjrq);
        dest.writeString(this.replyInfo);
    }

    protected TaskInfo(Parcel in) {
        this.rwid = in.readString();
        this.title = in.readString();
        this.nr = in.readString();
        this.cjrq = in.readString();
        this.replyInfo = in.readString();
    }

    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };
}
