// Stand-in for Fast Android Networking's request (not served): the builder's headers, form fields and parts go
// out through OkHttp and the answer is parsed with Gson.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndParsedRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.androidnetworking.internal.ANRequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Headers headers;
    private final Map<String, String> bodyParameters;
    private final Map<String, String> multipartParameters;
    private final Map<String, File> multipartFiles;
    private final boolean multipart;
    private final File downloadFile;
    private final boolean cache;
    private final OkHttpClient client;
    private final Object tag;
    private UploadProgressListener uploadProgressListener;
    private volatile Call call;
    private volatile boolean cancelled;

    protected ANRequest(PostRequestBuilder builder) {
        url = builder.url;
        headers = builder.headers.build();
        bodyParameters = builder.bodyParameters;
        multipartParameters = builder.multipartParameters;
        multipartFiles = builder.multipartFiles;
        multipart = builder.multipart;
        downloadFile = builder.downloadFile;
        cache = builder.cache;
        client = builder.okHttpClient != null ? builder.okHttpClient : AndroidNetworking.getClient();
        tag = builder.tag;
    }

    public Object getTag() {
        return tag;
    }

    protected void setUploadListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
    }

    public void cancel() {
        cancelled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public <T> ANResponse<T> executeForObject(Class<T> type) {
        Response response = null;
        try {
            response = execute();
            return new ANResponse<>(parse(response, type), null, response);
        } catch (ANError e) {
            return new ANResponse<>(null, e, response);
        }
    }

    public ANResponse<Response> executeForOkHttpResponse() {
        try {
            Response response = execute();
            return new ANResponse<>(response, null, response);
        } catch (ANError e) {
            return new ANResponse<>(null, e, null);
        }
    }

    /**
     * Sends the request in the background; the listener is called on OkHttp's thread.
     */
    public <T> void getAsOkHttpResponseAndObject(final Class<T> type,
                                                 final OkHttpResponseAndParsedRequestListener<T> listener) {
        final Call call = newCall();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                ANRequestQueue.getInstance().finish(ANRequest.this);
                listener.onError(error(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                ANRequestQueue.getInstance().finish(ANRequest.this);
                try {
                    listener.onResponse(response, parse(response, type));
                } catch (ANError e) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Makes the OkHttp call for this request and registers it as running.
     */
    protected Call newCall() {
        Request.Builder request = new Request.Builder().url(url).headers(headers);
        if (!cache) {
            request.cacheControl(new CacheControl.Builder().noStore().build());
        }
        if (downloadFile != null) {
            request.get();
        } else {
            request.post(body());
        }
        call = client.newCall(request.build());
        ANRequestQueue.getInstance().add(this);
        return call;
    }

    protected Response execute() throws ANError {
        return execute(newCall());
    }

    protected Response execute(Call call) throws ANError {
        try {
            return call.execute();
        } catch (IOException e) {
            throw error(e);
        } finally {
            ANRequestQueue.getInstance().finish(this);
        }
    }

    /**
     * Reads the body of a successful response into the given class; any other code is an error with the body.
     */
    protected <T> T parse(Response response, Class<T> type) throws ANError {
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody.string();
        } catch (IOException e) {
            throw error(e);
        }
        if (!response.isSuccessful()) {
            throw new ANError(response.code(), body);
        }
        try {
            return GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            throw new ANError(ANError.PARSE_ERROR, e);
        }
    }

    /**
     * Writes the body of a successful response to the download file.
     */
    protected void save(Response response) throws ANError {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                throw new ANError(response.code(), body.string());
            }
            downloadFile.getParentFile().mkdirs();
            BufferedSink sink = Okio.buffer(Okio.sink(downloadFile));
            try {
                sink.writeAll(body.source());
            } finally {
                sink.close();
            }
        } catch (IOException e) {
            throw error(e);
        }
    }

    private ANError error(IOException e) {
        return new ANError(cancelled ? ANError.REQUEST_CANCELLED_ERROR : ANError.CONNECTION_ERROR, e);
    }

    private RequestBody body() {
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : multipartParameters.entrySet()) {
                parts.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : multipartFiles.entrySet()) {
                File file = e.getValue();
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                parts.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
            }
            body = parts.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return uploadProgressListener != null ? new ProgressBody(body, uploadProgressListener) : body;
    }

    /**
     * The fields of an object as strings, under their JSON names.
     */
    static Map<String, String> fields(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        if (object == null) {
            return map;
        }
        JsonElement tree = GSON.toJsonTree(object);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (!value.isJsonNull()) {
                    map.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return map;
    }

    /**
     * Counts the bytes written and reports them on the main thread.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long done = written;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(done, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /**
     * Collects what a request sends. The upload and download builders of the Rx form build on it.
     */
    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final String url;
        final Headers.Builder headers = new Headers.Builder();
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        final Map<String, String> multipartParameters = new LinkedHashMap<>();
        final Map<String, File> multipartFiles = new LinkedHashMap<>();
        boolean multipart;
        File downloadFile;
        boolean cache = true;
        OkHttpClient okHttpClient;
        Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public T addHeaders(String key, String value) {
            headers.add(key, value);
            return self();
        }

        public T addHeaders(Object object) {
            for (Map.Entry<String, String> e : fields(object).entrySet()) {
                headers.add(e.getKey(), e.getValue());
            }
            return self();
        }

        public T addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return self();
        }

        public T addBodyParameter(Object object) {
            bodyParameters.putAll(fields(object));
            return self();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return self();
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }

        protected void multipart(Map<String, String> parameters, Map<String, File> files) {
            multipart = true;
            multipartParameters.putAll(parameters);
            multipartFiles.putAll(files);
        }

        protected void downloadTo(File file) {
            downloadFile = file;
        }

        protected void noCache() {
            cache = false;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
