package cn.com.solvovex.moac.im.ui.moment.sharemoment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.util.List;

/**
 * Posting a moment: its text and the pictures picked on the phone.
 */
public interface ShareMomentMvpPresenter<V extends ShareMomentMvpView> extends MvpPresenter<V> {

    void shareMoment(String content, List<String> imagePaths);
}
