/*
 * View callback that receives one fetched page, along with the key and page requested.
 */
package cn.com.solvovex.moac.ui.mine.wfquery;

import cn.com.solvovex.moac.data.network.model.WFQueryResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface WFQueryMvpView extends MvpView {

    void onGetDataList(String cxlx, List<WFQueryResponse.WFQueryData> list, int page);
}
