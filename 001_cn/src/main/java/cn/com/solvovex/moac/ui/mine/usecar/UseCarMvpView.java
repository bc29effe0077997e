package cn.com.solvovex.moac.ui.mine.usecar;

import cn.com.solvovex.moac.data.network.model.UseCarResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface UseCarMvpView extends MvpView {

    /**
     * Gets one loaded page of 用车记录; null when the server sent none.
     */
    void onDataGet(List<UseCarResponse.UseCarData> list);
}
