package cn.com.solvovex.moac.ui.message.msgactivity;

import cn.com.solvovex.moac.im.ui.activity.IMMvpPresenter;

public interface ChatMvpPresenter<V extends ChatMvpView> extends IMMvpPresenter<V> {
}
