package cn.com.solvovex.moac.ui.message;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 会话列表：当前用户的全部会话和各自的未读数
 */
public class MessagePresenter<V extends MessageMvpView> extends BasePresenter<V> implements MessageMvpPresenter<V> {

    @Inject
    public MessagePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAllChatMessage() {
        String empno = MvpApp.instance.getCurrentUser().getEmpno();
        if (empno == null) {
            return;
        }
        getCompositeDisposable().add(getDataManager().loadAllMessageInfo(empno.toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageInfo>>() {
                    @Override
                    public void accept(List<MessageInfo> messageInfos) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().loadMessageDone(messageInfos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onError(throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void deleteItem(String user, String talker) {
        getDataManager().deleteHistoryMessage(user, talker);
        getAllChatMessage();
    }
}
