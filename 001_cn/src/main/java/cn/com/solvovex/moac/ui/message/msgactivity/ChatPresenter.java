package cn.com.solvovex.moac.ui.message.msgactivity;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.im.ui.activity.IMPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * IMPresenter under the name the older chat screens are injected with.
 */
public class ChatPresenter<V extends ChatMvpView> extends IMPresenter<V> implements ChatMvpPresenter<V> {

    @Inject
    public ChatPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
