/*
 * Shows each extra as a thumbnail that Glide loads from the extra's uri string. Tapping the
 * thumbnail previews the item, and tapping the delete icon deletes it, both through position-based
 * base-adapter methods.
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;

import com.bumptech.glide.Glide;

public class ImageExtraAdapter extends BaseExtraAdapter<ImageExtraAdapter.VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_image_extra, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // For a LocalExtra, the string passed to Glide is an absolute file path.
        Glide.with(holder.itemView.getContext()).load(extras.get(position).uri()).into(holder.previewIv);
    }

    /**
     * Unlike the file adapter's holder, this holder sets no whole-row listener; only the preview
     * image and the delete icon react to taps.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_preview)
        ImageView previewIv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_delete)
        public void onDeleteClick() {
            deleteItem(getAdapterPosition());
        }

        @OnClick(R.id.iv_preview)
        public void onPreviewClick() {
            previewItem(getAdapterPosition());
        }
    }
}
