/*
 * Runs the server calls for the create-room screen through the DataManager on an IO thread and
 * reports back on the main thread. checkRoomName shows loading, and an error code of "0" lets the
 * view continue via checkRoomNameDone. addMeToRoom sends the current user's name and empno with
 * the room name and calls addSuccess on "0". Other codes show the server's error text, and thrown
 * errors show a fixed message. Subscriptions go into the CompositeDisposable held by
 * BasePresenter.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.AddMeToRoomRequest;
import cn.com.solvovex.moac.data.network.model.AddMeToRoomResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CreateRoomPresenter<V extends CreateRoomMvpView> extends BasePresenter<V> implements
    CreateRoomMvpPresenter<V> {

  private static final String TAG = "CreateRoomPresenter";


  @Inject
  public CreateRoomPresenter(DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    super( dataManager, compositeDisposable);
  }


  @Override
  public void checkRoomName(String name) {
    getMvpView().showLoading();
    getCompositeDisposable().add(
        getDataManager().checkGroupName(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<StringResponse>() {
                  @Override
                  public void accept(@NonNull StringResponse response) throws Exception {
                    // The response can arrive after the view has detached; returning early avoids
                    // calling a view that is gone.
                    if (!isViewAttached()) {
                      return;
                    }
                    getMvpView().hideLoading();

                    // Only the exact string "0" counts as success, so a null error code takes the
                    // error branch.
                    if ("0".equals(response.getErrorCode())) {
                      getMvpView().checkRoomNameDone();
                    }
                    else {
                      getMvpView().onError(response.getErrorText());
                    }
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(@NonNull Throwable throwable) throws Exception {
                    if (!isViewAttached()) {
                      return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().onError("建群失败，请重试");
                  }
                }
            )
    );
  }

  @Override
  public void createRoom(String name) {

  }

  @Override
  public void addMeToRoom(String roomName) {
    // Both values come from the app-wide current user, so this call expects a logged-in user.
    String nickName = MvpApp.instance.getCurrentUser().getUserName();
    String jid = MvpApp.instance.getCurrentUser().getEmpno();

    getCompositeDisposable().add(
        getDataManager().addMeToRoom(
          new AddMeToRoomRequest(nickName, jid, roomName)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<AddMeToRoomResponse>() {
                  @Override
                  public void accept(@NonNull AddMeToRoomResponse response)
                      throws Exception {
                    if ("0".equals(response.getErrorCode())) {
                      getMvpView().addSuccess();
                    }
                    else {
                      getMvpView().onError(response.getErrorText());
                    }
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(@NonNull Throwable throwable) throws Exception {
                    // Errors are printed and, while the view is attached, shown to the user.
                    throwable.printStackTrace();
                    if (!isViewAttached()) {
                      return;
                    }
                    getMvpView().onError("建群失败，请重试");
                  }
                }
            )
    );
  }
}
