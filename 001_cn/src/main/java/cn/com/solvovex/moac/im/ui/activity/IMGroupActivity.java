package cn.com.solvovex.moac.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity;

/**
 * Group chat: the extra "id" is the group id, "name" the group name.
 */
public class IMGroupActivity extends IMBaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IMGroupActivity.class);
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }
}
