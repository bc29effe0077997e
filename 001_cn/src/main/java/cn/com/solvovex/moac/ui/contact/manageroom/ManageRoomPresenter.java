/*
 * Presenter for the manage-room screen, built from the DataManager and CompositeDisposable;
 * onAttach only defers to BasePresenter, so it adds no behaviour of its own.
 */
package cn.com.solvovex.moac.ui.contact.manageroom;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ManageRoomPresenter <V extends ManageRoomMvpView > extends BasePresenter<V> implements ManageRoomMvpPresenter<V>{

    @Inject
    public ManageRoomPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

  @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
