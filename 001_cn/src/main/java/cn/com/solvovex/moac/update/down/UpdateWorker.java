package cn.com.solvovex.moac.update.down;

import android.os.Handler;
import android.os.Looper;

import cn.com.solvovex.moac.BuildConfig;
import cn.com.solvovex.moac.update.UpdateHelper;
import cn.com.solvovex.moac.update.bean.UpdateInfo;
import cn.com.solvovex.moac.update.bean.UpdateSP;
import cn.com.solvovex.moac.update.bean.type.RequestType;
import cn.com.solvovex.moac.update.bean.type.UpdateType;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One update check: asks the server, parses the reply and reports on the main thread whether a
 * newer version than this build's is offered. The body holds "name:value" pairs separated by
 * commas, sent as form fields (post) or query parameters (get).
 */
public class UpdateWorker implements Runnable {

    private RequestType requestMethod;
    private String url;
    private String body;
    private UpdateHelper.ParseData parser;
    private UpdateHelper.UpdateListener updateListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public void setRequestMethod(RequestType requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setParser(UpdateHelper.ParseData parser) {
        this.parser = parser;
    }

    public void setUpdateListener(UpdateHelper.UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void run() {
        final UpdateInfo info;
        try {
            Response response = new OkHttpClient().newCall(request()).execute();
            if (!response.isSuccessful()) {
                response.close();
                error(response.code(), response.message());
                return;
            }
            info = parser.parse(response.body().string());
        } catch (Exception e) {
            error(-1, String.valueOf(e.getMessage()));
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || info.getVersionCode() <= BuildConfig.VERSION_CODE
                        || (UpdateHelper.getInstance().getUpdateType() == UpdateType.autoupdate && !info.isForce()
                        && String.valueOf(info.getVersionCode()).equals(UpdateSP.getIgnore()))) {
                    updateListener.noUpdate();
                } else {
                    UpdateSP.setForced(info.isForce());
                    updateListener.hasUpdate(info);
                }
            }
        });
    }

    private Request request() {
        if (requestMethod == RequestType.post) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] pair : pairs()) {
                form.add(pair[0], pair[1]);
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }
        HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
        for (String[] pair : pairs()) {
            query.addQueryParameter(pair[0], pair[1]);
        }
        return new Request.Builder().url(query.build()).build();
    }

    private java.util.List<String[]> pairs() {
        java.util.List<String[]> pairs = new java.util.ArrayList<>();
        if (body != null) {
            for (String item : body.split(",")) {
                int at = item.indexOf(':');
                if (at > 0) {
                    pairs.add(new String[]{item.substring(0, at).trim(), item.substring(at + 1).trim()});
                }
            }
        }
        return pairs;
    }

    private void error(final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateListener.onCheckError(code, message);
            }
        });
    }
}
