/*
 * Holds a list of file rows and shows each one with an icon picked from its wjmc, the name itself
 * and a formatted size, plus two clickable views that report the row position to an
 * OnItemClickListener. It also keeps the paging cursor for that list: page starts at 1 and num is
 * fixed at 10. The owning screen resets the cursor with initPage, advances it with inCreasePage
 * and reads getPage for the next request. The owner changes the list in place through getData and
 * then calls notifyDataSetChanged itself.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailClResponse;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailClAdapter extends RecyclerView.Adapter<ProjectDetailClAdapter.ViewHolder> {
    /**
     * Next page to request, starting at 1; volatile so getPage sees the latest value written under
     * the lock in initPage or inCreasePage.
     */
    private volatile int page = 1;
    private int num = 10;
    private OnItemClickListener clickListener;
    private List<ProjectDetailClResponse.ProjectDetailClData> data;
    public ProjectDetailClAdapter(OnItemClickListener clickListener,List<ProjectDetailClResponse.ProjectDetailClData> data) {
        this.clickListener = clickListener;
        this.data = data;
        // A null list becomes an empty ArrayList, so callers of getData can clear or addAll
        // without a null check.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setData(data.get(i));
        // The bound position is stored as a tag and read back on click, so the listener gets the
        // index this row was last bound at; each bind replaces the click listener, so a recycled
        // view does not keep an old one.
        viewHolder.tvYl.setTag(i);
        viewHolder.tvYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onItemYl((int)view.getTag());
                }
            }
        });
        viewHolder.tvSc.setTag(i);
        viewHolder.tvSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onItemSc((int)view.getTag());
                }
            }
        });
    }
    public List<ProjectDetailClResponse.ProjectDetailClData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
    public int getNum() {
        return num;
    }
    public int getPage() {
        return page;
    }
    /**
     * Resets the cursor to 1 under the adapter's lock and returns it, so a caller can pass the
     * result straight into a page-1 request.
     */
    public int initPage(){
        synchronized (this) {
            this.page = 1;
            return page;
        }
    }
    /**
     * Increments under the same lock and returns the new value, for example 1 becomes 2 after the
     * first page has been added.
     */
    public int inCreasePage(){
        synchronized (this) {
            page++;
            return page;
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivImg;
        TextView tvName;
        TextView tvSize;
        TextView tvYl;
        TextView tvSc;

        public ViewHolder(ViewGroup parent) {
            // Inflates the row layout without attaching it to the parent, because RecyclerView
            // attaches row views itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectdetail_cl, parent, false));
        }

        public ViewHolder(View item) {
            super(item);
            ivImg = item.findViewById(R.id.iv_img);
            tvName = item.findViewById(R.id.tv_name);
            tvSize = item.findViewById(R.id.tv_size);
            tvYl = item.findViewById(R.id.tv_yl);
            tvSc = item.findViewById(R.id.tv_sc);
        }

        public void setData(ProjectDetailClResponse.ProjectDetailClData clData) {
            ivImg.setImageResource(FileUtils.getIconByType(clData.getWjmc()));
            tvName.setText(clData.getWjmc());
            // The size value is cast to float before it is formatted for display.
            tvSize.setText(SizeUtil.BTrim.convert((float) clData.getFsizeValue()));
        }
    }
    public void setItemClickListener(ProjectDetailClAdapter.OnItemClickListener listener) {
        this.clickListener = listener;
    }
    /**
     * Positions passed to both methods are indexes into getData().
     */
    public interface OnItemClickListener {
        void onItemYl(int position);

        void onItemSc(int position);
    }
}
