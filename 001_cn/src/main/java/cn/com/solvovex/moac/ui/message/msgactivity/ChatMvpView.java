package cn.com.solvovex.moac.ui.message.msgactivity;

import cn.com.solvovex.moac.im.ui.activity.IMMvpView;

/**
 * The older chat screens, reported to by IMPresenter.
 */
public interface ChatMvpView extends IMMvpView {
}
