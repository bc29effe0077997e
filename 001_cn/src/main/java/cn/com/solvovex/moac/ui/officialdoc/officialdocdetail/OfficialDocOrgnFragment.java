/*
 * Shows, in a list that cannot be refreshed, the Swdw records the server returns for one document
 * id. onCreate reads the id from the "gwid" argument. onCreateView injects and attaches the
 * presenter before the base class builds the view. lazyLoad asks the presenter for the records,
 * and loadOfficialDocOrgnDone replaces mDataList and refreshes the adapter. Each row is a
 * SwdwHolder that fills five text views from one record, and onDestroy detaches the presenter.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocOrgnResponse;
import cn.com.solvovex.moac.ui.base.BaseListFragment;
import cn.com.solvovex.moac.ui.base.BaseListViewHolder;
import cn.com.solvovex.moac.utils.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class OfficialDocOrgnFragment extends BaseListFragment<GetOfficialDocOrgnResponse.Swdw> implements OfficialDocOrgnMvpView {

    @Inject
    OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView> mPresenter;

    private String gwid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for a fragment created without arguments, so such a fragment
        // fails here with a NullPointerException.
        gwid = getArguments().getString("gwid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter is null until injection, so inject must come before onAttach, and both before
        // the base view is built.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUp(View view) {
        super.setUp(view);
        // Pull-to-refresh and load-more are off, so the list is filled only through lazyLoad.
        trlRefresh.setEnableRefresh(false);
        trlRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mPresenter.qOfficialDocOrgn(gwid);
    }

    @Override
    public void loadOfficialDocOrgnDone(List<GetOfficialDocOrgnResponse.Swdw> swdws) {
        // Replaces the list reference instead of copying it. The adapter reads mDataList, so
        // notifyDataSetChanged shows the new rows.
        mDataList = swdws;
        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseListViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_officialdoc_swdw, parent, false);
        return new SwdwHolder(v);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy, so the presenter stops referring to this fragment once
        // it is destroyed.
        mPresenter.onDetach();
    }

    private class SwdwHolder extends BaseListViewHolder {
        TextView tvDwmc;
        TextView tvJssj;
        TextView tvJsr;
        TextView tvSfbj;
        TextView tvBjsj;

        public SwdwHolder(View itemView) {
            super(itemView);
            tvDwmc = (TextView) itemView.findViewById(R.id.tv_dwmc);
            tvJssj = (TextView) itemView.findViewById(R.id.tv_jssj);
            tvJsr = (TextView) itemView.findViewById(R.id.tv_jsr);
            tvSfbj = (TextView) itemView.findViewById(R.id.tv_sfbj);
            tvBjsj = (TextView) itemView.findViewById(R.id.tv_bjsj);
        }

        /**
         * Tapping a row does nothing.
         */
        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void onBindViewHolder(int position) {
            GetOfficialDocOrgnResponse.Swdw swdw = mDataList.get(position);
            tvDwmc.setText(swdw.getDwmc());
            // jssj goes through DateUtils.s2d2sDate, while bjsj below is converted with explicit
            // patterns.
            tvJssj.setText(DateUtils.s2d2sDate(swdw.getJssj()));
            tvJsr.setText(swdw.getJsr());
            tvSfbj.setText(swdw.getSfbj_content());
            String bjsj = swdw.getBjsj();

            // A 14-digit yyyyMMddHHmmss value becomes yyyy-MM-dd HH:mm, which drops the seconds.
            // Null or empty values set "" explicitly, because a recycled holder would otherwise
            // keep the previous row's text.
            if (!TextUtils.isEmpty(bjsj)) {
                String newBjsj = DateUtils.format(bjsj, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
                tvBjsj.setText(newBjsj);
            } else {
                tvBjsj.setText("");
            }
        }
    }
}
