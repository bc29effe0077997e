/*
 * Shows one project's details for a node as ten text fields. onCreateView injects the presenter,
 * binds the views, attaches the presenter and runs setUp, which only reads nodeid from the
 * arguments. lazyLoad asks the presenter for data using the host activity's xmbh and that nodeid,
 * and the answer arrives in onGetProjectDetailXm. onDestroyView detaches the presenter before the
 * base class handles its own view teardown.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailXmResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailXmFragment extends BaseFragment implements ProjectDetailXmMvpView {
    @Inject
    ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView> mPresenter;

    @BindView(R.id.tv_xmmc)
    TextView tvXmmc;
    @BindView(R.id.tv_qsrqxysj)
    TextView tvQsrqxysj;
    @BindView(R.id.tv_ssyq)
    TextView tvSsyq;
    @BindView(R.id.tv_xmzt)
    TextView tvXmzt;
    @BindView(R.id.tv_xmjsdw)
    TextView tvXmjsdw;
    @BindView(R.id.tv_zrr)
    TextView tvZrr;
    @BindView(R.id.tv_zrdw)
    TextView tvZrdw;
    @BindView(R.id.tv_zrld)
    TextView tvZrld;
    @BindView(R.id.tv_fgld)
    TextView tvFgld;
    @BindView(R.id.tv_xmdz)
    TextView tvXmdz;

    private String nodeid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectdetail_xm, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        // Attaching comes after injection and binding, so mPresenter exists and the bound text
        // views are ready when results arrive.
        mPresenter.onAttach(this);
        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class runs its own view teardown.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            nodeid = bundle.getString("nodeid");
        }
    }

    @Override
    protected void lazyLoad() {
        // Without arguments or a non-empty nodeid, no request is made and a short toast is shown.
        // The cast requires the host to be a ProjectDetailActivity.
        if (getArguments() != null && !TextUtils.isEmpty(nodeid)) {
            mPresenter.getProjectDetaillXm(((ProjectDetailActivity) getActivity()).xmbh, nodeid);
        } else {
            Toast.makeText(getContext(), "数据不完成，无法完成", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetProjectDetailXm(List<ProjectDetailXmResponse.ProjectDetailXmData> data) {
        // Only the first element is shown and any further elements are ignored. A null or empty
        // list leaves the previous text in place.
        if (data != null && data.size() > 0) {
            ProjectDetailXmResponse.ProjectDetailXmData xm = data.get(0);
            tvXmmc.setText(xm.getXmmc());
            tvQsrqxysj.setText(xm.getQdrqStr());
            tvSsyq.setText(xm.getXmssyqmc());
            tvXmzt.setText(xm.getXmzt_content());
            tvXmjsdw.setText(xm.getXmjsdw());
            tvZrr.setText(xm.getZrrmc());
            tvZrdw.setText(xm.getZrdwmc());
            tvZrld.setText(xm.getZrldmc());
            tvFgld.setText(xm.getFgldmc());
            tvXmdz.setText(xm.getXmdz());
        }
    }
}
