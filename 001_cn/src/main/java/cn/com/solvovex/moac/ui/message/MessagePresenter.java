package cn.com.solvovex.moac.ui.message;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads the conversation list stored on this device and deletes a conversation from it.
 */
public class MessagePresenter<V extends MessageMvpView> extends BasePresenter<V> implements MessageMvpPresenter<V> {

    @Inject
    public MessagePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAllChatMessage() {
        String user = MvpApp.instance.getUser_2().getEmpno().toLowerCase();
        getCompositeDisposable().add(getDataManager().loadAllMessageInfo(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageInfo>>() {
                    @Override
                    public void accept(@NonNull List<MessageInfo> list) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().loadMessageDone(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteItem(String user, String talker) {
        getDataManager().deleteHistoryMessage(user, talker);
        getAllChatMessage();
    }
}
