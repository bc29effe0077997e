/*
 * Shows the app-update prompt and decides between installing an already downloaded APK and
 * starting DownloadingService to fetch it. initData and onClick both check DownloadManager's
 * record for the update URL against the file at mPath, and the result is kept in finshDown, which
 * later steers the OK and cancel buttons. For a forced update the dialog stays open and swaps to a
 * progress panel fed by local broadcasts; otherwise it closes once the download starts. onCreate
 * must run initView before initData, because initData writes to the buttons and the content text.
 */
package cn.com.solvovex.moac.update.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.update.UpdateHelper;
import cn.com.solvovex.moac.update.bean.UpdateInfo;
import cn.com.solvovex.moac.update.bean.UpdateSP;
import cn.com.solvovex.moac.update.service.DownloadingService;
import cn.com.solvovex.moac.utils.FileUtils;

import com.dou361.download.DownloadManager;
import com.dou361.download.DownloadModel;

import java.io.File;

public class UpdateAlertDialogActivity extends Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "UpdateAlertDialogActivi";
    private LinearLayout update_info;
    private LinearLayout update_progress;
    private Button update_id_ok;
    private Button update_id_cancel;
    private ProgressBar update_pgBar;
    private TextView update_tvPg;
    private TextView update_content;
    private Context mContext;
    private UpdateInfo mUpdateInfo;
    private int mAction;
    private String mPath;
    @LayoutRes
    private int layoutId;
    private boolean finshDown;
    private boolean isActivityEnter;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A positive layout id stored in UpdateSP replaces the dialog layout; zero or a negative
        // value falls back to R.layout.update_dialog.
        layoutId = UpdateSP.getDialogAlertLayout();
        layoutId = layoutId > 0 ? layoutId : R.layout.update_dialog;
        setContentView(layoutId);
        mContext = this;
        // The view fields are looked up here; initData then sets button visibility and text on
        // them, so swapping these two calls would dereference null fields.
        initView();
        initData(getIntent());
        initStatus();
    }

    private void initStatus() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep the default bar colour
        // and only the window flags change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * 功能描述：初始化视图
     */
    private void initView() {
        update_info = (LinearLayout) findViewById(R.id.update_info);
        update_progress = (LinearLayout) findViewById(R.id.upadte_progress);
        update_id_ok = (Button) findViewById(R.id.update_id_ok);
        update_id_cancel = (Button) findViewById(R.id.update_id_cancel);
        update_pgBar = (ProgressBar) findViewById(R.id.update_progress_bar);
        update_tvPg = (TextView) findViewById(R.id.update_progress_text);
        update_content = (TextView) findViewById(R.id.tv_update_content);
        // The dialog starts with the info panel showing and the progress panel hidden; passing
        // false does not register the receiver.
        transferView(false);
        update_id_ok.setOnClickListener(this);
        update_id_cancel.setOnClickListener(this);
    }

    /**
     * 功能描述：转化视图
     *
     * @param isShowPg 是否显示进度
     */
    private void transferView(boolean isShowPg) {
        if (!isShowPg) {
            if (update_progress != null)
                update_progress.setVisibility(View.GONE);
            if (update_info != null)
                update_info.setVisibility(View.VISIBLE);
        } else {
            if (update_info != null)
                update_info.setVisibility(View.GONE);
            if (update_progress != null)
                update_progress.setVisibility(View.VISIBLE);
            // The download receiver is registered only when the progress panel is shown, so
            // progress broadcasts sent before that are not seen.
            broadcast();
        }
    }

    /**
     * 功能描述：初始化数据
     *
     * @param intent 启动参数
     */
    private void initData(Intent intent) {
        // Missing extras fall back to action 0, a null save path and start_type false; a missing
        // "update" extra leaves mUpdateInfo null, which the next lines dereference.
        mUpdateInfo = (UpdateInfo) intent.getSerializableExtra("update");
        mAction = intent.getIntExtra("action", 0);
        mPath = intent.getStringExtra("save_path");
        isActivityEnter = intent.getBooleanExtra("start_type", false);
        // The default path is the download directory plus the text after the URL's last slash,
        // e.g. ".../pkg/app.apk" gives "<downPath>/app.apk"; a URL without a slash keeps the whole
        // string, since lastIndexOf returns -1.
        if (TextUtils.isEmpty(mPath)) {
            String downUrl = mUpdateInfo.getUpdateUrl();
            mPath = DownloadManager.getInstance(mContext).getDownPath() + File.separator + downUrl.substring(downUrl.lastIndexOf("/") + 1, downUrl.length());
        }
        // Action 0 checks the stored download record; any other action value is taken to mean the
        // APK is already complete.
        if (mAction == 0) {
            DownloadModel model = DownloadManager.getInstance(mContext).getDownloadByUrl(mUpdateInfo.getUpdateUrl());
            if (model != null) {
                // 下载状态 3 表示已完成
                finshDown = model.getDOWNLOAD_STATE() == 3;
                File file = new File(mPath);
                // A download counts as complete only if its state is 3 and the file exists, is
                // non-empty, and its byte length as a decimal string equals the stored total, e.g.
                // 5242880 bytes against "5242880"; anything else clears the records so the next
                // download starts afresh.
                if (finshDown && file.exists() && file.length() > 0 && (file.length() + "").equals(model.getDOWNLOAD_TOTALSIZE())) {
                    finshDown = true;
                } else {
                    finshDown = false;
                    // deleteAllDownload drops every download record held by the manager, not only
                    // the one for this URL.
                    DownloadManager.getInstance(mContext).deleteAllDownload();
                }
            } else {
                finshDown = false;
            }
        } else {
            finshDown = true;
        }
        // A forced update hides the cancel button, leaving OK or Back as the only ways out.
        if (mUpdateInfo.isForce()) {
            update_id_cancel.setVisibility(View.GONE);
        } else {
            update_id_cancel.setVisibility(View.VISIBLE);
        }
        if (finshDown) {
            // When opened from an in-app entry the user is offered "install now"; otherwise a
            // finished download is installed straight away and the dialog closes without waiting
            // for input.
            if (isActivityEnter) {
                update_id_ok.setText(R.string.update_installnow);
            } else {
                FileUtils.installApk(mContext, mPath, null);
                finish();
                if (UpdateHelper.getInstance().getForceListener() != null) {
                    UpdateHelper.getInstance().getForceListener().onUserCancel(UpdateSP.isForced());
                }
            }
        } else {
            update_id_ok.setText(R.string.update_updatenow);
        }
        // finish() does not stop this method, so the content text is still set after the
        // auto-install branch.
        update_content.setText(mUpdateInfo.getUpdateContent());
    }

    /**
     * 监听弹框事件
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_id_ok:// 立即升级
                // The record and file are checked again on click, because the file may have
                // changed or been removed since the dialog opened; a failed check falls through to
                // a new download.
                if (finshDown) {
                    DownloadModel model = DownloadManager.getInstance(mContext).getDownloadByUrl(mUpdateInfo.getUpdateUrl());
                    if (model != null) {
                        finshDown = model.getDOWNLOAD_STATE() == 3;
                        File file = new File(mPath);
                        if (finshDown && file.exists() && file.length() > 0 && (file.length() + "").equals(model.getDOWNLOAD_TOTALSIZE())) {
                            finshDown = true;
                        } else {
                            finshDown = false;
                            DownloadManager.getInstance(mContext).deleteAllDownload();
                        }
                    } else {
                        finshDown = false;
                    }
                    if (finshDown) {
                        FileUtils.installApk(mContext, mPath, null);
                        finish();
                        if (UpdateHelper.getInstance().getForceListener() != null) {
                            UpdateHelper.getInstance().getForceListener().onUserCancel(UpdateSP.isForced());
                        }
                    } else {
                        downloadApp();
                    }
                } else {
                    downloadApp();
                }
                break;
            // Cancel notifies the force listener, then tells the update listener whether a
            // download or an install was declined, based on the current finshDown.
            case R.id.update_id_cancel:// 取消更新
                if (UpdateHelper.getInstance().getForceListener() != null) {
                    UpdateHelper.getInstance().getForceListener().onUserCancel(UpdateSP.isForced());
                }
                if (UpdateHelper.getInstance().getUpdateListener() != null) {
                    if (!finshDown) {
                        UpdateHelper.getInstance().getUpdateListener().onUserCancelDownload();
                    } else {
                        UpdateHelper.getInstance().getUpdateListener().onUserCancelInstall();
                    }
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 功能描述：下载app
     */
    private void downloadApp() {
        // The service is told action 0 and given the same UpdateInfo, so it downloads from the URL
        // that initData checked.
        Intent intent = new Intent(mContext, DownloadingService.class);
        intent.putExtra("action", 0);
        intent.putExtra("update", mUpdateInfo);
        startService(intent);
        // Forced updates keep the dialog open on the progress panel until updateProgress sees 100;
        // non-forced updates close at once and leave the download to the service.
        if (UpdateSP.isForced()) {  //如果是强制更新
            transferView(true);
        } else {    //非强制更新
            if (UpdateHelper.getInstance().getForceListener() != null) {
                UpdateHelper.getInstance().getForceListener().onUserCancel(UpdateSP.isForced());
            }
            finish();
        }
    }

    /**
     * 监听复选框事件
     *
     * @param buttonView 复选框
     * @param isChecked  是否选中
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box stores the current version code as ignored, e.g. 12 becomes "12";
        // unchecking stores an empty string.
        UpdateSP.setIgnore(isChecked ? "" + mUpdateInfo.getVersionCode() : "");
    }

    /**
     * 功能描述：注册广播
     */
    private void broadcast() {
        //1.实例化BroadcastReceiver子类 &  IntentFilter
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // This action string has to match the one the download sender broadcasts, and the "type"
        // extra carries the percentage as a long.
        intentFilter.addAction("com.dou361.updateInfo.downloadBroadcast");
        mBroadcastReceiver = new BroadcastReceiver() {
            //重写onReceive方法
            @Override
            public void onReceive(Context context, Intent intent) {
                long progress = intent.getLongExtra("type", 0L);
                updateProgress(progress);
            }
        };
        //3.注册广播接收器（动态注册，不能静态注册）
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * 功能描述：更新进度
     *
     * @param progress 下载进度
     */
    private void updateProgress(long progress) {
        if (update_tvPg != null) {
            // The value is shown as a percentage, e.g. 42 shows "42%" and sets the bar to 42; the
            // cast to int is fine for values within 0 to 100.
            update_tvPg.setText(progress + "%");
            update_pgBar.setProgress((int) progress);
        }
        // Reaching 100 or more closes the dialog, which ends the forced-update wait.
        if (progress >= 100) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here and clearing the field keeps the receiver from outliving the Activity
        // and prevents a second unregister.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 功能描述：监听返回键
     *
     * @param keyCode 按键码
     * @param event   按键事件
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only for forced updates, which close the dialog and notify the force
        // listener; for other updates the default handling runs and no listener is called.
        if (keyCode == KeyEvent.KEYCODE_BACK && UpdateSP.isForced()) {
            finish();
            if (UpdateHelper.getInstance().getForceListener() != null) {
                UpdateHelper.getInstance().getForceListener().onUserCancel(UpdateSP.isForced());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
