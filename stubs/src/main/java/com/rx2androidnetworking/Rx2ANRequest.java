// Stand-in for the Rx2 form of Fast Android Networking's request: the call runs when the Observable is
// subscribed and is cancelled when it is disposed.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;

public class Rx2ANRequest extends ANRequest {

    private Rx2ANRequest(ANRequest.PostRequestBuilder builder) {
        super(builder);
    }

    public Rx2ANRequest setUploadProgressListener(UploadProgressListener listener) {
        setUploadListener(listener);
        return this;
    }

    /**
     * Emits the response body parsed into the given class, or an {@link ANError}.
     */
    public <T> Observable<T> getObjectObservable(final Class<T> type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                Call call = start(emitter);
                try {
                    T result = parse(execute(call), type);
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (ANError e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Saves the response body to the download file and emits "success", or an {@link ANError}.
     */
    public Observable<String> getDownloadObservable() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                Call call = start(emitter);
                try {
                    save(execute(call));
                    emitter.onNext("success");
                    emitter.onComplete();
                } catch (ANError e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    private Call start(ObservableEmitter<?> emitter) {
        final Call call = newCall();
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                call.cancel();
            }
        });
        return call;
    }

    public static class PostRequestBuilder extends ANRequest.PostRequestBuilder<PostRequestBuilder> {

        public PostRequestBuilder(String url) {
            super(url);
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    /**
     * A multipart/form-data POST.
     */
    public static class MultiPartBuilder extends ANRequest.PostRequestBuilder<MultiPartBuilder> {

        public MultiPartBuilder(String url) {
            super(url);
            multipart(Collections.<String, String>emptyMap(), Collections.<String, File>emptyMap());
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            multipart(Collections.<String, String>emptyMap(), Collections.singletonMap(key, file));
            return this;
        }

        public MultiPartBuilder addMultipartFile(Map<String, File> files) {
            multipart(Collections.<String, String>emptyMap(), files);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(Map<String, String> parameters) {
            multipart(parameters, Collections.<String, File>emptyMap());
            return this;
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    /**
     * A GET whose body is saved to a file.
     */
    public static class DownloadBuilder extends ANRequest.PostRequestBuilder<DownloadBuilder> {

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super(url);
            downloadTo(new File(dirPath, fileName));
        }

        public DownloadBuilder doNotCacheResponse() {
            noCache();
            return this;
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
