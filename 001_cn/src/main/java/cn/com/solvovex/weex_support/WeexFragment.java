package cn.com.solvovex.weex_support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one Weex page, loaded from its bundle's url.
 */
public class WeexFragment extends Fragment implements IWXRenderListener {

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_OPTIONS = "options";

    private WXSDKInstance mInstance;
    private FrameLayout mContainer;

    public static WeexFragment newInstance(String url, String title, Bundle options) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putBundle(ARG_OPTIONS, options);
        WeexFragment fragment = new WeexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainer = new FrameLayout(inflater.getContext());
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments().getString(ARG_TITLE);
        if (title != null) {
            getActivity().setTitle(title);
        }
        Map<String, Object> options = new HashMap<>();
        Bundle extra = getArguments().getBundle(ARG_OPTIONS);
        if (extra != null) {
            for (String key : extra.keySet()) {
                options.put(key, extra.get(key));
            }
        }
        String url = getArguments().getString(ARG_URL);
        options.put("bundleUrl", url);
        mInstance = new WXSDKInstance(getActivity());
        mInstance.registerRenderListener(this);
        mInstance.renderByUrl(title, url, options, null);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        mContainer.removeAllViews();
        mContainer.addView(view);
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
    }
}
