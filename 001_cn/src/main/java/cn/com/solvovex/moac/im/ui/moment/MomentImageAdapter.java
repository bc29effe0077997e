/*
 * Shows the pictures of one Moment in a RecyclerView, loading each URL with Glide into an
 * item_moment_image cell. The adapter itself is the click handler set on every new cell. The bound
 * position is stored as the cell's tag and read back on click, so an optional
 * OnMomentImageClickListener learns which picture was tapped.
 */
package cn.com.solvovex.moac.im.ui.moment;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.utils.GlideUtils;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 主页朋友圈单图适配器
 */

public class MomentImageAdapter extends RecyclerView.Adapter<MomentImageAdapter.ViewHolder>
    implements View.OnClickListener{
    private List<Moment.Pic> picList;
    private Moment moment;
    private MomentImageAdapter.OnMomentImageClickListener onMomentImageClickListener;

    public MomentImageAdapter(Moment moment) {
        // The list is read once here, so getItemCount and binding follow the object that getPics
        // returned at construction.
        this.picList = moment.getPics();
        this.moment = moment;
    }

    @Override
    public MomentImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_moment_image,
            parent,
            false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MomentImageAdapter.ViewHolder holder, int position) {
        Moment.Pic pic = picList.get(position);
        Glide.with(holder.itemView.getContext())
            .load(pic.getUrl())
            .apply(GlideUtils.getMomentOptions())
            .into(holder.ivMoment);
        // The tag is rewritten on every bind because recycled cells move to new positions, and
        // onClick casts it back to Integer.
        holder.itemView.setTag(position);
        // Using the URL as the transition name lets a shared-element transition match this image
        // by its address.
        ViewCompat.setTransitionName(holder.ivMoment, pic.getUrl());
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that happen before a listener is set are dropped.
        if (onMomentImageClickListener == null) {
            return;
        }
        // For example, tapping the cell bound at position 2 calls onImageClick(cell, 2, pics),
        // where the view is the whole item view rather than the ImageView.
        onMomentImageClickListener.onImageClick(v, (Integer) v.getTag(), moment.getPics());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMoment;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMoment = itemView.findViewById(R.id.iv_moment);
        }
    }

    public interface OnMomentImageClickListener {
        void onImageClick(View view, int position, List<Moment.Pic> picList);
    }

    public void setOnMomentImageClickListener(OnMomentImageClickListener onMomentImageClickListener) {
        this.onMomentImageClickListener = onMomentImageClickListener;
    }

}
