/*
 * A dialog fragment that shows one salary detail in three sections, grant, deduct and other, each
 * a RecyclerView backed by its own SalaryDetailAdapter, plus a total line. The caller must call
 * setSalaryDetail and setTitle before the view is created, because onCreateView reads both once
 * and a later call does not refresh the screen. A null detail replaces the scroll area with the
 * error text. An empty or null section list hides that section's header and list. Tapping the ok
 * text dismisses the dialog.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailResponse;

import java.util.List;

/**
 * 工资条明细
 */

public class SalaryDetailDialog extends DialogFragment {
    /**
     * Set by setSalaryDetail before the dialog is shown and read only in setData, where null
     * selects the error view.
     */
    private GetSalaryDetailResponse.SalaryDetail salaryDetail;
    private String title;

    @BindView(R.id.rv_grant)
    RecyclerView grantRv;
    @BindView(R.id.rv_deduct)
    RecyclerView deductRv;
    @BindView(R.id.rv_other)
    RecyclerView otherRv;
    @BindView(R.id.tv_grant)
    TextView grantTv;
    @BindView(R.id.tv_deduct)
    TextView deductTv;
    @BindView(R.id.tv_other)
    TextView otherTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_total)
    TextView totalTv;
    @BindView(R.id.tv_ok)
    TextView okTv;
    @BindView(R.id.tv_error)
    TextView errorTv;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.layout_content)
    LinearLayout contentLayout;

    public void setSalaryDetail(GetSalaryDetailResponse.SalaryDetail salaryDetail) {
        this.salaryDetail = salaryDetail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_salary_detail, container, false);
        // getDialog is null when the fragment is used as a plain embedded fragment, hence both
        // null checks. The no-title feature has to be requested before the window gets its
        // content, which is why this runs here in onCreateView.
        Dialog d = getDialog();
        if (d != null) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = d.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogFragmentAnim);
            }
        }
        // Binding must come before the title text, setData and the click listener, because all
        // three use bound fields.
        ButterKnife.bind(this, v);
        titleTv.setText(title);
        setData();
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    /**
     * Each section is decided on its own. For example, vds with 3 items and an empty rds shows the
     * grant header with three rows and hides both the deduct header and its list, while other is
     * judged separately.
     */
    private void setData() {
        if (salaryDetail == null) {
            sv.setVisibility(View.GONE);
            errorTv.setVisibility(View.VISIBLE);
        } else {
            List<GetSalaryDetailResponse.SalaryItem> grantList = salaryDetail.getVds();
            List<GetSalaryDetailResponse.SalaryItem> deductList = salaryDetail.getRds();
            List<GetSalaryDetailResponse.SalaryItem> otherList = salaryDetail.getQtds();
            if (grantList == null || grantList.isEmpty()) {
                grantTv.setVisibility(View.GONE);
                grantRv.setVisibility(View.GONE);
            } else {
                // Each non-empty section gets a fresh adapter and a vertical LinearLayoutManager,
                // and without the layout manager the RecyclerView would lay out no rows.
                SalaryDetailAdapter grantAdapter = new SalaryDetailAdapter(grantList);
                grantRv.setLayoutManager(new LinearLayoutManager(grantRv.getContext()
                        , LinearLayoutManager.VERTICAL, false));
                grantRv.setAdapter(grantAdapter);
            }
            if (deductList == null || deductList.isEmpty()) {
                deductTv.setVisibility(View.GONE);
                deductRv.setVisibility(View.GONE);
            } else {
                SalaryDetailAdapter deductAdapter = new SalaryDetailAdapter(deductList);
                deductRv.setLayoutManager(new LinearLayoutManager(deductRv.getContext()
                        , LinearLayoutManager.VERTICAL, false));
                deductRv.setAdapter(deductAdapter);
            }
            if (otherList == null || otherList.isEmpty()) {
                otherTv.setVisibility(View.GONE);
                otherRv.setVisibility(View.GONE);
            } else {
                SalaryDetailAdapter otherAdapter = new SalaryDetailAdapter(otherList);
                otherRv.setLayoutManager(new LinearLayoutManager(otherRv.getContext()
                        , LinearLayoutManager.VERTICAL, false));
                otherRv.setAdapter(otherAdapter);
            }
            // The total comes from getSfhj only when a detail exists, so in the null branch
            // totalTv keeps its layout text.
            totalTv.setText(salaryDetail.getSfhj());
        }
    }

}
