package cn.com.solvovex.moac.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.BuildConfig;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * 关于：应用名称和版本
 */
public class AboutFragment extends BaseFragment implements AboutMvpView {

    @Inject
    AboutMvpPresenter<AboutMvpView> mPresenter;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        tvVersion.setText(getString(R.string.label_version, BuildConfig.VERSION_NAME));
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
