/*
 * Callbacks through which NoticeData hands loaded notices or an error text to the notice module.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import cn.com.solvovex.moac.base.viewmodule.IModuleView;
import cn.com.solvovex.moac.data.db.model.Notice;

import java.util.List;

public interface INoticeView extends IModuleView {

    void loadNoticeDone(List<Notice> noticeList);

    void onLoadFail(String errText);
}
