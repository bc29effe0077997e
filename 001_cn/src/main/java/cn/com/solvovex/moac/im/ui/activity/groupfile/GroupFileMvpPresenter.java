/*
 * Lists the presenter calls the group file screen makes: load a group's files, delete one by its
 * number, and open or download one by its URL.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import android.content.Context;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface GroupFileMvpPresenter<V extends GroupFileMvpView> extends MvpPresenter<V> {
    void getGroupFile(String groupId,boolean showLoading);

    /**
     * The position is not used to find the file; it is only handed back through delFileFinish.
     */
    void delGroupFile(String wjbh,int position);

    void dowGroupFile(Context context,String url);
}
