/*
 * View contract for the journal list: the presenter hands the loaded entries to loadJournalFinish.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import cn.com.solvovex.moac.data.network.model.GetJournalListResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface MyJournalListMvpView extends MvpView {

    void loadJournalFinish(List<GetJournalListResponse.Journal> journalList);
}
