/*
 * One log entry as ChatLikeAdapter reads it. The adapter greys the name when getPersonId is null
 * and parses getProgress as a fraction.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import cn.com.solvovex.moac.data.network.model.DepTaskDetail;

import java.util.List;

public interface IChatLike {
    String getMessage();
    String getDate();
    String getPerson();
    String getPersonId();
    String getProgress();
    List<DepTaskDetail.Extra> getExtras();
}
