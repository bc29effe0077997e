/*
 * Callbacks the presenter uses to deliver a page of notes, report a deleted note's rjid, and end a
 * failed load-more.
 */
package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.db.model.NoteInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface NoteBookMvpView extends MvpView{
    void onNotesGet(List<NoteInfo> list);
    void onDeleteSuccess(String rjid);
    void onLoadMoreFail();
}
