package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.db.model.NoteInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

/**
 * 日记详情页面的UI接口
 */
public interface NoteDetailMvpView extends MvpView {
    /**
     * 创建日记成功
     */
    void onCreateSuccess();

    /**
     * 修改日记成功
     */
    void onModifySuccess();

    /**
     * 日记详情获取成功
     */
    void onNoteDetailGet(NoteInfo info);
}
