package cn.com.solvovex.moac.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.solvovex.moac.service.model.TokenInvalidEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screens that need a logged-in user. From onCreate to onDestroy the screen is on the EventBus
 * (so the subscribers of subclasses get their events too, also while another screen is in front)
 * and reacts to the TokenInvalidEvent that TokenInterceptor posts when the token can't be renewed:
 * the screen in front sends the user back to the login page, which clears the others.
 */
public abstract class ValidateTokenActivity extends BaseActivity {

    private boolean mInFront;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mInFront = true;
    }

    @Override
    protected void onPause() {
        mInFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(TokenInvalidEvent event) {
        if (!mInFront) {
            return;
        }
        showToast("登录已失效，请重新登录");
        openActivityOnTokenExpire();
    }
}
