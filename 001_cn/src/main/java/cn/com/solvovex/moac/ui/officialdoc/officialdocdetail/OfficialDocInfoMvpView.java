/*
 * Declares the callback through which a presenter hands a loaded document's Gwinfo and its list of
 * Zwfj entries to the view.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficialDocInfoMvpView extends MvpView{

    void loadOfficialDocInfoDone(OfficialDocInfoResponse.Data.Gwinfo gwinfo, List<OfficialDocInfoResponse.Data.Zwfj> zwfjs);
}
