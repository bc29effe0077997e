/*
 * Fetches news pages for its view. getNewsList wraps the request in an anonymous QueryNewsApi,
 * posts it and keeps the returned Disposable in the shared CompositeDisposable, then routes
 * success or failure back to the view.
 */
package cn.com.solvovex.moac.ui.news;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryNewsApi;
import cn.com.solvovex.moac.data.network.model.NewsListResponse;
import cn.com.solvovex.moac.data.network.model.QueryNewsRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NewsPresenter<V extends NewsMvpView> extends BasePresenter<V> implements NewsMvpPresenter<V> {
    @Inject
    public NewsPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getNewsList(QueryNewsRequest request, boolean loadMore) {
        getCompositeDisposable().add(new QueryNewsApi() {
            @Override
            protected QueryNewsRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(NewsListResponse response) {
                // The view receives just the response's item list and decides whether to replace
                // or append it.
                getMvpView().onNewsGet(response.getList());
            }

            @Override
            protected void onFail(String errorCode, String errorMsg) {
                // On failure the view first shows the error message, then gets onNewsGetFail so it
                // can end its refresh state.
                getMvpView().onError(errorMsg);
                getMvpView().onNewsGetFail();
            }
        }.build().post());
    }

    @Override
    public void onDetach() {

    }
}
