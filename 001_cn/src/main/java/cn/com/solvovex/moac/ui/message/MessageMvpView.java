/*
 * Callback through which the message tab receives its loaded conversation list from the presenter.
 */
package cn.com.solvovex.moac.ui.message;

import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

/**
 * 切记，需要添加继承关系
 */

public interface MessageMvpView extends MvpView {

    void loadMessageDone(List<MessageInfo> messageInfoList);
}
