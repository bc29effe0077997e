/*
 * Fetches all employees and departments through a request API object and reports the result to the
 * attached chooser view. The request is posted immediately, and the returned disposable joins the
 * presenter's composite so that it is released with the presenter.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.GetAllEmpsAndDepartsListApi;
import cn.com.solvovex.moac.data.network.model.GetAllEmpsAndDepartsListRequest;
import cn.com.solvovex.moac.data.network.model.GetAllEmpsAndDepartsResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChoosePeoplePresenter<V extends ChoosePeopleMvpView>
        extends BasePresenter<V> implements ChoosePeopleMvpPresenter<V> {
    @Inject
    public ChoosePeoplePresenter(DataManager dataManager,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAllPeople(final GetAllEmpsAndDepartsListRequest request) {
        // add accepts a Disposable, so post returns the handle for this request. Unlike the task
        // presenter, nothing is cleared first.
        getCompositeDisposable().add(new GetAllEmpsAndDepartsListApi() {
            @Override
            protected GetAllEmpsAndDepartsListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetAllEmpsAndDepartsResponse content) {
                // The view receives the response's sorted department list, not the raw one.
                getMvpView().onPeopleGetSuccess(content.getSortedList());
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                // The error message is shown first, and then the view is told the load failed.
                getMvpView().onError(msg);
                getMvpView().onPeopleGetFail();
            }
        }.build().post());
    }
}
