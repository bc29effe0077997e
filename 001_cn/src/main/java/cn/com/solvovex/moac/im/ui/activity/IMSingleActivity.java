package cn.com.solvovex.moac.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;

/**
 * One-to-one chat: the extra "id" is the colleague's empno.
 */
public class IMSingleActivity extends IMBaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IMSingleActivity.class);
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }
}
