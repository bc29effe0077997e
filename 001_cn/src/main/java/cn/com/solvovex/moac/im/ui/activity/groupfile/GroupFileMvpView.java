/*
 * Declares the callbacks the group file presenter uses to deliver the file list, a downloaded file
 * and a confirmed delete to the screen.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import cn.com.solvovex.moac.data.network.model.GroupFileResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;
import java.util.List;

public interface GroupFileMvpView extends MvpView {
    /**
     * Receives the list from the response, which may be null.
     */
    void getFileFinish(List<GroupFileResponse.GroupFileBean> data);

    void dowFileFinish(File file);

    /**
     * Receives the same position that was passed to delGroupFile.
     */
    void delFileFinish(int position);
}
