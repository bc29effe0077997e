/*
 * Receives the presenter's results: the tab list, or one page of documents along with the tab id
 * and the begin value that requested it.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import cn.com.solvovex.moac.data.network.model.OfficialDocResponse;
import cn.com.solvovex.moac.data.network.model.TabResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficialDocMvpView extends MvpView {
    void onGetAllTabsDone(List<TabResponse.TabData> tabsData);

    void onGetTabDataDone(List<OfficialDocResponse.Gw> data, String tabId, int page);
}
