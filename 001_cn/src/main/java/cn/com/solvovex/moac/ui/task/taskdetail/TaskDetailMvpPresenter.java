/*
 * Presenter contract for task details: download a log attachment, load details by rwbh, and delete
 * a log by rzid and row position.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.content.Context;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface TaskDetailMvpPresenter<V extends TaskDetailMvpView> extends MvpPresenter<V> {

    void downTaskLogFile(Context context, String url, String fileName);

    void loadTaskDetail(String rwbh);

    void deleteLog(String rzid, int position);
}
