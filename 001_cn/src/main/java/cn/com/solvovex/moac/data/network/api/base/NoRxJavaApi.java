/*
 * Sends a form POST through the callback-based networking library and serves as its own
 * Disposable. build() fixes the request: a client with the token interceptor, the subclass's
 * header and body, and a tag from tag(). post() fires it and moves the results onto the main
 * thread, where the error code selects onSuccess or onFail. Cancelling works by tag, so cancel()
 * and dispose() stop every request that shares it.
 */
package cn.com.solvovex.moac.data.network.api.base;

import android.os.Handler;
import android.os.Looper;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.network.TokenInterceptor;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.prefs.AppPreferencesHelper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndParsedRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class NoRxJavaApi<K, V extends BaseResponse> extends BaseApi<K, V> implements Disposable {

    private static final String TAG = NoRxJavaApi.class.getSimpleName();

    /**
     * Main-looper handler, so the callbacks below always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ANRequest.PostRequestBuilder builder;
    /**
     * Volatile because it is read on the network callback thread and set by dispose() on the
     * caller's thread.
     */
    private volatile boolean isDisposed = false;

    /**
     * A null tag is ignored; otherwise every request with an equal tag is cancelled, even ones
     * started by other instances.
     */
    public static void cancel(final Object tag) {
        if (tag != null) {
            ANRequestQueue.getInstance().cancelRequestWithGivenTag(tag, true);
        }
    }

    public NoRxJavaApi build() {
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new TokenInterceptor(
                new AppPreferencesHelper(MvpApp.instance, "moac_pref"))).build();
        // Must run before post() or addHeaders(), which both read this builder.
        builder = AndroidNetworking.post(url()).addHeaders(header()).addBodyParameter(param()).setOkHttpClient(client).setTag(tag());
        return this;
    }

    @Override
    protected void addHeaders(@NonNull Object headers) {
        builder.addHeaders(headers);
    }

    @Override
    public Disposable post() {
        builder.build().getAsOkHttpResponseAndObject(responseClass(), new OkHttpResponseAndParsedRequestListener<V>() {
            @Override
            public void onResponse(final Response okHttpResponse, final V response) {
                // A response that arrives after dispose() is dropped before it is handed to the
                // main thread.
                if (!isDisposed()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onOkHttpResponse(okHttpResponse, response);
                            // The hook runs first; then only a code equal to ERROR_CODE succeeds,
                            // and any other code, null included, goes to onFail.
                            if (ERROR_CODE.equals(response.getErrorCode())) {
                                onSuccess(response);
                            } else {
                                onFail(response.getErrorCode(), response.getErrorText());
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(final ANError anError) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked here: the cancel in dispose() may report before the flag is set.
                        if (!isDisposed()) {
                            // The numeric code is passed as text, so for example 500 arrives as
                            // "500".
                            onFail(String.valueOf(anError.getErrorCode()), anError.getErrorDetail());
                        }
                    }
                });
            }
        });
        return this;
    }

    /**
     * 每次收到响应后，在 onSuccess()/onFail() 之前于主线程调用
     *
     * @param okHttpResponse
     * @param response
     */
    protected void onOkHttpResponse(Response okHttpResponse, V response) {

    }

    public void cancel() {
        cancel(tag());
    }

    protected Object tag() {
        return url();
    }

    @Override
    public void dispose() {
        // Cancels only on the first call; later calls just keep the flag set.
        if (!isDisposed()) {
            cancel();
        }
        isDisposed = true;
    }

    @Override
    public boolean isDisposed() {
        return isDisposed;
    }
}
