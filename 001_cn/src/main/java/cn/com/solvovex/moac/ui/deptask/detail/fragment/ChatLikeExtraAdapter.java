/*
 * Shows DepTaskDetail.Extra pictures, one image per item, by inflating item_chat_like_extra and
 * loading each extra's URL into the item's ImageView with Glide. ChatLikeAdapter creates one for
 * each row from the already filtered picture extras and places it in a three-column grid. A
 * placeholder is shown while an image loads, and a fallback image replaces it if the load fails.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ChatLikeExtraAdapter extends RecyclerView.Adapter<ChatLikeExtraAdapter.VH> {
    private List<DepTaskDetail.Extra> pics;
    public ChatLikeExtraAdapter(List<DepTaskDetail.Extra> pics) {
        this.pics = pics;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_like_extra, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Glide.with ties the request to the row's context. Calling into on a recycled holder
        // replaces any earlier request for that ImageView, so a stale picture does not land in the
        // wrong item.
        DepTaskDetail.Extra extra = pics.get(position);
        Glide.with(holder.itemView.getContext()).load(extra.getUrl()).apply(
                new RequestOptions().placeholder(R.mipmap.placeholder_moment_image)
                .error(R.mipmap.im_pub_no_image)
        ).into(holder.picIv);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return pics == null ? 0 : pics.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView picIv;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
