/*
 * Callbacks the notice presenter uses to hand back HTML content or a downloaded file.
 */
package cn.com.solvovex.moac.ui.notice.noticecontent;

import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;

public interface NoticeContentMvpView extends MvpView {
    void loadNoticeContentDone(String htmlContent);

    void openFile(File file);
}
