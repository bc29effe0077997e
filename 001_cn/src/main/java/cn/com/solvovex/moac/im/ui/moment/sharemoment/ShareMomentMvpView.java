package cn.com.solvovex.moac.im.ui.moment.sharemoment;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ShareMomentMvpView extends MvpView {

    /**
     * The moment was posted.
     */
    void shareMomentDone();
}
