/*
 * Summary record of one task. Its raw fields keep short names and are read through getters with
 * clearer names. The flag fields are strings that read true only when exactly "1", and the
 * progress string is parsed to an int with 0 as the fallback. The class is Parcelable, so it can
 * travel alone or inside DepTaskDetail; the parcel constructor and writeToParcel share one fixed
 * field order.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DepTaskAbs implements Parcelable {
    public static final Creator<DepTaskAbs> CREATOR = new Creator<DepTaskAbs>() {
        @Override
        public DepTaskAbs createFromParcel(Parcel in) {
            return new DepTaskAbs(in);
        }

        @Override
        public DepTaskAbs[] newArray(int size) {
            return new DepTaskAbs[size];
        }
    };
    //任务标题
    private String rwbt;
    //任务编号
    private String rwbh;
    //任务创建人名称
    private String rwcjrname;
    //任务创建人id
    private String rwcjr;
    //任务负责人id
    private String rwfzr;
    //任务进度
    private String rwjd;
    //任务内容
    private String rwnr;
    //是否催办标志
    private String cbbz;
    //是否我负责标志
    private String wfzbz;
    //是否预警标志
    private String yjbz;
    //是否超期标志
    private String cqbz;
    //是否完成标志
    private String wcbz;
    //要求完成时间
    private String yqwcsj;
    //负责单位名称
    private String fzdwmc;
    //负责单位编号
    private String fzdwbh;
    //任务负责人名称
    private String rwfzrname;

    /**
     * Leaves every field null. DepTaskDetail.getTaskInfo returns such an empty instance when task
     * info is absent.
     */
    public DepTaskAbs() {
    }

    /**
     * Sets twelve of the sixteen fields. rwfzr, rwcjrname, rwcjr and fzdwbh stay null, so
     * getRespPersonId and getCreator return null for objects built this way.
     */
    public DepTaskAbs(String rwbh, String rwbt, String rwnr, String rwjd,
                      String yqwcsj, String fzdwmc, String rwfzrname,
                      String cbbz, String wfzbz, String yjbz, String cqbz, String wcbz) {
        this.rwbh = rwbh;
        this.rwbt = rwbt;
        this.rwnr = rwnr;
        this.rwjd = rwjd;
        this.yqwcsj = yqwcsj;
        this.fzdwmc = fzdwmc;
        this.rwfzrname = rwfzrname;
        this.cbbz = cbbz;
        this.wfzbz = wfzbz;
        this.yjbz = yjbz;
        this.cqbz = cqbz;
        this.wcbz = wcbz;
    }

    /**
     * Reads the sixteen strings in the exact order writeToParcel writes them: the twelve
     * constructor fields first, then rwfzr, rwcjrname, rwcjr and fzdwbh. Reordering either side
     * shifts values into the wrong fields.
     */
    protected DepTaskAbs(Parcel in) {
        rwbh = in.readString();
        rwbt = in.readString();
        rwnr = in.readString();
        rwjd = in.readString();
        yqwcsj = in.readString();
        fzdwmc = in.readString();
        rwfzrname = in.readString();
        cbbz = in.readString();
        wfzbz = in.readString();
        yjbz = in.readString();
        cqbz = in.readString();
        wcbz = in.readString();
        rwfzr = in.readString();
        rwcjrname = in.readString();
        rwcjr = in.readString();
        fzdwbh = in.readString();
    }

    public String getTaskId() {
        return rwbh;
    }

    public String getTitle() {
        return rwbt;
    }

    public String getContent() {
        return rwnr;
    }

    /**
     * Integer.valueOf parses rwjd and the result is unboxed. For example, "45" gives 45, while
     * null or "45.5" throws and the catch returns 0.
     */
    public int getProgress() {
        try {
            return Integer.valueOf(rwjd);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getRespPersonId() {
        return rwfzr;
    }

    public String getDeadline() {
        return yqwcsj;
    }

    public String getRespDep() {
        return fzdwmc;
    }

    public String getRespPerson() {
        return rwfzrname;
    }

    // 是否催办任务
    public boolean hasUrgeFlag() {
        return "1".equals(cbbz);
    }

    // 是否我负责的任务
    public boolean hasMyChargeFlag() {
        return "1".equals(wfzbz);
    }

    // 是否预警任务
    public boolean hasWarningFlag() {
        return "1".equals(yjbz);
    }

    // 是否超期任务
    public boolean hasOverDueFlag() {
        return "1".equals(cqbz);
    }

    // 是否完成任务
    public boolean hasFinishFlag() {
        return "1".equals(wcbz);
    }

    public String getCreator() {
        return rwcjrname;
    }

    /**
     * The field order here must match the Parcel constructor, with the four fields that the long
     * constructor leaves out written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rwbh);
        dest.writeString(rwbt);
        dest.writeString(rwnr);
        dest.writeString(rwjd);
        dest.writeString(yqwcsj);
        dest.writeString(fzdwmc);
        dest.writeString(rwfzrname);
        dest.writeString(cbbz);
        dest.writeString(wfzbz);
        dest.writeString(yjbz);
        dest.writeString(cqbz);
        dest.writeString(wcbz);
        dest.writeString(rwfzr);
        dest.writeString(rwcjrname);
        dest.writeString(rwcjr);
        dest.writeString(fzdwbh);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
