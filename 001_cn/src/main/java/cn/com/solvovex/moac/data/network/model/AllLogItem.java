/*
 * Log entry that can travel between Android components as a Parcel and be shown through the
 * IChatLike interface. Its seven string fields are written and read in one fixed order. getExtras
 * decodes the fjds JSON string into a list of DepTaskDetail.Extra on every call.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.ui.deptask.detail.fragment.IChatLike;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AllLogItem implements Parcelable, IChatLike {

    private String jlrname;
    private String jlr;
    private String jlsj;
    private String jlnr;
    private String rwjd;
    private String jllx;
    private String fjds;


    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both, or values shift into the wrong fields.
     */
    protected AllLogItem(Parcel in) {
        jlrname = in.readString();
        jlr = in.readString();
        jlsj = in.readString();
        jlnr = in.readString();
        rwjd = in.readString();
        jllx = in.readString();
        fjds = in.readString();

    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, through the protected constructor.
     */
    public static final Creator<AllLogItem> CREATOR = new Creator<AllLogItem>() {
        @Override
        public AllLogItem createFromParcel(Parcel in) {
            return new AllLogItem(in);
        }

        @Override
        public AllLogItem[] newArray(int size) {
            return new AllLogItem[size];
        }
    };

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
     * Returns the same jlsj value as getDate.
     */
    public String getLogTime() {
        return jlsj;
    }

    @Override
    public String getMessage() {
        return jlnr;
    }

    @Override
    public String getProgress() {
        return rwjd;
    }

    public String getLogType() {
        return jllx;
    }

    /**
     * Builds a new Gson and parses fjds on each call; a null fjds gives null rather than an empty
     * list, and malformed JSON throws JsonSyntaxException.
     */
    @Override
    public List<DepTaskDetail.Extra> getExtras() {
        TypeToken<ArrayList<DepTaskDetail.Extra>> token = new TypeToken<ArrayList<DepTaskDetail.Extra>>() {
        };
        return new Gson().fromJson(fjds, token.getType());
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(jlrname);
        parcel.writeString(jlr);
        parcel.writeString(jlsj);
        parcel.writeString(jlnr);
        parcel.writeString(rwjd);
        parcel.writeString(jllx);
        parcel.writeString(fjds);
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
