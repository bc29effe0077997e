/*
 * Configures the shared UpdateHelper and starts update checks on it. init chooses a module value
 * from the build flavor and sets a POST request to the checkUpdate endpoint. It also installs a
 * parser that maps the server's JSON, through UpdateBean, into an UpdateInfo. autoUpdate and
 * manualUpdate each set an update type and listeners on the same singleton, then call check with
 * the given activity.
 */
package cn.com.solvovex.moac.service.updateapp;

import android.app.Activity;
import android.content.Context;

import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.update.UpdateHelper;
import cn.com.solvovex.moac.update.bean.UpdateInfo;
import cn.com.solvovex.moac.update.bean.type.RequestType;
import cn.com.solvovex.moac.update.bean.type.UpdateType;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.ToastUtils;

import com.google.gson.Gson;

public class UpdateConfig {
    private static final String TAG = "";

    public static void init(final Context context) {
        // Only the dongyingOutSource flavor sends module:dongyingOutSourceApp; every other build
        // sends module:app.
        Flavor flavor = Flavor.dongyingOutSource;
        String module;
        if (!flavor.match()) {
            module = "module:app";
        } else {
            module = "module:dongyingOutSourceApp";
        }
        UpdateHelper.init(context);
        UpdateHelper.getInstance()
                .setRequestMethod(RequestType.post)
                .setRequestPostUrl(ApiEndPoint.BASE_URL + "/moas/common/checkUpdate", module)
                .setJsonParser(new UpdateHelper.ParseData() {
                    @Override
                    public UpdateInfo parse(String httpResponse) {
                        LogUtils.D("", "response=" + httpResponse);
                        UpdateBean updateBean = new Gson().fromJson(httpResponse, UpdateBean.class);
                        // An UpdateInfo comes back only when errorCode is exactly "0" and data is
                        // present. Any other code, a missing code or missing data returns null.
                        if (updateBean.getErrorCode() != null && updateBean.getErrorCode().equals("0")) {
                            UpdateBean.DataBean updateInfoResponse = updateBean.getData();
                            if (updateInfoResponse != null) {
                                UpdateInfo info = new UpdateInfo();
                                info.setUpdateUrl(updateInfoResponse.getAndroidUrl());
                                // The name and code both come from androidVersion. For example, 42
                                // gives versionCode 42 and versionName "42".
                                info.setVersionName(String.valueOf(updateInfoResponse.getAndroidVersion()));
                                info.setVersionCode(updateInfoResponse.getAndroidVersion());
                                info.setUpdateContent(updateInfoResponse.getAndroidDes());
                                // getForce throws NumberFormatException when the force field is
                                // absent or not a number.
                                info.setForce(updateInfoResponse.getForce());
                                return info;
                            }
                        }
                        return null;
                    }
                });
    }


    /**
     * 自动更新
     *
     * @param activity 上下文
     */
    public static void autoUpdate(final Activity activity) {
        // Clears any UpdateListener set by an earlier manualUpdate, so this check gives no
        // no-update, error or cancel callbacks.
        UpdateHelper.getInstance().setUpdateListener(null);
        UpdateHelper.getInstance().setUpdateType(UpdateType.autoupdate)
                .setForceListener(new UpdateHelper.ForceListener() {
                    @Override
                    public void onUserCancel(boolean isForce) {
                        if (isForce) {
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                })
                .check(activity);
    }

    /**
     * 手动更新
     *
     * @param activity 上下文
     * @param isAutoUpdate
     */
    public static void manualUpdate(final Activity activity, final boolean isAutoUpdate) {
        // Each toast shows only when isAutoUpdate is false and activity is non-null. Passing true
        // makes no-update, errors and cancels silent.
        UpdateHelper.getInstance().setUpdateType(UpdateType.checkupdate).setUpdateListener(new UpdateHelper.UpdateListener() {
            @Override
            public void noUpdate() {
                if (!isAutoUpdate && activity != null) {
                    ToastUtils.shortInfoToast(activity, "已经是最新版本了");
                }
            }

            @Override
            public void onCheckError(int code, String error) {
                // The error code and message are not shown; the user sees one fixed failure text.
                if (!isAutoUpdate && activity != null) {
                    ToastUtils.shortInfoToast(activity, "检测更新失败");
                }
            }

            @Override
            public void onUserCancelUpdate() {
                if (!isAutoUpdate && activity != null) {
                    ToastUtils.shortInfoToast(activity, "用户取消");
                }
            }
        }).check(activity);
    }

}
