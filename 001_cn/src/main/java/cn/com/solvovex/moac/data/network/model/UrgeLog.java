/*
 * Log entry with jlrname, jlr, jlsj, jlnr and fjds strings that implements IChatLike and
 * Parcelable. It has the same shape as SuperviseLog without rwjd. CREATOR builds instances through
 * the Parcel constructor, and getDate and getUrgeTime both return jlsj.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.ui.deptask.detail.fragment.IChatLike;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UrgeLog implements Parcelable, IChatLike {

    private String jlrname;
    private String jlr;
    private String jlsj;
    private String jlnr;
    private String fjds;

    /**
     * Reads the five strings in the same order writeToParcel writes them. Any mismatch between the
     * two shifts later fields into the wrong slots.
     */
    protected UrgeLog(Parcel in) {
        jlrname = in.readString();
        jlr = in.readString();
        jlsj = in.readString();
        jlnr = in.readString();
        fjds = in.readString();
    }

    /**
     * No progress value is kept in this type, so this always returns null.
     */
    @Override
    public String getProgress() {
        return null;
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
     * Decodes fjds anew on each call into a list of DepTaskDetail.Extra, using a TypeToken to keep
     * the generic element type. A null fjds returns null.
     */
    public List<DepTaskDetail.Extra> getExtras() {
        TypeToken<ArrayList<DepTaskDetail.Extra>> arrayListType = new TypeToken<ArrayList<DepTaskDetail.Extra>>() {
        };
        return new Gson().fromJson(fjds, arrayListType.getType());
    }

    public String getUrgeTime() {
        return jlsj;
    }

    public String getMessage() {
        return jlnr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    public static final Creator<UrgeLog> CREATOR = new Creator<UrgeLog>() {
        @Override
        public UrgeLog createFromParcel(Parcel in) {
            return new UrgeLog(in);
        }

        @Override
        public UrgeLog[] newArray(int size) {
            return new UrgeLog[size];
        }
    };
}
