/*
 * Shows each extra as a row with its file name. Tapping the row previews that item, and tapping
 * its delete icon deletes it, both through position-based methods of the base adapter.
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;

public class FileExtraAdapter extends BaseExtraAdapter<FileExtraAdapter.VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_file_extra, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.fileNameTv.setText(extras.get(position).fileName());
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_file_name)
        TextView fileNameTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the row listener. The delete icon gets its own listener from
            // the binding, so a tap on it does not also trigger a preview.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.iv_delete)
        public void onDeleteClick() {
            // The position is read at tap time, so it stays current after earlier deletions.
            deleteItem(getAdapterPosition());
        }

        @Override
        public void onClick(View v) {
            previewItem(getAdapterPosition());
        }
    }
}
