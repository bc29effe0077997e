/*
 * Parcelable watcher holding only a name, which it also gives as its key when used as a
 * SimpleChooser.KeyValue.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.moac.utils.SimpleChooser;

/**
 * 关注者
 */
public class DepTaskWatcher implements Parcelable, SimpleChooser.KeyValue {


    private String gzzname;// 关注者

    /**
     * Reads the single string writeToParcel writes; a new field must be added to both in the same
     * order.
     */
    protected DepTaskWatcher(Parcel in) {
        gzzname = in.readString();
    }

    public String getGzzname() {
        return gzzname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gzzname);
    }

    @Override
    public String getKey() {
        return gzzname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DepTaskWatcher> CREATOR = new Creator<DepTaskWatcher>() {
        @Override
        public DepTaskWatcher createFromParcel(Parcel in) {
            return new DepTaskWatcher(in);
        }

        @Override
        public DepTaskWatcher[] newArray(int size) {
            return new DepTaskWatcher[size];
        }
    };

    /**
     * The value side is the same constant for every watcher, so items can only be told apart by
     * key, and two watchers sharing a name look identical.
     */
    @Override
    public String getValue() {
        return "";
    }
}
