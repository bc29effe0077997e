/*
 * Response whose data wraps a ds list of NoteInfo; getList unwraps it and never returns null.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.NoteInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryNoteListResponse extends BaseResponse {

    private NoteList data;

    /**
     * Returns a new empty list when data or its ds list is absent, so callers can iterate without
     * null checks.
     */
    public List<NoteInfo> getList() {
        if (data == null || data.getList() == null)
            return new ArrayList<>();
        return data.getList();
    }

    public static class NoteList {
        private List<NoteInfo> ds;

        private List<NoteInfo> getList() {
            return ds;
        }
    }

}
