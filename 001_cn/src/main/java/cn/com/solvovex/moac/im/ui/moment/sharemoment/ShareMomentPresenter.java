package cn.com.solvovex.moac.im.ui.moment.sharemoment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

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

public class ShareMomentPresenter<V extends ShareMomentMvpView> extends BasePresenter<V> implements ShareMomentMvpPresenter<V> {

    @Inject
    public ShareMomentPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * The text goes as the field "nr" (the moment's text in qMoment), each picture as its own file
     * part, in one multipart request like the other posts with pictures.
     */
    @Override
    public void shareMoment(String content, List<String> imagePaths) {
        Map<String, String> params = new HashMap<>();
        params.put("nr", content);
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            files.put("file" + i, new File(imagePaths.get(i)));
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .uploadMultiFile(ApiEndPoint.BASE_URL + "/moas/secure/aMoment", params, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().shareMomentDone();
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
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
