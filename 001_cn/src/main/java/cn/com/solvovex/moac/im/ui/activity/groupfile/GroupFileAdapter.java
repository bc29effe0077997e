/*
 * Lists group files in a vertical RecyclerView, one row per item of the list it was given. Each
 * row shows an icon, or a preview image for jpg and png names, plus the name, the size and whether
 * a local copy exists. Open and delete taps read the row position stored in a view tag and pass it
 * to the registered listener. The caller owns the list and must call a notify method after
 * changing it.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GroupFileResponse;
import cn.com.solvovex.moac.ui.custom.SwipeItemLayout;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.SizeUtil;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupFileAdapter extends RecyclerView.Adapter<GroupFileAdapter.ViewHolder> {

    /**
     * Callbacks for row taps; both receive the adapter position the row had when it was last
     * bound.
     */
    public interface OnItemClickListener {
        void onOpen(int position);
        void onDelete(int position);
    }

    private Context context;
    private List<GroupFileResponse.GroupFileBean> dataList;

    private OnItemClickListener onItemClickListener;


    /**
     * The given list is kept by reference, not copied. A null list gets a private empty list
     * instead, so getItemCount never fails.
     */
    public GroupFileAdapter(Context context, List<GroupFileResponse.GroupFileBean> data) {
        this.context = context;
        this.dataList = data;
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
    }

    /**
     * Sets this adapter, a vertical linear layout manager and the swipe touch listener on the
     * view. A null view is ignored.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_file, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GroupFileResponse.GroupFileBean file = dataList.get(position);
        // The type icon is set right away, so a reused row does not show the previous item's image
        // while Glide loads.
        holder.mIvImage.setImageResource(FileUtils.getIconByType(file.getWjmc()));
        // The check is case sensitive. "a.png" loads the image from its URL, while "a.PNG" or
        // "a.pdf" load the type icon.
        if(file.getWjmc().endsWith(".jpg")||file.getWjmc().endsWith(".png"))
        {
            Glide.with(context).load(file.getUrl()).into(holder.mIvImage);
        }
        else
        {
            Glide.with(context).load(FileUtils.getIconByType(file.getWjmc())).into(holder.mIvImage);
        }
        holder.mTvName.setText(file.getWjmc());
        // The byte size is formatted by SizeUtil before it is shown.
        holder.mTvSize.setText(SizeUtil.BTrim.convert((float) file.getFsizeValue()));

        // Whether a local copy exists is checked on every bind. So after a download, a rebind is
        // enough to update the status text.
        boolean isDow = FileUtils.isFileExit(context,file.getUrl());
        holder.mTvStatus.setText(isDow?"已下载":"未下载");

        // The position is stored as a tag, so one listener object can read it at click time rather
        // than capturing the bound value.
        holder.mLlContent.setTag(position);
        holder.mLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure reading the tag is swallowed, and a missing listener means the
                    // tap does nothing.
                    int pos = (int) v.getTag();
                    if (onItemClickListener != null) {
                        onItemClickListener.onOpen(pos);
                    }
                } catch (Exception e) {

                }
            }
        });

        holder.mBtnDelete.setTag(position);
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern as the open tap: the position comes from the tag, and failures
                    // are ignored.
                    int pos = (int) v.getTag();
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelete(pos);
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContent;
        ImageView mIvImage;
        TextView mTvName;
        TextView mTvSize;
        TextView mTvStatus;
        Button mBtnDelete;

        /**
         * AutoUtils scales the inflated row before its child views are looked up.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            mLlContent = itemView.findViewById(R.id.ll_group_file_content);
            mIvImage = itemView.findViewById(R.id.iv_group_file_img);
            mTvName = itemView.findViewById(R.id.tv_group_file_name);
            mTvSize = itemView.findViewById(R.id.tv_group_file_size);
            mTvStatus = itemView.findViewById(R.id.tv_group_file_status);
            mBtnDelete = itemView.findViewById(R.id.btn_group_file_del);
        }

    }
}
