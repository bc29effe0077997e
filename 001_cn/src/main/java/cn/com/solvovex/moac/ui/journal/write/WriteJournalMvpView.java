/*
 * View contract for that screen; the presenter delivers the loaded journal types through the one
 * method declared here.
 */
package cn.com.solvovex.moac.ui.journal.write;

import cn.com.solvovex.moac.data.network.model.GetJournalTypeResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface WriteJournalMvpView extends MvpView {
    void loadJournalTypeFinish(List<GetJournalTypeResponse.JournalType> journalTypeList);
}
