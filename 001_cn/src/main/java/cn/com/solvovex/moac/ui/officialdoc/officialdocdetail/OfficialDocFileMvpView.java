/*
 * Declares the callback through which the presenter hands the merged attachment list to the view.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.network.model.GetOfficialDocFileResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficialDocFileMvpView
    extends  MvpView {
    void loadOfficialDocFileDone(List<GetOfficialDocFileResponse.Data.Fj> list);
}
