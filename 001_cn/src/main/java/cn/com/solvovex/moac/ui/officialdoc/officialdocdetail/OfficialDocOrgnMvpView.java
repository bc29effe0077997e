/*
 * Declares the callback through which the presenter hands the loaded list of Swdw records to the
 * view.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.network.model.GetOfficialDocOrgnResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface OfficialDocOrgnMvpView extends MvpView{

    void loadOfficialDocOrgnDone(List<GetOfficialDocOrgnResponse.Swdw> swdws);
}
