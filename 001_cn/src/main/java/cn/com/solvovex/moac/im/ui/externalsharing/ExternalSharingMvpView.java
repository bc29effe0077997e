/*
 * Callbacks through which the presenter reports finished uploads, URL conversion and loaded
 * members back to ExternalSharingActivity.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ExternalSharingMvpView extends MvpView {
    void loadMembersDone(List<Member> mMemberList);

    void uploadImageDone(String url);

    void uploadFileDone(String url);

    void onTransFinish(MessageInfo trans2UrlMsg);

}
