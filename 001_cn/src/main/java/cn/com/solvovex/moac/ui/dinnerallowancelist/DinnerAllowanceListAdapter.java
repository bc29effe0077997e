package cn.com.solvovex.moac.ui.dinnerallowancelist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.DinnerAllowance;

import java.util.List;

/**
 * Night-meal allowance rows.
 */
public class DinnerAllowanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DinnerAllowance> list;

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public DinnerAllowanceListAdapter(List<DinnerAllowance> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DinnerAllowance item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getXm() + "  " + item.getOrgname()
                + "\n" + item.getDate() + "  " + item.getKssj() + " - " + item.getJssj()
                + "\n补贴金额：" + item.getBtje());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
