package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Notice;

import java.util.List;

/**
 * One page of the notices of a column.
 */
public class GetNoticeListResponse extends BaseResponse {

    private List<Notice> noticeList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }
}
