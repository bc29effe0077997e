/*
 * Runs the network work for the schedule-editing screen on RxJava and reports back through
 * ModifyScheduleMvpView. Each public method first shows the loading indicator; network calls
 * subscribe on the io scheduler, observe on the main thread and are added to the shared
 * CompositeDisposable so they are disposed with the presenter. Responses with errorCode "0" go to
 * the matching view callback, other codes pass the server's error text to onError. Most callbacks
 * return early when the view has detached.
 */
package cn.com.solvovex.moac.ui.schedule.modify;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.GetScheduleResponse;
import cn.com.solvovex.moac.data.network.model.CodeResponse;
import cn.com.solvovex.moac.data.network.model.ModifyScheduleRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.Md5Utils;
import cn.com.solvovex.moac.utils.PhotoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ModifySchedulePresenter<V extends ModifyScheduleMvpView> extends BasePresenter<V> implements ModifyScheduleMvpPresenter<V> {
    /**
     * Used only by the log line in qScheduleType.
     */
    public String TAG = "ModifySchedulePresenter";

    @Inject
    public ModifySchedulePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadScheduleDetail(String rcbh) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().loadScheduleDetail(rcbh).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetScheduleResponse>() {
                    @Override
                    public void accept(@NonNull GetScheduleResponse getScheduleResponse) throws Exception {
                        // The response can arrive after the screen has detached, so the view is
                        // only touched while attached.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // "0" is the success code; putting the literal first also makes a null
                        // errorCode count as failure rather than throwing.
                        if ("0".equals(getScheduleResponse.getErrorCode())) {
                            getMvpView().loadDone(getScheduleResponse.getSchedule(), getScheduleResponse.getFjds());
                        } else {
                            getMvpView().onError(getScheduleResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError("网络异常");
                    }
                }));
    }

    @Override
    public void qUrgencyDegree() {
        getMvpView().showLoading();
        // The category key passed to qCode is the only thing, besides the receiving view callback
        // and a log line, that differs between this method and qScheduleType.
        getCompositeDisposable().add(getDataManager().qCode("GA_RWJJCD").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CodeResponse>() {
                    @Override
                    public void accept(@NonNull CodeResponse codeResponse) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if ("0".equals(codeResponse.getErrorCode())) {
                            getMvpView().getUrgencyDegreeDone(codeResponse.getCodeList());
                        } else {
                            getMvpView().onError(codeResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError("网络异常");
                    }
                }));
    }


    @Override
    public void qScheduleType() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().qCode("RCFL").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CodeResponse>() {
                    @Override
                    public void accept(@NonNull CodeResponse codeResponse) throws Exception {
                        Log.e(TAG, "accept: ->" + codeResponse.toString());
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if ("0".equals(codeResponse.getErrorCode())) {
                            getMvpView().getScheduleTypeDone(codeResponse.getCodeList());
                        } else {
                            getMvpView().onError(codeResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError("网络异常");
                    }
                }));
    }


    @Override
    public void openOnlineExtraFile(final String url, final String fileName) {
        getMvpView().showLoading();

        Uri uri = Uri.parse(url);
        List<String> pathSegment = uri.getPathSegments();
        StringBuilder sb = new StringBuilder(uri.getHost());
        if (pathSegment != null) {
            for (String s : pathSegment) {
                sb.append(File.separator).append(s);
            }
        }

        final String dirPath = FileUtils.getDownloadFileDir(MvpApp.getContext()) + sb.toString();
        final File baseDir = new File(String.valueOf(FileUtils.getDownloadFileDir(MvpApp.getContext())));
        final File dirFile = new File(dirPath);
        final File file = new File(dirPath + File.separator + fileName);
        // A path segment or fileName containing .. could resolve outside the download directory,
        // so both the folder and the file are checked after canonicalisation, and the request ends
        // with an error if either escapes.
        if (!isInsideDir(baseDir, dirFile) || !isInsideDir(baseDir, file)) {
            getMvpView().hideLoading();
            getMvpView().onError("文件路径无效");
            return;
        }
        // mkdirs creates the whole chain, since the host folder and every segment folder may be
        // new.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // Any file already at the path is treated as a finished earlier download and opened
        // without contacting the server.
        if (file.exists()) {
            getMvpView().hideLoading();
            FileUtils.openFile(MvpApp.getContext(), file);
        } else {
            getCompositeDisposable().add(getDataManager().downloadFile(url, dirPath, fileName).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();

                    // Rebuilt from dirPath and fileName; the emitted string s is not used.
                    File file = new File(dirPath + "/" + fileName);
                    FileUtils.openFile(MvpApp.getContext(), file);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    getMvpView().hideLoading();
                    getMvpView().onError(throwable.getMessage());
                }
            }));
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the prefix
     * test. The appended separator makes it match whole folder names: with base /d/dl, /d/dl2/x
     * would pass a bare prefix check but fails against /d/dl/. The base itself is rejected too,
     * since /d/dl does not start with /d/dl/. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onModifyScheduleClick(final ModifyScheduleRequest request, Map<String, File> fileMap) {
        getMvpView().showLoading();

        // A new map is built from the values only, so the caller's keys are discarded; each kept
        // file is keyed by Md5Utils.getMd5 of its absolute path, so two entries with the same path
        // collapse into one.
        Map<String, File> files = new HashMap<>();
        if (fileMap != null) {
            for (File f : fileMap.values()) {
                // Only lowercase .jpg, .jpeg and .png names are considered; such an image over 500
                // * 1024 = 512000 bytes is replaced by a file written from its thumbnail under the
                // same name, while smaller images and other files go up unchanged.
                if (f.getName().endsWith(".jpg") || f.getName().endsWith(".jpeg") || f.getName().endsWith(".png")) {
                    if (f.length() > 500 * 1024) {
                        Bitmap bitmap = PhotoUtil.getBitmapThumb(f.getPath());
                        f = PhotoUtil.bitmapToFile(MvpApp.instance, bitmap, f.getName());   //生成新文件
                    }
                }
                // Leaves out a null result from the conversion or a file that no longer exists
                // instead of failing the whole upload.
                if (f != null && f.exists()) {
                    files.put(Md5Utils.getMd5(f.getAbsolutePath()), f);
                }
            }
        }
        // request.toMap() supplies the text fields sent alongside the files.
        getCompositeDisposable().add(getDataManager().uploadMultiFile(ApiEndPoint.BASE_URL + "/moas/secure/updateSchedule", request.toMap(),
                files).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse stringResponse) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        if ("0".equals(stringResponse.getErrorCode())) {
                            getMvpView().modifySchedule();
                        } else {
                            getMvpView().onError(stringResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError("网络异常");
                    }
                }));
    }
}
