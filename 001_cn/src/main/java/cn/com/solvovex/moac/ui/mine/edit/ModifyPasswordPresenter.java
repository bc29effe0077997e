/*
 * Hashes the new password with Md5Utils, wraps it in a request with the other fields and sends it
 * through the DataManager. Both operations run the call on the io scheduler and deliver the
 * StringResponse on the Android main thread. Each subscription is kept in the composite
 * disposable. An error code of "0" means success and triggers modifyPasswordSuccess. Any other
 * code shows the server's error text, and a thrown error shows its localized message.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ModifyInfoRequest;
import cn.com.solvovex.moac.data.network.model.ModifyPasswordRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ModifyPasswordPresenter<V extends ModifyPasswordMvpView>
        extends BasePresenter<V>
        implements ModifyPasswordMvpPresenter<V> {


    @Inject
    public ModifyPasswordPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void modifySomeInfo(String password, String empno, String gender, String officeLocation, String officeRoom) {
        //加密密码
        String secret = Md5Utils.getMd5(empno + Md5Utils.getMd5(Md5Utils.getMd5(password)));
        // The constructor order is secret, location, gender, empno, room, which differs from this
        // method's parameter order.
        ModifyInfoRequest request = new ModifyInfoRequest(secret, officeLocation, gender, empno, officeRoom);
        getCompositeDisposable().add(getDataManager().modifySomeInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        // The view may have been detached while the request ran; this guard,
                        // repeated in each callback, keeps the callback from reaching a missing
                        // view.
                        if (!isViewAttached()) {
                            return;
                        }

                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().modifyPasswordSuccess();
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void modifyPassword(String password, String passwordInput, String empno) {
        // Unlike modifySomeInfo, the new password is hashed twice with no employee number mixed
        // in.
        String newPassword = Md5Utils.getMd5(Md5Utils.getMd5(password));
        // passwordInput is sent without hashing; the activity passes the password already stored
        // on its User.
        ModifyPasswordRequest request = new ModifyPasswordRequest(newPassword, passwordInput,empno);
        getCompositeDisposable().add(getDataManager().modifyPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().modifyPasswordSuccess();
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }
}
