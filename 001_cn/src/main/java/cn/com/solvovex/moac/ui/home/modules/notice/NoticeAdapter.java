/*
 * RecyclerView adapter for the rolling notice strip. It keeps its own copy of the notices and
 * reports a near-endless item count. A modulo maps each adapter position back into the list, so
 * scrolling wraps from the last notice to the first. Clicks are passed on with the wrapped index.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Notice;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表adapter
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.VH> {
    private List<Notice> list = new ArrayList<>();

    private ItemClickListener<Notice> itemClickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_notice_content, parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Wraps the position: with 3 notices, position 7 shows notice 7 % 3 = 1. The item count is
        // 0 when the list is empty, so no row is bound in that case.
        Notice notice = list.get(position % list.size());
        holder.contentTv.setText(notice.getBt());
        holder.dateTv.setText(DateUtils.s2d2s(notice.getFbsj()));
    }

    /**
     * Copies the notices into the adapter's own list, so later changes to the caller's list do not
     * show up here.
     */
    public void update(List<Notice> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<Notice> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // 支持循环首尾拼接
        return list.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.tv_date)
        TextView dateTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the adapter is being updated and the holder has no settled
            // position.
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                // Wrapped the same way as in binding, so the listener receives the real list
                // index.
                position = position % list.size();
                itemClickListener.onItemCLick(list.get(position), position);
            }
        }
    }
}
