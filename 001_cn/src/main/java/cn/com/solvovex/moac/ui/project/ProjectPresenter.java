package cn.com.solvovex.moac.ui.project;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryProjectTabsApi;
import cn.com.solvovex.moac.data.network.model.BaseRequest;
import cn.com.solvovex.moac.data.network.model.DataPageRequest;
import cn.com.solvovex.moac.data.network.model.ProjectResponse;
import cn.com.solvovex.moac.data.network.model.ProjectTab;
import cn.com.solvovex.moac.data.network.model.ProjectTabsResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the project tabs and the projects of one tab a page at a time.
 */
public class ProjectPresenter<V extends ProjectMvpView> extends BasePresenter<V> implements ProjectMvpPresenter<V> {

    @Inject
    public ProjectPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getProjectTabs() {
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryProjectTabsApi() {
            @Override
            protected BaseRequest param() {
                return new BaseRequest();
            }

            @Override
            protected void onSuccess(ProjectTabsResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                List<ProjectTab> tabs = response.getTabs();
                if (tabs != null) Collections.sort(tabs);
                getMvpView().onGetTabs(tabs);
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorMsg);
            }
        }.build().post());
    }

    @Override
    public void getProductData(final String cxfw, int page, int num) {
        getCompositeDisposable().add(getDataManager().getProductData(new DataPageRequest(cxfw, page, num))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectResponse>() {
                    @Override
                    public void accept(@NonNull ProjectResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().onGetProjects(cxfw, response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
