/*
 * Callbacks the presenter makes on the notice screen: the column tabs once they are loaded, then
 * each page of notices with the type it was requested with.
 */
package cn.com.solvovex.moac.ui.notice;

import cn.com.solvovex.moac.data.db.model.Notice;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface NoticeMvpView extends MvpView {

    void loadColumnDone(List<NoticeTab> list);

    void loadListDone(List<Notice> notices, int type);
}
