/*
 * Holder for the notice module: the base class inflates item_home_notice, and the rolling notice
 * list and the no-data text are bound by id. NoticeModule configures both in bindData.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.viewmodule.ViewHolder;

/**
 * 通知VH
 */
public class NoticeVH extends ViewHolder {
    @BindView(R.id.rv_notice)
    RecyclerView noticeRv;
    @BindView(R.id.tv_no_data)
    TextView nodataTv;

    public NoticeVH(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int giveLayoutId() {
        return R.layout.item_home_notice;
    }
}
