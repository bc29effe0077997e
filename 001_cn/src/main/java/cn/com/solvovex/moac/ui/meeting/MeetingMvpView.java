package cn.com.solvovex.moac.ui.meeting;

import cn.com.solvovex.moac.data.network.model.MeetingResponse;
import cn.com.solvovex.moac.data.network.model.TabResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface MeetingMvpView extends MvpView {

    void onGetTabs(List<TabResponse.TabData> tabs);

    /**
     * Gets one page of the meetings of the tab whose cxfw is given.
     */
    void onGetMeetings(String cxfw, List<MeetingResponse.MeetingData> list);
}
