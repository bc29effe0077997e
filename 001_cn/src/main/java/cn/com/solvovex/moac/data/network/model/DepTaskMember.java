/*
 * Carries one task member's name and number across Android component boundaries as a Parcelable;
 * the protected constructor and writeToParcel must stay in step, and CREATOR is what the platform
 * uses to rebuild instances.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成员
 */
public class DepTaskMember implements Parcelable {

    private String cyzname;// 成员姓名
    private String rwcyz;// 成员编号

    /**
     * Reads name then number, the same order writeToParcel writes them; swapping either side
     * silently exchanges the two values.
     */
    protected DepTaskMember(Parcel in) {
        cyzname = in.readString();
        rwcyz = in.readString();
    }

    public String getPerson() {
        return cyzname;
    }

    public String getPersonId() {
        return rwcyz;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cyzname);
        dest.writeString(rwcyz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DepTaskMember> CREATOR = new Creator<DepTaskMember>() {
        @Override
        public DepTaskMember createFromParcel(Parcel in) {
            return new DepTaskMember(in);
        }

        @Override
        public DepTaskMember[] newArray(int size) {
            return new DepTaskMember[size];
        }
    };
}
