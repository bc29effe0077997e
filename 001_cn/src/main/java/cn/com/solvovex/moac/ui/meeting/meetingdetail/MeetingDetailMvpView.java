package cn.com.solvovex.moac.ui.meeting.meetingdetail;

import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRyResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailXxResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

/**
 * The view of the meeting detail screen; its info, file and person tabs each take the part they
 * show.
 */
public interface MeetingDetailMvpView extends MvpView {

    void onGetMeetingDetailInfo(MeetingDetailXxResponse.MeetingDetail data);

    void onGetMeetingDetailFile(List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> listData);

    void onGetMeetingDetailPerson(List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> listData);
}
