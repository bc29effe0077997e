/*
 * View contract for this screen: besides the base view calls, the presenter hands the loaded to-do
 * details back through the one method declared here.
 */
package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface SendMeJournalListMvpView extends MvpView {

    void loadSendMeJournalFinish(List<TodoListByPdidResponse.TodoDetail> todoDetailList);
}
