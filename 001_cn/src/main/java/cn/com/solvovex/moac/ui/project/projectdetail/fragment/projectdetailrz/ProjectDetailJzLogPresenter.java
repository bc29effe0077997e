/*
 * Sends a project log entry as a multipart upload. The text fields come from
 * AddProjectDetailJzLogRequest.toMap(), and each attachment becomes a file keyed by the MD5 of its
 * path. Large images are first replaced by a thumbnail file. The request runs on the io scheduler
 * and its result is delivered on the main thread: an error code of "0" means success, and anything
 * else goes to onError. The subscription is added to the presenter's CompositeDisposable.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import android.content.Context;
import android.graphics.Bitmap;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.model.AddProjectDetailJzLogRequest;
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProjectDetailJzLogPresenter<V extends ProjectDetailJzLogMvpView> extends BasePresenter<V> implements ProjectDetailJzLogMvpPresenter<V> {


    @Inject
    public ProjectDetailJzLogPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void uploadTaskLog(Context context, String projectNo, String log, String date, List<String> imageList) {
        // Loading is shown before any file work and is hidden again in the result callbacks.
        getMvpView().showLoading();
        Map<String, String> params = new HashMap<>();
        AddProjectDetailJzLogRequest addProjectDetailJzLogRequest=new AddProjectDetailJzLogRequest(projectNo,log,date);
        params.putAll(addProjectDetailJzLogRequest.toMap());

        Map<String, File> fileMap = new HashMap<>();
        if (imageList != null) {
            for (String path : imageList) {
                File file = new File(path);
                // images larger than 512 KB are uploaded as a thumbnail
                if((path.endsWith(".jpg")||path.endsWith("png"))&&file.length()>512*1024){
                    Bitmap bitmap= PhotoUtil.getBitmapThumb(path);
                    file=PhotoUtil.bitmapToFile(context,bitmap,file.getName());
                }
                // Files that could not be made or do not exist are skipped without notice. The key
                // is the MD5 of the original path, so a thumbnail still maps to the path it came
                // from.
                if (file != null && file.exists()) {
                    fileMap.put(Md5Utils.getMd5(path), file);
                }
            }
        }
        getCompositeDisposable().add(getDataManager()
                .uploadMultiFile(ApiEndPoint.BASE_URL + "/moas/secure/aProjectProgress", params,fileMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        // Once the activity has detached, a success response is dropped without
                        // touching the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // The error code is compared as text, and "0" is the only success value.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().onUploadComplete();
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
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
