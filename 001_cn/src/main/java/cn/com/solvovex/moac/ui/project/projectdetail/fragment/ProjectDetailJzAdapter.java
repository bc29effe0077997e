/*
 * Shows the Jz entries in a RecyclerView and keeps the paging counters that the fragment sends
 * with each request. The owner reads page and num to make a request, calls initPage to restart at
 * 1 and inCreasePage after a page is accepted, and fills the list through getData. Tapping a row's
 * tv_ckfj view reports the row's position to OnItemClickListener. Tapping its menu icon opens a
 * small popup whose delete entry hands the bound entry to OnJzItemClickListener.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzResponse;
import cn.com.solvovex.moac.utils.ViewUtils;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailJzAdapter extends RecyclerView.Adapter<ProjectDetailJzAdapter.ViewHolder> implements View.OnClickListener {

    //点击事件，查看附件
    public interface OnItemClickListener {

        void onItemFjClick(int position);


    }

    /**
     * Next page to request, starting at 1. It is volatile so that getPage reads the latest value
     * written inside the synchronized blocks.
     */
    private volatile int page = 1;
    /**
     * Page size sent with every request; no method changes it.
     */
    private int num = 10;
    private OnItemClickListener clickListener;
    /**
     * Backing list. The constructor and getData replace null with an empty list, so callers can
     * clear it or add to it directly.
     */
    private List<ProjectDetailJzResponse.ProjectDetailJzData> data;

    public ProjectDetailJzAdapter(OnItemClickListener clickListener, List<ProjectDetailJzResponse.ProjectDetailJzData> data) {
        this.clickListener = clickListener;
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind puts the row's position on tv_ckfj as its tag, and setData puts the entry on
        // the menu icon, so the shared click handlers can tell rows apart.
        holder.setData(data.get(position));
        holder.tvCkfj.setTag(position);
        // The adapter itself listens to every row's menu icon, and onClick finds the entry through
        // the view's tag.
        holder.ivOverlayMenu.setOnClickListener(this);
        holder.tvCkfj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The tag holds the position from the row's last bind, cast back to int.
                    clickListener.onItemFjClick((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    /**
     * Resets the counter to 1 and returns it, for a request that restarts the list.
     */
    public int initPage() {
        synchronized (this) {
            page = 1;
            return page;
        }
    }

    /**
     * Advances the counter by one and returns the new value. For example, once page 1 is accepted,
     * the next load asks for page 2.
     */
    public int inCreasePage() {
        synchronized (this) {
            page += 1;
            return page;
        }

    }

    public List<ProjectDetailJzResponse.ProjectDetailJzData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the views of one item_projectdetail_jz row; setData copies one entry's texts into
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMc;
        TextView tvFsrq;
        TextView tvJlr;
        TextView tvJlsj;
        TextView tvCkfj;
        ImageView ivOverlayMenu;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectdetail_jz, parent, false));
        }


        public ViewHolder(View view) {
            super(view);
            tvMc = view.findViewById(R.id.tv_mc);
            tvFsrq = view.findViewById(R.id.tv_fsrq);
            tvJlr = view.findViewById(R.id.tv_jlr);
            tvJlsj = view.findViewById(R.id.tv_jlsj);
            tvCkfj = view.findViewById(R.id.tv_ckfj);
            ivOverlayMenu = view.findViewById(R.id.iv_overlay_menu);
        }

        public void setData(ProjectDetailJzResponse.ProjectDetailJzData data) {
            tvMc.setText(data.getRznr());
            tvFsrq.setText(data.getFsrqStr());
            tvJlr.setText(data.getJlrxm());
            tvJlsj.setText(data.getJlsjStr());
            // The entry is kept on the icon so the popup's delete action knows which record it
            // targets.
            ivOverlayMenu.setTag(data);
        }

    }


    @Override
    public void onClick(View v) {
        // Only the menu icon is handled here; clicks from any other view are ignored.
        if (v.getId() == R.id.iv_overlay_menu) {
            showDeleteMenu(v, (ProjectDetailJzResponse.ProjectDetailJzData) v.getTag());
        }
    }

    /**
     * Latest popup, kept so that its delete click can dismiss it; each call to showDeleteMenu
     * replaces it.
     */
    private RelativePopupWindow overlayPopWindow;

    /**
     * Builds a 100 by 50 dp popup with one delete entry and shows it on the tapped icon. The
     * delete click passes data to onJzItemClickListener, when one is set, and then dismisses the
     * popup.
     */
    private void showDeleteMenu(View anchorView, final ProjectDetailJzResponse.ProjectDetailJzData data) {
        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.pop_delete_project_progress, null, false);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJzItemClickListener != null) {
                    onJzItemClickListener.onOverlayDeleteClick(data);
                }
                overlayPopWindow.dismiss();
            }
        });
        overlayPopWindow = new RelativePopupWindow(contentView, ViewUtils.dpToPx(100.0F), ViewUtils.dpToPx(50.0F));
        // A background drawable, outside touch and focus are set together so that a tap outside
        // the popup closes it.
        overlayPopWindow.setBackgroundDrawable(new BitmapDrawable());
        overlayPopWindow.setOutsideTouchable(true);
        overlayPopWindow.setFocusable(true);
        overlayPopWindow.showOnAnchor(anchorView, 0, 1, true);

    }

    public interface OnJzItemClickListener {
        void onOverlayDeleteClick(ProjectDetailJzResponse.ProjectDetailJzData data);
    }

    private OnJzItemClickListener onJzItemClickListener;

    public void setOnJzItemClickListener(OnJzItemClickListener onJzItemClickListener) {
        this.onJzItemClickListener = onJzItemClickListener;
    }
}
