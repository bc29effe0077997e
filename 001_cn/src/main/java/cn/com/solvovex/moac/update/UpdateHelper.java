package cn.com.solvovex.moac.update;

import android.app.Activity;
import android.content.Context;

import cn.com.solvovex.moac.update.bean.UpdateInfo;
import cn.com.solvovex.moac.update.bean.type.RequestType;
import cn.com.solvovex.moac.update.bean.type.UpdateType;
import cn.com.solvovex.moac.utils.NetworkUtils;

/**
 * Settings of the update check (address, method, parser, how an update is handled, listeners)
 * and its start.
 */
public class UpdateHelper {

    private static UpdateHelper instance;

    private Context mContext;
    private RequestType requestMethod = RequestType.get;
    private String requestUrl;
    private String requestBody;
    private ParseData jsonParser;
    private UpdateType updateType = UpdateType.autoupdate;
    private UpdateListener updateListener;
    private ForceListener forceListener;

    public static void init(Context context) {
        getInstance().mContext = context.getApplicationContext();
    }

    public static synchronized UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public UpdateHelper setRequestMethod(RequestType requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestType getRequestMethod() {
        return requestMethod;
    }

    /**
     * @param url  address of the check
     * @param body "name:value" pairs separated by commas, sent as form fields
     */
    public UpdateHelper setRequestPostUrl(String url, String body) {
        this.requestUrl = url;
        this.requestBody = body;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public UpdateHelper setJsonParser(ParseData jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public ParseData getJsonParser() {
        return jsonParser;
    }

    public UpdateHelper setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
        return this;
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public UpdateHelper setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    public UpdateHelper setForceListener(ForceListener forceListener) {
        this.forceListener = forceListener;
        return this;
    }

    public ForceListener getForceListener() {
        return forceListener;
    }

    /**
     * Checks for an update when there is a network (wifi only for autowifidown).
     */
    public void check(Activity activity) {
        if (!NetworkUtils.isConnected()) {
            if (updateListener != null) {
                updateListener.onCheckError(-1, "network unavailable");
            }
            return;
        }
        if (updateType == UpdateType.autowifidown && !NetworkUtils.isConnectedByWifi()) {
            return;
        }
        UpdateAgent.getInstance().checkUpdate(activity);
    }

    /**
     * Turns the server's reply into the offered version, or null when none is offered.
     */
    public interface ParseData {
        UpdateInfo parse(String httpResponse);
    }

    /**
     * Told when the user leaves the update dialog; isForce is true when the update was forced.
     */
    public interface ForceListener {
        void onUserCancel(boolean isForce);
    }

    /**
     * Outcome of a check and of the user's choices; each step is optional.
     */
    public abstract static class UpdateListener {

        public void hasUpdate(UpdateInfo update) {
        }

        public void noUpdate() {
        }

        public void onCheckError(int code, String errorMsg) {
        }

        public void onUserCancelUpdate() {
        }

        public void onUserCancelDownload() {
        }

        public void onUserCancelInstall() {
        }
    }
}
