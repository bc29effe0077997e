/*
 * Full view of one task: a DepTaskAbs summary, attachment JSON, and lists of members, watchers,
 * cooperating orgs, child tasks and several kinds of log. The list getters return the stored lists
 * unchanged. getTaskInfo and the latest-log helpers cover missing data with an empty summary or
 * null. The whole graph is Parcelable: each list is written as a typed list and read back through
 * its element type's CREATOR in the same sequence.
 */
package cn.com.solvovex.moac.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DepTaskDetail implements Parcelable {
    public static final Creator<DepTaskDetail> CREATOR = new Creator<DepTaskDetail>() {
        @Override
        public DepTaskDetail createFromParcel(Parcel in) {
            return new DepTaskDetail(in);
        }

        @Override
        public DepTaskDetail[] newArray(int size) {
            return new DepTaskDetail[size];
        }
    };
    //任务基本信息
    private DepTaskAbs rwinfor;
    //任务附件JSON
    private String fjds;
    //参与者ds
    private List<DepTaskMember> cyzvds;
    //关注者ds
    private List<DepTaskWatcher> gzzvds;
    //配合单位ds
    private List<DepTaskCopOrg> phdwds;
    //子任务ds
    private ArrayList<DepTaskAbs> zrwvds;
    //进展信息ds
    private List<ProgressLog> jzxxds;
    //催办信息ds
    private List<UrgeLog> cbxxds;
    //督办反馈信息ds
    private List<SuperviseLog> dbfkxxds;
    //评论信息ds
    private List<CommentLog> plxxds;
    //全部进展信息ds
    private List<AllLogItem> alljzxxds;

    /**
     * After fjds the order is zrwvds, alljzxxds, jzxxds, plxxds, cbxxds, dbfkxxds, cyzvds, gzzvds,
     * phdwds, which differs from the declaration order; writeToParcel must keep this exact
     * sequence. A list written as null comes back null from createTypedArrayList.
     */
    protected DepTaskDetail(Parcel in) {
        rwinfor = in.readParcelable(DepTaskAbs.class.getClassLoader());
        fjds = in.readString();
        zrwvds = in.createTypedArrayList(DepTaskAbs.CREATOR);
        alljzxxds = in.createTypedArrayList(AllLogItem.CREATOR);
        jzxxds = in.createTypedArrayList(ProgressLog.CREATOR);
        plxxds = in.createTypedArrayList(CommentLog.CREATOR);
        cbxxds = in.createTypedArrayList(UrgeLog.CREATOR);
        dbfkxxds = in.createTypedArrayList(SuperviseLog.CREATOR);
        cyzvds = in.createTypedArrayList(DepTaskMember.CREATOR);
        gzzvds = in.createTypedArrayList(DepTaskWatcher.CREATOR);
        phdwds = in.createTypedArrayList(DepTaskCopOrg.CREATOR);
    }

    /**
     * Never returns null. A missing rwinfor gives a fresh empty DepTaskAbs, whose text getters
     * return null and whose getProgress returns 0. That instance is not stored, so each call makes
     * a new one.
     */
    public DepTaskAbs getTaskInfo() {
        return rwinfor != null ? rwinfor : new DepTaskAbs();
    }

    /**
     * Parses fjds on every call into a new list. A null fjds makes Gson return null rather than an
     * empty list.
     */
    public ArrayList<Extra> getExtras() {
        TypeToken<ArrayList<Extra>> token = new TypeToken<ArrayList<Extra>>() {
        };
        return new Gson().fromJson(fjds, token.getType());
    }

    // 最新催办
    public UrgeLog getLatestUrge() {
        // Treats element 0 as the latest urge. A null or empty list yields null instead of
        // throwing.
        return getUrgeLogs() == null || getUrgeLogs().isEmpty() ? null : getUrgeLogs().get(0);
    }

    // 最新督办
    public SuperviseLog getLatestSupervise() {
        // Applies the same rule to supervise logs: the first element, or null.
        return getSuperviseLogs() == null || getSuperviseLogs().isEmpty() ? null : getSuperviseLogs().get(0);
    }

    public ArrayList<DepTaskAbs> getChildTasks() {
        return zrwvds;
    }

    public List<AllLogItem> getAllLogs() {
        return alljzxxds;
    }

    public List<ProgressLog> getProgressLogs() {
        return jzxxds;
    }

    public List<CommentLog> getCommentLogs() {
        return plxxds;
    }

    public List<UrgeLog> getUrgeLogs() {
        return cbxxds;
    }

    public List<SuperviseLog> getSuperviseLogs() {
        return dbfkxxds;
    }

    public List<DepTaskMember> getTaskMembers() {
        return cyzvds;
    }

    public List<DepTaskWatcher> getWatchers() {
        return gzzvds;
    }

    public List<DepTaskCopOrg> getPhdwds() {
        return phdwds;
    }

    /**
     * Must mirror the Parcel constructor's order. rwinfor is nested through writeParcelable, so
     * its own field order must stay intact too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rwinfor, flags);
        dest.writeString(fjds);
        dest.writeTypedList(zrwvds);
        dest.writeTypedList(alljzxxds);
        dest.writeTypedList(jzxxds);
        dest.writeTypedList(plxxds);
        dest.writeTypedList(cbxxds);
        dest.writeTypedList(dbfkxxds);
        dest.writeTypedList(cyzvds);
        dest.writeTypedList(gzzvds);
        dest.writeTypedList(phdwds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One attachment with a file name and URL, built by Gson from the fjds JSON or from a parcel.
     */
    public static class Extra implements Parcelable {
        public static final Creator<Extra> CREATOR = new Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel in) {
                return new Extra(in);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };
        private String wjmc;
        private String url;

        protected Extra(Parcel in) {
            wjmc = in.readString();
            url = in.readString();
        }

        public String getFileName() {
            return wjmc;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the text after the last dot. For example, "report.pdf" gives "pdf" and
         * "archive.tar.gz" gives "gz", while a null name, "README" or "notes." give an empty
         * string.
         */
        public String getExtension() {
            if (wjmc == null || wjmc.isEmpty())
                return "";
            int index = wjmc.lastIndexOf(".");
            if (index == -1 || index == wjmc.length() - 1)
                return "";
            return wjmc.substring(index + 1, wjmc.length());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(wjmc);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
