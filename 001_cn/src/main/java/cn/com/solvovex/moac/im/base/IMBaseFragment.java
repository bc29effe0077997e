/*
 * Base fragment that keeps its host as a BaseActivity and gives subclasses a short toast and the
 * host's dependency component; both helpers read mActivity, which is null until onAttach runs.
 */
package cn.com.solvovex.moac.im.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.solvovex.moac.di.component.ActivityComponent;
import cn.com.solvovex.moac.ui.base.BaseActivity;

public class IMBaseFragment extends Fragment {
    public BaseActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Fragment's default returns null, so this fragment adds no view unless a subclass
        // overrides this method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity, so only such
        // activities may host this fragment.
        mActivity=(BaseActivity)context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void toastShow(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public ActivityComponent getActivityComponent() {
        return mActivity.getActivityComponent();
    }
}
