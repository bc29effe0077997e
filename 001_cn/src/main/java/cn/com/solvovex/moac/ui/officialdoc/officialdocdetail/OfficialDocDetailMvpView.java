/*
 * Receives the fetched document info and its zwfj list when the request succeeds. Loading and
 * errors go through MvpView's methods.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficialDocDetailMvpView extends MvpView {
    void loadOfficialDocInfoDone(OfficialDocInfoResponse.Data.Gwinfo gwinfo, List<OfficialDocInfoResponse.Data.Zwfj> zwfjList);
}
