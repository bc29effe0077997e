package cn.com.solvovex.moac.ui.mine.normalleave;

import cn.com.solvovex.moac.data.network.model.NormalLeaveResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface NormalLeaveMvpView extends MvpView {

    /**
     * Gets one loaded page of 请假记录; null when the server sent none.
     */
    void onDataGet(List<NormalLeaveResponse.NormalLeaveData> list);
}
