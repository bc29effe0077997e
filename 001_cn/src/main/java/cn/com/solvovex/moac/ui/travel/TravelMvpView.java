package cn.com.solvovex.moac.ui.travel;

import cn.com.solvovex.moac.data.network.model.TravelsResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface TravelMvpView extends MvpView {

    void onListGet(List<TravelsResponse.TravelsData> list);
}
