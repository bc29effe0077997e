/*
 * Shows a list of notes in a RecyclerView and reports taps on a row or on its delete icon to
 * listeners the caller sets. The adapter keeps the caller's list by reference and reads it at bind
 * time and click time, so the caller must notify it after changing that list. Each holder binds
 * its views and then sends both kinds of click to one onClick, which picks the listener by view
 * id.
 */
package cn.com.solvovex.moac.ui.notebook;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.NoteInfo;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.VH> {
    private List<NoteInfo> list;
    private ItemClickListener<NoteInfo> itemClickListener;
    private ItemClickListener<NoteInfo> itemDeleteListener;

    public NoteListAdapter(List<NoteInfo> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note_list, viewGroup, false);
        VH vh = new VH(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        NoteInfo info = list.get(i);

        String title = info.getTitle();
        // An empty or null title or content shows as blank text.
        vh.titleTv.setText(TextUtils.isEmpty(title) ? "" : title);

        String content = info.getNr();
        vh.contentTv.setText(TextUtils.isEmpty(content) ? "" : content);

        // The date string is shown as stored, without formatting.
        vh.dateTv.setText(info.getCjrq());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    public void setItemClickListener(ItemClickListener<NoteInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemDeleteListener(ItemClickListener<NoteInfo> itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.iv_delete)
        ImageView deleteIv;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The whole row and the delete icon share this holder as their click listener.
            itemView.setOnClickListener(this);
            deleteIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time. NO_POSITION means the row is being removed or is
            // not yet laid out, so the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Any other view id falls through the switch and does nothing, and both listeners are
            // optional.
            switch (v.getId()) {
                //点击整体
                case R.id.layout_root:
                    if (itemClickListener != null) {
                        itemClickListener.onItemCLick(list.get(position), position);
                    }
                    break;
                case R.id.iv_delete:
                    if (itemDeleteListener != null) {
                        itemDeleteListener.onItemCLick(list.get(position), position);
                    }
                    break;
            }
        }

    }
}
