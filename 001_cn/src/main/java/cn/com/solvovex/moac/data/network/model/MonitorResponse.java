package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.MonitorItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The monitor entries of the user (in data).
 */
public class MonitorResponse extends BaseResponse {

    @SerializedName("data")
    private List<MonitorItem> mMonitorItemList;

    public List<MonitorItem> getmMonitorItemList() {
        return mMonitorItemList;
    }
}
