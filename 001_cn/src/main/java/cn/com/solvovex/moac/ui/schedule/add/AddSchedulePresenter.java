/*
 * Presenter for adding a schedule: it sends the schedule form plus attachments to the server and
 * loads two code dictionaries for the form's pickers. Each operation calls showLoading on the
 * view, runs its request on the io scheduler and delivers the result on the main thread. A reply
 * counts as success only when its error code is "0", and each subscription is added to the shared
 * composite disposable. Results that arrive after the view has detached are dropped.
 */
package cn.com.solvovex.moac.ui.schedule.add;

import android.graphics.Bitmap;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.model.AddScheduleRequest;
import cn.com.solvovex.moac.data.network.model.CodeResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.Md5Utils;
import cn.com.solvovex.moac.utils.PhotoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AddSchedulePresenter<V extends AddScheduleMvpView>
        extends BasePresenter<V>
        implements AddScheduleMvpPresenter<V> {
    /**
     * Used only by the response log in qScheduleType.
     */
    private String TAG = "AddSchedulePresenter";

    @Inject
    public AddSchedulePresenter(DataManager dataManager
            , CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Calls getMvpView() straight away, so a view must be attached. The request must be non-null
     * because toMap() is called on it. A null fileMap just uploads no files.
     */
    @Override
    public void onSubmitScheduleClick(AddScheduleRequest request, Map<String, File> fileMap) {
        getMvpView().showLoading();
        /** 处理文件，对文件进行压缩处理 */
        Map<String, File> map = new HashMap<>(); // 待发送的文件map
        if (fileMap != null) {
            for (File file : fileMap.values()) {
                // Only names ending in lower-case .jpg, .jpeg or .png and larger than 512 * 1024 =
                // 524,288 bytes are re-encoded. For example, a 600 KB "photo.JPG" is sent
                // unchanged because endsWith is case-sensitive.
                if ((file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg")
                        || file.getName().endsWith(".png")) && file.length() > 512 * 1024) {
                    Bitmap bmp = PhotoUtil.getBitmapThumb(file.getPath());
                    // The replacement keeps the original file name. If it comes back null or
                    // missing, the check below skips it instead of failing the upload.
                    file = PhotoUtil.bitmapToFile(MvpApp.instance, bmp, file.getName());
                }
                if (file != null && file.exists()) {
                    // The caller's map keys are discarded and each file is keyed by the MD5 of its
                    // absolute path, so two entries with the same path collapse into one.
                    map.put(Md5Utils.getMd5(file.getAbsolutePath()), file);
                }
            }
        }

        // Compression above runs on the calling thread; only the multipart upload itself moves to
        // the io scheduler.
        getCompositeDisposable()
                .add(getDataManager()
                        .uploadMultiFile(ApiEndPoint.BASE_URL + "/moas/secure/addSchedule", request.toMap(), map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull StringResponse stringResponse) throws Exception {
                                // A reply that arrives after detach is ignored without touching
                                // the view.
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                String errorCode = stringResponse.getErrorCode();
                                // Any code other than "0" shows the server's own error text
                                // instead of completing the submit.
                                if (!"0".equals(errorCode)) {
                                    getMvpView().onError(stringResponse.getErrorText());
                                    return;
                                }
                                getMvpView().submitSchedule();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                // Every transport or parsing failure shows the same generic
                                // network-error text; the Throwable is not passed on.
                                getMvpView().onError("网络异常");
                            }
                        }));
    }

    /**
     * Loads the urgency-degree options by passing that dictionary's key to qCode, using the same
     * loading, attach-check and "0"-success flow as the submit.
     */
    @Override
    public void qUrgencyDegree() {
        getMvpView().showLoading();
        getCompositeDisposable()
                .add(getDataManager().qCode("GA_RWJJCD")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CodeResponse>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull CodeResponse response) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                if ("0".equals(response.getErrorCode())) {
                                    getMvpView().getUrgencyDegreeDone(response.getCodeList());
                                } else {
                                    getMvpView().onError(response.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                getMvpView().onError("网络异常");
                            }
                        }));
    }

    /**
     * Same flow as qUrgencyDegree with a different dictionary key; the list goes to
     * getScheduleTypeDone.
     */
    @Override
    public void qScheduleType() {
        getMvpView().showLoading();
        getCompositeDisposable()
                .add(getDataManager().qCode("RCFL")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CodeResponse>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull CodeResponse response) throws Exception {
                                // Logged before the attach check, so responses are logged even
                                // when the view has gone.
                                Log.e(TAG, "accept: ->" + response.toString());
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                if ("0".equals(response.getErrorCode())) {
                                    getMvpView().getScheduleTypeDone(response.getCodeList());
                                } else {
                                    getMvpView().onError(response.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                getMvpView().onError("网络异常");
                            }
                        }));
    }
}
