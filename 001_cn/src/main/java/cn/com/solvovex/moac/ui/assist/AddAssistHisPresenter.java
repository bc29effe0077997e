/*
 * Sends four text parameters and a set of image files in one multi-file upload, then reports the
 * result to the attached view. saveBfjl shows loading and builds a parameter map and a file map,
 * shrinking large images along the way. It then subscribes to DataManager.uploadMultiFile so the
 * work runs on the io scheduler and results come back on the main thread. The subscription is
 * added to the shared CompositeDisposable.
 */
package cn.com.solvovex.moac.ui.assist;

import android.content.Context;
import android.graphics.Bitmap;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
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

public class AddAssistHisPresenter<V extends AddAssistHisMvpView> extends BasePresenter<V>
    implements AddAssistHisMvpPresenter<V> {

  @Inject
  public AddAssistHisPresenter(DataManager dataManager,
                               CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  @Override
  public void saveBfjl(Context context,String bfms, String jtbh, String bfsj, String ryid, List<String> paths) {
    // Assumes a view is attached when this is called.
    getMvpView().showLoading();
    Map<String, String> params = new HashMap<>();
    params.put("bfms", bfms);
    params.put("jtbh", jtbh);
    params.put("bfsj", bfsj);
    params.put("ryid", ryid);
    // Keyed by the MD5 of each path, so a path listed twice ends up as a single entry.
    Map<String, File> files = new HashMap<>();
    if (paths != null) {
      for (String path : paths) {
        File file = new File(path);
        // The limit is 512 * 1024 = 524288 bytes. For example, a 600 KB .jpg is re-encoded through
        // a thumbnail bitmap, while a 400 KB one is sent unchanged.
        if ((path.endsWith(".jpg") || path.endsWith("png")) && file.length() > 512 * 1024) {
          // Shrink images larger than 512 KB before upload
          Bitmap bitmap = PhotoUtil.getBitmapThumb(path);
          file = PhotoUtil.bitmapToFile(context, bitmap, file.getName());
        }
        // A path is skipped when its file is missing or when the shrink step produced no file.
        if (file != null && file.exists()) {
          // The key comes from the original path even when file now points to the shrunk copy.
          files.put(Md5Utils.getMd5(path), file);
        }
      }
    }
    getCompositeDisposable().add(getDataManager().uploadMultiFile(ApiEndPoint.BASE_URL + "/moas/secure/saveBfjl",
        params, files)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<StringResponse>() {
          @Override
          public void accept(@NonNull StringResponse stringResponse) throws Exception {

            // The view may have detached while the upload was running; in that case the response
            // is ignored.
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            // An errorCode of "0" means success; any other code is passed to onUploadError along
            // with the server's error text.
            if ("0".equals(stringResponse.getErrorCode())) {
              getMvpView().onUploadComplete();
            } else {
              getMvpView().onUploadError(stringResponse.getErrorText());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@NonNull Throwable throwable) throws Exception {
            // Network failures arrive here, and the throwable's message is forwarded to the view.
            getMvpView().hideLoading();
            throwable.printStackTrace();
            getMvpView().onUploadError(throwable.getMessage());
          }
        }));
  }
}
