package cn.com.solvovex.moac.ui.mine.travels;

import cn.com.solvovex.moac.data.network.model.TravelsResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface TravelsMvpView extends MvpView {

    /**
     * Gets one loaded page of 出差记录; null when the server sent none.
     */
    void onDataGet(List<TravelsResponse.TravelsData> list);
}
