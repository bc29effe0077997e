/*
 * Contract the notebook screen calls to load a page of notes for a date range and to delete a
 * note; results return through NoteBookMvpView.
 */
package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.network.model.DeleteNoteRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteListRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface NoteBookMvpPresenter<V extends NoteBookMvpView> extends MvpPresenter<V>{
    void loadNotesListByPage(QueryNoteListRequest request);
    void deleteNote(DeleteNoteRequest request);
}
