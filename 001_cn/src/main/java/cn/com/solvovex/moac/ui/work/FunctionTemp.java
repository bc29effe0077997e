package cn.com.solvovex.moac.ui.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.di.FunAble;

/**
 * 一个功能入口：注册时给出名称、功能id、图标和点击动作（见 FunctionRegister），服务器下发的
 * 功能（Function）再补上名称、顺序、应用id和流程id。
 */
public abstract class FunctionTemp implements FunAble {

    private String funName;
    private String funId;
    @DrawableRes
    private int icon;
    private int order;
    private String appid;
    private String pdid;

    public FunctionTemp(String funName, String funId, @DrawableRes int icon) {
        this.funName = funName;
        this.funId = funId;
        this.icon = icon;
    }

    /**
     * 读入服务器下发的名称、顺序、应用id和流程id
     */
    public FunctionTemp read(Function function) {
        this.funName = function.getFnname();
        this.order = function.getSxh() == null ? 0 : function.getSxh();
        this.appid = function.getAppid();
        this.pdid = function.getPdid();
        return this;
    }

    /**
     * 启动流程页面时随 Intent 传递的功能信息
     */
    public FunctionParcelable getParcelable() {
        return new FunctionParcelable(funId, funName, appid, pdid);
    }

    @NonNull
    @Override
    public String getId() {
        return funId;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @NonNull
    @Override
    public String getName() {
        return funName == null ? "" : funName;
    }

    public String getFunId() {
        return funId;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public int getOrder() {
        return order;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public static class FunctionParcelable implements Parcelable {
        private String funId;
        private String funName;
        private String appid;
        private String pdid;

        public FunctionParcelable(String funId, String funName, String appid, String pdid) {
            this.funId = funId;
            this.funName = funName;
            this.appid = appid;
            this.pdid = pdid;
        }

        protected FunctionParcelable(Parcel in) {
            funId = in.readString();
            funName = in.readString();
            appid = in.readString();
            pdid = in.readString();
        }

        public static final Creator<FunctionParcelable> CREATOR = new Creator<FunctionParcelable>() {
            @Override
            public FunctionParcelable createFromParcel(Parcel in) {
                return new FunctionParcelable(in);
            }

            @Override
            public FunctionParcelable[] newArray(int size) {
                return new FunctionParcelable[size];
            }
        };

        public String getAppid() {
            return appid;
        }

        public String getPdid() {
            return pdid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(funId);
            dest.writeString(funName);
            dest.writeString(appid);
            dest.writeString(pdid);
        }
    }
}
