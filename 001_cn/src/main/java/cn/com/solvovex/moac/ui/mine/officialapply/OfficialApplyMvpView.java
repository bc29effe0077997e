package cn.com.solvovex.moac.ui.mine.officialapply;

import cn.com.solvovex.moac.data.network.model.OfficialApplyResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficialApplyMvpView extends MvpView {

    /**
     * Gets one loaded page of 办公用品领用记录; null when the server sent none.
     */
    void onDataGet(List<OfficialApplyResponse.OfficialApplyData> list);
}
