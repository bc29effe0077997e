package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.TodoListByPdidApi;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidRequest;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SendMeJournalListPresenter<V extends SendMeJournalListMvpView> extends BasePresenter<V>
        implements SendMeJournalListMvpPresenter<V> {

    @Inject
    public SendMeJournalListPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadSendMeJournalList() {
        getMvpView().showLoading();
        // The request carries two fixed string values and is not built from any input to this
        // method.
        TodoListByPdidRequest request = new TodoListByPdidRequest("GaQjsq", "GAU");
        getCompositeDisposable().add(new TodoListByPdidApi(getDataManager()) {
            @Override
            protected Object param() {
                return request;
            }

            @Override
            protected void onSuccess(TodoListByPdidResponse response) {
                getMvpView().hideLoading();
                // response.getList() goes to the view as it is, with no filtering or empty-list
                // check here.
                getMvpView().loadSendMeJournalFinish(response.getList());
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                getMvpView().hideLoading();
                getMvpView().onError(msg);
            }
        }.build().post());
    }
}
