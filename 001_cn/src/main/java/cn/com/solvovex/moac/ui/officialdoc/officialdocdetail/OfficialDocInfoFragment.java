/*
 * Shows the details of one document, identified by the gwid argument, and lets the user preview or
 * collect its main file. onCreate reads gwid, and onCreateView injects the presenter, binds the
 * text views and attaches the presenter. lazyLoad asks the presenter for the document info, which
 * comes back through loadOfficialDocInfoDone to fill the fields. The presenter is detached in
 * onDestroy.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class OfficialDocInfoFragment
    extends BaseFragment
        implements OfficialDocInfoMvpView {

    private String gwid;//公文id

    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_jjcd)
    TextView tvJjcd;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_ngdw)
    TextView tvNgdw;
    @BindView(R.id.tv_ngr)
    TextView tvNgr;
    @BindView(R.id.tv_gwlx)
    TextView tvGwlx;
    @BindView(R.id.tv_zcsdw)
    TextView tvZcsdw;
    @BindView(R.id.tv_csdw)
    TextView tvCsdw;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @Inject
    OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView> mPresenter;

    public static OfficialDocInfoFragment newInstance() {
        OfficialDocInfoFragment fragment = new OfficialDocInfoFragment();
        // 附加数据
        Bundle bundle = new Bundle();
        // The Bundle is attached here so that getArguments in onCreate returns non-null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        gwid = arguments.getString("gwid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                      ViewGroup container,
                      Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_doc_info,
                container, false);

        // Injection comes before onAttach, since onAttach is called on the injected mPresenter.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        setUp(view);

        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    protected void setUp(View view) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mPresenter.qOfficialDocInfo(gwid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


    @Override
    public void loadOfficialDocInfoDone(OfficialDocInfoResponse.Data.Gwinfo gwinfo, final List<OfficialDocInfoResponse.Data.Zwfj> zwfj) {
        tvBt.setText(gwinfo.getBt());
        tvJjcd.setText(gwinfo.getJjcd_content());
        tvMj.setText(gwinfo.getMj_content());
        tvNgdw.setText(gwinfo.getNgdwmc());
        tvNgr.setText(gwinfo.getNgrxm());
        tvGwlx.setText(gwinfo.getGwlx_content());
        tvZcsdw.setText(gwinfo.getZsdwmc());
        tvCsdw.setText(gwinfo.getCsdwmc());
        // tvZw is not set from gwinfo; it takes the first zwfj file name below.
        tvBz.setText(gwinfo.getBz());

        // Only the first zwfj entry is used. With an empty list, the main-file text and both
        // action views keep their layout state and get no listeners.
        if(zwfj.size() > 0){
            tvZw.setText(zwfj.get(0).getWjmc());
            tvPreview.setVisibility(View.VISIBLE);
            tvCollect.setVisibility(View.VISIBLE);
            tvPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the captured list at click time, which is why zwfj is final. Preview
                    // and collect pass the same URL to different presenter calls.
                    mPresenter.openOnlineFile(zwfj.get(0).getUrl());
                }
            });
            tvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.storeOnlineFile(zwfj.get(0).getUrl());
                }
            });
        }

    }
}
