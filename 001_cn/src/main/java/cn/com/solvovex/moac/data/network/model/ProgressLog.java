/*
 * Represents one progress entry as six strings that Android can pass between components in a
 * Parcel, and exposes them through the IChatLike accessors. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and Android calls CREATOR to rebuild
 * instances. getExtras turns the fjds JSON text into a list of DepTaskDetail.Extra on each call.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.ui.deptask.detail.fragment.IChatLike;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProgressLog implements Parcelable, IChatLike {
    private String rwjd;
    private String jlr;
    private String jlrname;
    private String jlnr;
    private String jlsj;
    private String fjds;

    /**
     * Reads must follow the exact order of writeToParcel. A new field has to go at the same
     * position in both methods, or every later field is read into the wrong slot.
     */
    protected ProgressLog(Parcel in) {
        rwjd = in.readString();
        jlr = in.readString();
        jlrname = in.readString();
        jlnr = in.readString();
        jlsj = in.readString();
        fjds = in.readString();
    }

    @Override
    public String getProgress() {
        return rwjd;
    }

    @Override
    public String getPerson() {
        return jlrname;
    }

    @Override
    public String getPersonId() {
        return jlr;
    }

    @Override
    public String getDate() {
        return jlsj;
    }

    /**
     * Parses fjds afresh on every call, so each call returns a new list object. A null fjds gives
     * null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    @Override
    public List<DepTaskDetail.Extra> getExtras() {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose, so Gson builds Extra objects rather than maps.
        Type type = new TypeToken<ArrayList<DepTaskDetail.Extra>>() {
        }.getType();
        return new Gson().fromJson(fjds, type);
    }

    @Override
    public String getMessage() {
        return jlnr;
    }

    /**
     * Returns the same jlsj value as getDate.
     */
    public String getCommitTime() {
        return jlsj;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rwjd);
        dest.writeString(jlr);
        dest.writeString(jlrname);
        dest.writeString(jlnr);
        dest.writeString(jlsj);
        dest.writeString(fjds);
    }

    /**
     * Android looks up this static field by name to recreate objects; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<ProgressLog> CREATOR = new
            Parcelable.Creator<ProgressLog>() {
                @Override
                public ProgressLog createFromParcel(Parcel in) {
                    return new ProgressLog(in);
                }

                @Override
                public ProgressLog[] newArray(int size) {
                    return new ProgressLog[size];
                }
            };
}
