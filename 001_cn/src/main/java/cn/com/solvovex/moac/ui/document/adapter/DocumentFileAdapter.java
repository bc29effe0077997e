/*
 * Backs a RecyclerView list of document files. Each row shows the file name, the upload time
 * reformatted from a compact timestamp, a size string, and whether the file is already on the
 * device. Row taps are throttled and, like long presses, passed to an optional listener with the
 * row's current position.
 */
package cn.com.solvovex.moac.ui.document.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DocumentFileResponse;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.SizeUtil;
import cn.com.solvovex.moac.utils.StringUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DocumentFileAdapter extends RecyclerView.Adapter<DocumentFileAdapter.FileItemViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference, so item count and binding follow whatever that list
     * holds when the RecyclerView asks.
     */
    private List<DocumentFileResponse.FileInfo> fileList;
    private OnItemClickListener listener;

    public DocumentFileAdapter(Context context, List<DocumentFileResponse.FileInfo> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    @Override
    public FileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent, which RecyclerView does itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_file, parent, false);
        return new FileItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(FileItemViewHolder holder, int position) {
        holder.fileInfo.setText(fileList.get(position).getFilename());
        String uploadtime = fileList.get(position).getUploadtime();
        // The server value is parsed with the pattern yyyyMMddHHmmss by
        // StringUtil.transferTimeStr, which produces the displayed text.
        String filetime = StringUtil.transferTimeStr(uploadtime, "yyyyMMddHHmmss");
        holder.fileTime.setText(filetime);
        // The numeric size is narrowed to float before SizeUtil.BTrim turns it into display text.
        holder.fileSize.setText(SizeUtil.BTrim.convert((float) fileList.get(position).getFsizeValue()));
        // The local file check runs on every bind, so a row shows the new status once it is
        // rebound after a download; the labels read "downloaded" and "not downloaded".
        boolean isExit = FileUtils.isFileExit(context, fileList.get(position).getDownloadurl());
        holder.fileStatus.setText(isExit ? "已下载" : "未下载");
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param view     该ITEM布局
         * @param position 该ITEM位置
         */
        void onItemClick(View view, int position);

        /**
         * 长按事件
         *
         * @param view     该条目布局
         * @param position 该位置
         */
        void onItemLongClick(View view, int position);
    }

    /**
     * Listeners are attached once per holder; getAdapterPosition is read at click time, so a
     * recycled holder reports its current row, or RecyclerView.NO_POSITION if the row has just
     * been removed.
     */
    public class FileItemViewHolder extends RecyclerView.ViewHolder {
        private TextView fileInfo, fileTime, fileSize, fileStatus;

        public FileItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            fileInfo = itemView.findViewById(R.id.document_file_info);
            fileTime = itemView.findViewById(R.id.document_file_time);
            fileSize = itemView.findViewById(R.id.document_file_size);
            fileStatus = itemView.findViewById(R.id.document_file_status);
            // throttleFirst lets the first tap through and drops any further taps in the following
            // two seconds, e.g. taps at 0 s and 1.5 s give one click, a tap at 2.1 s gives
            // another.
            RxView.clicks(itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The listener is read when the tap happens, so setOnItemClickListener may be
                    // called after holders already exist.
                    if (listener != null) {
                        listener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the same gesture does not also
                    // deliver a normal click.
                    return true;
                }
            });

        }
    }
}
