package cn.com.solvovex.moac.ui.mine.stamp;

import cn.com.solvovex.moac.data.network.model.StampResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface StampMvpView extends MvpView {

    /**
     * Gets one loaded page of 用印记录; null when the server sent none.
     */
    void onDataGet(List<StampResponse.StampData> list);
}
