/*
 * Adapts one comment record to the IChatLike interface and can be passed between components as a
 * Parcelable. Attachment data stays a JSON string and is parsed into DepTaskDetail.Extra items on
 * each getExtras call.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.ui.deptask.detail.fragment.IChatLike;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CommentLog implements Parcelable, IChatLike {
    public static final Creator<CommentLog> CREATOR = new Creator<CommentLog>() {
        @Override
        public CommentLog createFromParcel(Parcel in) {
            return new CommentLog(in);
        }

        @Override
        public CommentLog[] newArray(int size) {
            return new CommentLog[size];
        }
    };
    private String jlrname;
    private String jlr;
    private String jlnr;
    private String jlsj;
    private String fjds;

    /**
     * Reads the five strings in the same order writeToParcel writes them. Changing one order
     * without the other shifts every later field.
     */
    protected CommentLog(Parcel in) {
        jlrname = in.readString();
        jlr = in.readString();
        jlnr = in.readString();
        jlsj = in.readString();
        fjds = in.readString();
    }

    @Override
    public String getPerson() {
        return jlrname;
    }

    @Override
    public String getPersonId() {
        return jlr;
    }

    /**
     * Comments carry no progress value, so this always returns null.
     */
    @Override
    public String getProgress() {
        return null;
    }

    @Override
    public String getDate() {
        return jlsj;
    }

    /**
     * Builds a new list on every call. If fjds is null, Gson returns null, not an empty list.
     */
    @Override
    public List<DepTaskDetail.Extra> getExtras() {
        TypeToken<ArrayList<DepTaskDetail.Extra>> token = new TypeToken<ArrayList<DepTaskDetail.Extra>>() {
        };
        return new Gson().fromJson(fjds, token.getType());
    }

    @Override
    public String getMessage() {
        return jlnr;
    }

    public String getCommitTime() {
        return jlsj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jlrname);
        dest.writeString(jlr);
        dest.writeString(jlnr);
        dest.writeString(jlsj);
        dest.writeString(fjds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
