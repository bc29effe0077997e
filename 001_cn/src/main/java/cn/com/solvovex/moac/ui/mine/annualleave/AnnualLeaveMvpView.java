package cn.com.solvovex.moac.ui.mine.annualleave;

import cn.com.solvovex.moac.data.network.model.AnnualLeaveResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface AnnualLeaveMvpView extends MvpView {

    /**
     * Gets one loaded page of 年休假记录; null when the server sent none.
     */
    void onDataGet(List<AnnualLeaveResponse.AnnualLeaveData> list);
}
