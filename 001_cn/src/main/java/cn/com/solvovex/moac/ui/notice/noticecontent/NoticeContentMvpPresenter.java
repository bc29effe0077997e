/*
 * Presenter contract for a notice's detail screen: fetching its content by id and type, and
 * downloading an attachment.
 */
package cn.com.solvovex.moac.ui.notice.noticecontent;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface NoticeContentMvpPresenter<V extends NoticeContentMvpView> extends MvpPresenter<V> {

    void loadNoticeContent(String noticeId, String noticeType);

    void downloadFile(String fileUrl, String savePath);
}
