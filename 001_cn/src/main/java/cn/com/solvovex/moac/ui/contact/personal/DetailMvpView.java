package cn.com.solvovex.moac.ui.contact.personal;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface DetailMvpView extends MvpView {

    void loadContactDetail(Member member);

    /**
     * Called once the colleague is added to (stored true) or removed from the favourites.
     */
    void onContactStoreChanged(boolean stored);
}
