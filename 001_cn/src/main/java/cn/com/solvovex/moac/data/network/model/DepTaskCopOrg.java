/*
 * Wraps one orgname so it can be parcelled and shown as a SimpleChooser key-value entry.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.utils.SimpleChooser;

public class DepTaskCopOrg implements Parcelable, SimpleChooser.KeyValue {
    public static final Creator<DepTaskCopOrg> CREATOR = new Creator<DepTaskCopOrg>() {
        @Override
        public DepTaskCopOrg createFromParcel(Parcel in) {
            return new DepTaskCopOrg(in);
        }

        @Override
        public DepTaskCopOrg[] newArray(int size) {
            return new DepTaskCopOrg[size];
        }
    };
    private String orgname;

    /**
     * Reads back the single string that writeToParcel writes.
     */
    protected DepTaskCopOrg(Parcel in) {
        orgname = in.readString();
    }

    public String getOrgname() {
        return orgname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The chooser key is the org name itself. Because getValue always returns an empty string,
     * entries differ only by key.
     */
    @Override
    public String getKey() {
        return orgname;
    }

    @Override
    public String getValue() {
        return "";
    }
}
