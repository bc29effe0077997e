package cn.com.solvovex.moac.ui.mine.baseinfo;

import cn.com.solvovex.moac.data.network.model.BaseInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface BaseInfoMvpView extends MvpView {

    void onBaseInfoGet(BaseInfoResponse.BaseInfo baseInfo);
}
