/*
 * RecyclerView adapter that shows a task's log entries, one item per RzvdsBean, with writer,
 * progress as a percent, content, time, image thumbnails and file attachments. Each bind empties
 * and refills the image grid and file list of the recycled holder. Delete taps go to
 * OnItemClickListener with the row position, and file-row taps go to the View.OnClickListener
 * given to setOnFileClickListener. Thumbnail taps open FullImageActivity through a sticky EventBus
 * event. The list is held by reference, so getData returns the same list the adapter reads.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailResponse;
import cn.com.solvovex.moac.im.enity.FullImageInfo;
import cn.com.solvovex.moac.im.ui.activity.FullImageActivity;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskLogAdapter extends RecyclerView.Adapter<TaskLogAdapter.ViewHolder> {
    /**
     * The list is stored without copying, so callers that change it must notify the adapter
     * themselves.
     */
    List<GetTaskDetailResponse.TaskDetail.RzvdsBean> rzvdsBeanList;

    /**
     * Both listeners may stay null; each click handler checks for null before calling.
     */
    private OnItemClickListener onItemClickListener;
    private View.OnClickListener onFileClickListener;

    public TaskLogAdapter(List<GetTaskDetailResponse.TaskDetail.RzvdsBean> rzvdsBeanList) {
        this.rzvdsBeanList = rzvdsBeanList;
    }

    public List<GetTaskDetailResponse.TaskDetail.RzvdsBean> getData() {
        return rzvdsBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false);
        final ViewHolder viewHolder = new ViewHolder(rootView);
        // The listener is attached once per holder, not once per bind, so it reads the row from
        // the view's tag, which onBindViewHolder updates each time the holder is reused.
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                // The cast unboxes the Integer tag, which onBindViewHolder must have set before
                // the first click.
                onItemClickListener.onDeleteClick(v, (Integer) v.getTag());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetTaskDetailResponse.TaskDetail.RzvdsBean rzvdsBean = rzvdsBeanList.get(position);
        // Called on every bind, before the image and file lists are read below.
        rzvdsBean.initFjdsType();
        holder.tvLogUser.setText(rzvdsBean.getRztxrname());
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        // Float.valueOf requires rwjd to be a decimal string; the default locale's percent style
        // then shows a fraction such as "0.35" as 35%.
        holder.tvLogPregress.setText(percentInstance.format(Float.valueOf(rzvdsBean.getRwjd())));//百分比形式小数
        holder.tvContent.setText(rzvdsBean.getRznr());

        // The position stored here is what the delete listener reports, so it matches the adapter
        // position at the time of this bind.
        holder.tvDelete.setTag(position);

        // Delete is offered only for entries whose rztxr equals the current user's empno, and an
        // empty or null rztxr always hides it; both branches set visibility because holders are
        // reused.
        if(!TextUtils.isEmpty(rzvdsBean.getRztxr()) &&rzvdsBean.getRztxr().equals(MvpApp.instance.getCurrentUser().getEmpno())){
            holder.tvDelete.setVisibility(View.VISIBLE);
        }else {
            holder.tvDelete.setVisibility(View.GONE);
        }

        // Thumbnails from a previous bind are removed first, and the grid is hidden when there are
        // no images so it takes no space.
        holder.tvFJImgs.removeAllViews();
        if (rzvdsBean.getFjdsImgs() != null && rzvdsBean.getFjdsImgs().size() != 0) {
            holder.tvFJImgs.setVisibility(View.VISIBLE);
            List<GetTaskDetailResponse.TaskDetail.RzFjDs> imgs = rzvdsBean.getFjdsImgs();
            // Four columns of 200 by 200 pixel cells with 20 pixel margins on every side, so each
            // cell uses 240 pixels of width and a full row uses 960.
            holder.tvFJImgs.setColumnCount(4);
            for (GetTaskDetailResponse.TaskDetail.RzFjDs rzFjDs : imgs) {
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(200, 200));
                layoutParams.setMargins(20, 20, 20, 20);
                ImageView imageView = new ImageView(holder.tvFJImgs.getContext());
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The thumbnail's on-screen position and size are recorded in
                        // FullImageInfo together with the image url.
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        FullImageInfo fullImageInfo = new FullImageInfo();
                        fullImageInfo.setLocationX(location[0]);
                        fullImageInfo.setLocationY(location[1]);
                        fullImageInfo.setWidth(v.getWidth());
                        fullImageInfo.setHeight(v.getHeight());
                        fullImageInfo.setImageUrl(rzFjDs.getUrl());
                        // Posting as sticky before startActivity keeps the event for a subscriber
                        // that registers only after the new activity starts.
                        EventBus.getDefault().postSticky(fullImageInfo);
                        Intent intent = new Intent(v.getContext(), FullImageActivity.class);
                        v.getContext().startActivity(intent);
                    }
                });
                Glide.with(holder.tvFJImgs.getContext()).load(rzFjDs.getUrl()).into(imageView);
                // The grid is cleared before this loop, so a recycled holder shows only this
                // entry's thumbnails.
                holder.tvFJImgs.addView(imageView);
            }
        } else {
            holder.tvFJImgs.setVisibility(View.GONE);
        }

        // As with the image grid, old file rows are removed first and the list is hidden when
        // there are none.
        holder.tvFJFiles.removeAllViews();
        if (rzvdsBean.getFjdsFiles() != null && rzvdsBean.getFjdsFiles().size() != 0) {
            holder.tvFJFiles.setVisibility(View.VISIBLE);
            List<GetTaskDetailResponse.TaskDetail.RzFjDs> files = rzvdsBean.getFjdsFiles();
            for (GetTaskDetailResponse.TaskDetail.RzFjDs rzFjDs : files) {
                // Inflating with the parent but attachToRoot set to false applies the parent's
                // layout params; the row is added explicitly once it has been filled in.
                View fileRootView = LayoutInflater.from(holder.tvFJFiles.getContext()).inflate(R.layout.item_log_file, holder.tvFJFiles, false);
                ViewHolderFile viewHolderFile = new ViewHolderFile(fileRootView);
                // The extension starts at the last ".", so "a.b.pdf" gives ".pdf". A name with no
                // dot gives an empty type.
                int dotIndex = rzFjDs.getWjmc().lastIndexOf(".");
                viewHolderFile.fileIcon.setImageResource(FileUtils.getIconByType(dotIndex >= 0 ? rzFjDs.getWjmc().substring(dotIndex) : ""));
                viewHolderFile.fileName.setText(rzFjDs.getWjmc());
                // fsize must parse as a decimal int for Integer.valueOf, and the resulting value
                // is passed to formatFileSize.
                viewHolderFile.fileSize.setText(FileUtils.formatFileSize(Integer.valueOf(rzFjDs.getFsize())));
                // The url and name are stored as tags on the wrapper, so the shared
                // onFileClickListener can tell which file was tapped from the clicked view alone.
                viewHolderFile.fileWrapper.setTag(R.id.tag_url, rzFjDs.getUrl());
                viewHolderFile.fileWrapper.setTag(R.id.tag_name, rzFjDs.getWjmc());
                viewHolderFile.fileWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at click time, so a listener set after binding still
                        // receives clicks.
                        if (onFileClickListener != null)
                            onFileClickListener.onClick(v);
                    }
                });
                holder.tvFJFiles.addView(fileRootView);
            }
        } else {
            holder.tvFJFiles.setVisibility(View.GONE);
        }

        String time;
        // A null or empty rztxsj shows as an empty string; the text is always set, so a reused
        // holder never keeps a previous time.
        if(rzvdsBean.getRztxsj() != null && ! "".equals(rzvdsBean.getRztxsj())){
            time = DateUtils.s2d2s(rzvdsBean.getRztxsj());
        }else {
            time = "";
        }
        holder.tvLogTime.setText(time);


    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the list passed to the constructor must not be null.
        return rzvdsBeanList.size();
    }

    public void setOnFileClickListener(View.OnClickListener onFileClickListener) {
        this.onFileClickListener = onFileClickListener;
    }

    /**
     * ButterKnife.bind fills these fields through TaskLogAdapter$ViewHolder_ViewBinding, which is
     * why they are package-visible rather than private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_log_user)
        TextView tvLogUser;
        @BindView(R.id.tv_log_progress)
        TextView tvLogPregress;
        @BindView(R.id.tv_log_time)
        TextView tvLogTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_imgs)
        GridLayout tvFJImgs;
        @BindView(R.id.tv_files)
        LinearLayout tvFJFiles;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not a RecyclerView holder: one is created per attachment in onBindViewHolder only to look up
     * the row's views, and it is not kept afterwards.
     */
    public class ViewHolderFile {
        @BindView(R.id.file_wrapper)
        LinearLayout fileWrapper;
        @BindView(R.id.file_icon)
        ImageView fileIcon;
        @BindView(R.id.file_name)
        TextView fileName;
        @BindView(R.id.file_size)
        TextView fileSize;

        public ViewHolderFile(View itemView) {
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Implemented by the adapter's owner to act on a delete tap; position is the row index read
     * from the tag.
     */
    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);
    }

}
