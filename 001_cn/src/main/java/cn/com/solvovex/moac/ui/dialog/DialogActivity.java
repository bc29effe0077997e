/*
 * Asks its presenter whether a fixed external app is installed, then either launches that app with
 * account data or closes after an install prompt or an error. Each view callback the presenter can
 * send ends in finish(). Back presses and outside touches are ignored, so the activity closes only
 * through those callbacks.
 */
package cn.com.solvovex.moac.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.IPCUtil;

import javax.inject.Inject;

public class DialogActivity extends BaseActivity implements DialogMvpView {

    private static final String TAG = "DialogActivity";

    @Inject
    DialogMvpPresenter<DialogMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Injection must come before onAttach, because mPresenter stays null until inject runs.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // Outside touches are disabled here, and the back key is swallowed below, so the user
        // cannot dismiss the screen before the presenter answers.
        setFinishOnTouchOutside(false);
        mPresenter.checkYuxinInstall(this);
    }

    @Override
    public void installYuxinApkFinish() {
        finish();
    }

    @Override
    public void openYuxinActivity(String data) {
        // Opens the external app's splash activity in the fixed package and passes it the account
        // data string from the presenter.
        IPCUtil.openActivity(this,"com.renvora.shichangjianguan_new",
                "com.renvora.jngs.activity.splashactivity",data);
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onError(String errorMesg) {
        super.onError(errorMesg);
        finish();
    }

    @Override
    public void showToast(String message) {
        // Finishing here means the presenter's install prompt toast also closes the activity.
        super.showToast(message);
        finish();
    }

    /**
     * Uses a plain intent; this activity reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }
}
