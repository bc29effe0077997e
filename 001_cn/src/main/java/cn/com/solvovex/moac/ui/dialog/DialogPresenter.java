/*
 * Checks whether the external app is present, then either prepares its installation or fetches a
 * third-party account from the data layer. Both paths do their work on the io scheduler and
 * deliver results on the main thread. Each subscription is added to the shared
 * CompositeDisposable. Results reach the view only while it is attached, and DialogActivity closes
 * on every callback it gets.
 */
package cn.com.solvovex.moac.ui.dialog;

import android.content.Context;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.IPCUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DialogPresenter<V extends DialogMvpView> extends BasePresenter<V> implements DialogMvpPresenter<V> {

    private final static String TAG = "DialogPresenter";

    @Inject
    public DialogPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void checkYuxinInstall(Context context) {
        // If the app is installed, query the account to hand to it; otherwise start the install
        // path.
        if (IPCUtil.isAppInstalled(context, "com.renvora.shichangjianguan_new")) {
            qYuxinAccount();
        } else {
            installYuxinApk(context);
        }
    }

    @Override
    public void installYuxinApk(final Context context) {
        getCompositeDisposable().add(Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // prepareInstall runs off the main thread. The emitted 1 only signals completion,
                // and its value is never read.
                IPCUtil.prepareInstall(context);
                emitter.onNext(1);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The view may have detached while the io work ran, so the result is
                        // dropped in that case.
                        if (!isViewAttached()) return;
                        getMvpView().showToast("请安装完成后重试");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed and, if a view is still attached, reported with the
                        // throwable's localized message.
                        throwable.printStackTrace();
                        if (!isViewAttached()) return;
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                })
        );
    }

    @Override
    public void qYuxinAccount() {
        // The account type key "yuxin" is passed unchanged to the data manager.
        getCompositeDisposable().add(getDataManager().qThirdAccount("yuxin")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(StringResponse response) throws Exception {
                        if (!isViewAttached()) return;
                        // Error code "0" counts as success, and its data string is forwarded to
                        // open the app. Any other code, including null, shows the response's error
                        // text instead.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().openYuxinActivity(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (!isViewAttached()) return;
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }
}
