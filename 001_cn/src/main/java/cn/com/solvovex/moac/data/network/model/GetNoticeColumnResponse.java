package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.ui.notice.NoticeTab;

import java.util.List;

/**
 * The notice columns.
 */
public class GetNoticeColumnResponse extends BaseResponse {

    private List<NoticeTab> noticeTabList;

    public List<NoticeTab> getNoticeTabList() {
        return noticeTabList;
    }
}
