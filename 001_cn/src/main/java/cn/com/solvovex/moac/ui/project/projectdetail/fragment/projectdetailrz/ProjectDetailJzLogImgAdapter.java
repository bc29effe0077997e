/*
 * Shows the attachment paths from a list it shares with the activity as a row of items. Each item
 * has a delete button that removes its entry from that same list and redraws all items. Paths
 * ending in .jpg or .png show a bitmap thumbnail; any other path shows an icon that FileUtils
 * picks from the path.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.PhotoUtil;

import java.util.List;

public class ProjectDetailJzLogImgAdapter extends RecyclerView.Adapter<ProjectDetailJzLogImgAdapter.ViewHolder>{
    /**
     * The caller's list is stored as is, so removals here change that list.
     */
    private List<String> imgList;

    public ProjectDetailJzLogImgAdapter(List<String> imgList) {
        this.imgList = imgList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout imageWrapper;
        ImageView imageView;
        ImageView imageViewDel;

        public ViewHolder(View view) {
            super(view);
            imageWrapper = (RelativeLayout) view.findViewById(R.id.item_task_log_wrapper);
            imageView = (ImageView) view.findViewById(R.id.item_task_log_img);
            imageViewDel = (ImageView) view.findViewById(R.id.item_task_log_img_del);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Removes the entry at the position this item was bound with. notifyDataSetChanged then
        // rebinds every visible item, which gives the remaining ones their new positions.
        holder.imageViewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgList.remove(position);
                notifyDataSetChanged();
            }
        });
        try {

            // The check is case-sensitive, so a name ending in .JPG takes the icon branch.
            if (imgList.get(position).endsWith(".jpg")||imgList.get(position).endsWith(".png")) {
                Bitmap bitmap = PhotoUtil.getBitmapThumb(imgList.get(position));
                holder.imageView.setImageBitmap(bitmap);
            } else {

                int iconByType = FileUtils.getIconByType(imgList.get(position));

                holder.imageView.setImageResource(iconByType);
            }

        } catch (Exception | OutOfMemoryError e) {
            // If a thumbnail fails to load or runs out of memory, the path is logged and the item
            // is left blank, so the whole list does not fail.
            Log.w("JzLogImgAdapter", "Cannot show attachment " + imgList.get(position), e);
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }
}
