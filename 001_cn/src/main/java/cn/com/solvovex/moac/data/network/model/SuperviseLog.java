/*
 * Log entry made of rwjd, jlrname, jlr, jlsj, jlnr and fjds strings, exposed through
 * IChatLike-style accessors and passed between Android components as a Parcelable. Its only
 * constructor reads from a Parcel and CREATOR calls it, so that constructor and writeToParcel must
 * keep the same field order. getDate and getSuperviseTime both return jlsj.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.ui.deptask.detail.fragment.IChatLike;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SuperviseLog implements Parcelable, IChatLike {

    private String rwjd;
    private String jlrname;
    private String jlr;
    private String jlsj;
    private String jlnr;
    private String fjds;

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field.
     */
    protected SuperviseLog(Parcel in) {
        rwjd = in.readString();
        jlrname = in.readString();
        jlr = in.readString();
        jlsj = in.readString();
        jlnr = in.readString();
        fjds = in.readString();
    }

    public String getProgress() {
        return rwjd;
    }

    public String getPerson() {
        return jlrname;
    }

    public String getPersonId() {
        return jlr;
    }

    public String getDate() {
        return jlsj;
    }

    /**
     * Parses fjds as a JSON array into a fresh ArrayList of DepTaskDetail.Extra on every call. The
     * anonymous TypeToken subclass keeps the element type, which Gson would otherwise lose to
     * erasure. A null fjds gives null.
     */
    public List<DepTaskDetail.Extra> getExtras() {
        TypeToken<ArrayList<DepTaskDetail.Extra>> arrayListType = new TypeToken<ArrayList<DepTaskDetail.Extra>>() {
        };
        return new Gson().fromJson(fjds, arrayListType.getType());
    }

    public String getSuperviseTime() {
        return jlsj;
    }

    public String getMessage() {
        return jlnr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rwjd);
        dest.writeString(jlrname);
        dest.writeString(jlr);
        dest.writeString(jlsj);
        dest.writeString(jlnr);
        dest.writeString(fjds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuperviseLog> CREATOR = new Creator<SuperviseLog>() {
        @Override
        public SuperviseLog createFromParcel(Parcel in) {
            return new SuperviseLog(in);
        }

        @Override
        public SuperviseLog[] newArray(int size) {
            return new SuperviseLog[size];
        }
    };
}
