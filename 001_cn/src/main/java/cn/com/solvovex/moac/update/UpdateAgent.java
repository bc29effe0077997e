/*
 * Starts an update check and routes its outcome. UpdateAgent is a lazily created singleton holding
 * the update executor. checkUpdate builds an UpdateWorker from settings kept by the UpdateHelper
 * singleton and hands it to the executor. The worker's listener forwards each callback to the
 * listener configured in UpdateHelper, if there is one. When an update is available, it also
 * starts either a download service or a confirmation dialog activity.
 */
package cn.com.solvovex.moac.update;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.moac.update.bean.UpdateInfo;
import cn.com.solvovex.moac.update.bean.type.UpdateType;
import cn.com.solvovex.moac.update.down.IUpdateExecutor;
import cn.com.solvovex.moac.update.down.UpdateExecutor;
import cn.com.solvovex.moac.update.down.UpdateWorker;
import cn.com.solvovex.moac.update.service.DownloadingService;
import cn.com.solvovex.moac.update.view.UpdateAlertDialogActivity;

public class UpdateAgent {
    private static UpdateAgent updater;

    /**
     * The instance is created on the first call and the same one is returned afterwards. Because
     * the constructor is private, this is the only way to obtain one.
     */
    public static UpdateAgent getInstance() {
        if (updater == null) {
            updater = new UpdateAgent();
        }

        return updater;
    }

    private IUpdateExecutor executor;

    private UpdateAgent() {
        executor = UpdateExecutor.getInstance();
    }

    /**
     * 检查并更新
     *
     * @param activity
     */
    public void checkUpdate(final Activity activity) {
        // Each check gets a fresh worker that copies the request method, URL, body and JSON parser
        // from UpdateHelper as they stand at this moment.
        UpdateWorker worker = new UpdateWorker();
        worker.setRequestMethod(UpdateHelper.getInstance().getRequestMethod());
        worker.setUrl(UpdateHelper.getInstance().getRequestUrl());
        worker.setBody(UpdateHelper.getInstance().getRequestBody());
        worker.setParser(UpdateHelper.getInstance().getJsonParser());
        // The user listener is captured once here, so replacing it in UpdateHelper later does not
        // affect this check. A null listener just means the callbacks forward nothing.
        final UpdateHelper.UpdateListener updateListener = UpdateHelper.getInstance().getUpdateListener();
        worker.setUpdateListener(new UpdateHelper.UpdateListener() {
            @Override
            public void hasUpdate(UpdateInfo update) {
                if (updateListener != null) {
                    updateListener.hasUpdate(update);
                }
                // The update type is read when the result arrives, not when the check starts. With
                // autowifidown the update goes straight to DownloadingService with action 0, and
                // every other type opens the dialog activity.
                if (UpdateHelper.getInstance().getUpdateType() == UpdateType.autowifidown) {
                    Intent intent = new Intent(activity, DownloadingService.class);
                    intent.putExtra("action", 0);
                    intent.putExtra("update", update);
                    activity.startService(intent);
                } else {
                    // 通知用户更新
                    Intent intent = new Intent(activity, UpdateAlertDialogActivity.class);
                    intent.putExtra("update", update);
                    intent.putExtra("action", 0);
                    intent.putExtra("start_type", true);
                    activity.startActivity(intent);
                }

            }

            @Override
            public void noUpdate() {
                if (updateListener != null) {
                    updateListener.noUpdate();
                }
            }

            @Override
            public void onCheckError(int code, String errorMsg) {
                if (updateListener != null) {
                    updateListener.onCheckError(code, errorMsg);
                }
            }

            @Override
            public void onUserCancelUpdate() {
                if (updateListener != null) {
                    updateListener.onUserCancelUpdate();
                }
            }

            @Override
            public void onUserCancelDownload() {
                if (updateListener != null) {
                    updateListener.onUserCancelDownload();
                }
            }

            @Override
            public void onUserCancelInstall() {

                if (updateListener != null) {
                    updateListener.onUserCancelInstall();
                }
            }

        });
        // The check itself is delegated to the executor obtained in the private constructor.
        executor.check(worker);
    }

}
