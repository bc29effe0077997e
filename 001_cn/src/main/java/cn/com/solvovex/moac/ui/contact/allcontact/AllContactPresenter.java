/*
 * Loads contact lists for the contact screen and hands them to the attached view. Every public
 * method follows one path: it asks DataManager for an observable call, runs it on the io
 * scheduler, delivers the result on the Android main thread, and adds the subscription to the
 * CompositeDisposable that it reaches through BasePresenter. On delivery, each handler first
 * checks that a view is still attached. It then treats an error code of "0" as success and
 * anything else as a server error, which it shows through onError. The calls are independent of
 * each other, so several can be in flight at once, and their results arrive in whatever order the
 * server answers.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.AllContactRequest;
import cn.com.solvovex.moac.data.network.model.ContactResponse;
import cn.com.solvovex.moac.data.network.model.ContactTdwResponse;
import cn.com.solvovex.moac.data.network.model.ContactWdxsResponse;
import cn.com.solvovex.moac.data.network.model.SearchContactRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * V is bound to AllContactMvpView, so getMvpView() exposes the onError and show…List methods that
 * the handlers below call.
 */
public class AllContactPresenter<V extends AllContactMvpView> extends BasePresenter<V>
        implements AllContactMvpPresenter<V> {
    private static final String TAG = "AllContactPresenter";

    /**
     * Both injected dependencies go straight to BasePresenter; the methods below read them back
     * through getDataManager() and getCompositeDisposable().
     */
    @Inject
    public AllContactPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void searchContact(String name, int pageCount) {
        getCompositeDisposable().add(getDataManager().getSearchContactApiCall(new SearchContactRequest(name, pageCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactResponse>() {
                    @Override
                    public void accept(@NonNull ContactResponse response) throws Exception {
                        // The response can arrive after the screen has gone away. Returning here
                        // means the view is not called once it has detached.
                        if (!isViewAttached()) {
                            return;
                        }

                        // A null code or any code other than exactly "0" counts as a failure.
                        // "0".equals does not throw on null, so a missing code takes the onError
                        // branch with getErrorText().
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                        } else {
                            // Search results go to showSearchContactList, not to the
                            // showContactList that getContact uses.
                            getMvpView().showSearchContactList(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and parsing failures on a search are passed to the view as an error.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // getMessage() can be null for some throwables; it is passed to onError as
                        // it is.
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getContact(String dwdm, String emps, int pageCount) {
        getCompositeDisposable().add(getDataManager().getAllContactApiCall(new AllContactRequest(dwdm, emps, pageCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactResponse>() {
                    @Override
                    public void accept(@NonNull ContactResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                        } else {
                            getMvpView().showContactList(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The stack trace is printed before the attach check, so it is written
                        // even when no view is left to show the error.
                        throwable.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getContactWdsj(String emp_type) {
        getCompositeDisposable().add(getDataManager().getTdwContactApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactTdwResponse>() {
                    @Override
                    public void accept(@NonNull ContactTdwResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // Same success rule as the other calls: the list is shown only when the
                        // error code is exactly "0".
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                        } else {
                            getMvpView().showContactTdwList(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getContactWdxs(String emp_type) {
        getCompositeDisposable().add(getDataManager().getWdxsContactApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactWdxsResponse>() {
                    @Override
                    public void accept(@NonNull ContactWdxsResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A non-"0" code, null included, ends in onError, and the Wdxs list on
                        // screen is left as it was.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                        } else {
                            getMvpView().showContactWdxsList(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures here are passed to the view as an error.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getContactTdw(String emp_type) {
        getCompositeDisposable().add(getDataManager().getTdwContactApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactTdwResponse>() {
                    @Override
                    public void accept(@NonNull ContactTdwResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                        } else {
                            getMvpView().showContactTdwList(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Printed before the attach check, the same as in getContact.
                        throwable.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

}
