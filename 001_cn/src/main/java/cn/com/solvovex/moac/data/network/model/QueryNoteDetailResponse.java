/*
 * Response wrapper whose data field holds one NoteInfo, returned unchanged by getData.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.NoteInfo;

public class QueryNoteDetailResponse extends BaseResponse {

    private NoteInfo data;

    public NoteInfo getData() {
        return data;
    }
}
