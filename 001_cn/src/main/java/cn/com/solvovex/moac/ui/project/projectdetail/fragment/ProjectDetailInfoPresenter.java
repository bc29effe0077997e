/*
 * Loads a project's detail through DataManager and reports the outcome to the attached view. The
 * request runs on an I/O thread, and the result is handled on the Android main thread.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailInfoResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProjectDetailInfoPresenter<V extends ProjectDetailInfoMvpView> extends BasePresenter<V>
    implements ProjectDetailInfoMvpPresenter<V> {

  @Inject public ProjectDetailInfoPresenter(DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  @Override public void getProjectDetaillInfo(String xmbh, String nodeid) {
    // The loading indicator is shown before subscribing. Both the success and the failure
    // consumers hide it again.
    getMvpView().showLoading();
    // The subscription is kept in the CompositeDisposable passed to the constructor, alongside the
    // presenter's other subscriptions.
    getCompositeDisposable().add(getDataManager()
        .getProjectDetailInfo(new ProjectDetailRequest(xmbh, nodeid))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ProjectDetailInfoResponse>() {
          @Override
          public void accept(@NonNull ProjectDetailInfoResponse response) throws Exception {
            // Results that arrive after onDetach are dropped, so a destroyed fragment's views are
            // never touched.
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();

            // handle the response
            if (!"0".equals(response.getErrorCode())) {
              getMvpView().onError(response.getErrorText());
              return;
            }

            getMvpView().onGetProjectDetailInfo(response.getData());
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(@NonNull Throwable throwable) throws Exception {
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            // Network or parsing failures reach the view as the throwable's message.
            getMvpView().onError(throwable.getMessage());
          }
        }));
  }
}
