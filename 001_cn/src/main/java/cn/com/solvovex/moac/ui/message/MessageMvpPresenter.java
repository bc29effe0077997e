/*
 * Presenter operations for the message tab: loading all chat conversations and deleting one
 * conversation by user and talker.
 */
package cn.com.solvovex.moac.ui.message;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * 切记，需要添加继承关系
 */

public interface MessageMvpPresenter<V extends MessageMvpView> extends MvpPresenter<V> {

    void getAllChatMessage();

    void deleteItem(String user, String talker);

}
