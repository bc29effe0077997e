/*
 * Sends a POST through the Rx-based networking library. build() asks ApiHelper for a builder using
 * url(), param() and header(). post() subscribes on the io scheduler, observes on the main thread
 * and routes each reply to onSuccess or onFail by its error code. The subscription is kept so that
 * cancel() can stop it.
 */
package cn.com.solvovex.moac.data.network.api.base;

import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.utils.LogUtils;

import com.androidnetworking.error.ANError;
import com.rx2androidnetworking.Rx2ANRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class RxJavaApi<K, V extends BaseResponse> extends BaseApi<K, V> {

    private static final String TAG = RxJavaApi.class.getSimpleName();

    protected ApiHelper helper;
    protected Rx2ANRequest.PostRequestBuilder builder;
    protected io.reactivex.disposables.Disposable disposable;

    public RxJavaApi(ApiHelper helper) {
        this.helper = helper;
    }

    public RxJavaApi build() {
        // Must come before post() and addHeaders(), which both use the builder this call stores.
        builder = helper.build(url(), param(), header());
        return this;
    }

    @Override
    protected void addHeaders(@NonNull Object headers) {
        builder.addHeaders(headers);
    }


    @Override
    public Disposable post() {
        // Each post() replaces the stored subscription, so cancel() reaches only the latest one.
        disposable = builder.build()
                .getObjectObservable(responseClass())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<V>() {
                    @Override
                    public void accept(@NonNull V response) throws Exception {

                        // Same rule as the callback pipeline: only a code equal to "0" counts as
                        // success.
                        if (ERROR_CODE.equals(response.getErrorCode())) {
                            onSuccess(response);
                        } else {
                            onFail(response.getErrorCode(), response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            LogUtils.E(TAG, "NetWork Error,Error Code " + anError.getErrorCode() + "Error Detail "
                                    + anError.getErrorDetail() + "Error Body " + anError.getErrorBody());
                        } else {
                            LogUtils.E(TAG, "NetWork Error", new Exception(throwable));
                        }
                        // Every transport failure reaches onFail as code "404" with a fixed
                        // message; the real code and body appear only in the log.
                        onFail("404", "网络错误！");
                    }
                });
        return disposable;
    }




    public void cancel()
    {
        // Does nothing before post() or once the subscription is already disposed.
        if(disposable!=null&&!disposable.isDisposed())
            disposable.dispose();
    }

}
