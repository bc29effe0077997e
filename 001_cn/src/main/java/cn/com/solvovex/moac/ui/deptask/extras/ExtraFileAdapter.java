/*
 * Shows a task's attached files in a RecyclerView, where each row is in one of three states:
 * download, cancel with progress, or preview. bind picks the state by first checking the file
 * cache for a valid file, then checking whether the download manager already has a task for the
 * URL. Taps enqueue or cancel a DownloadTask. DownloadCallback pushes progress into the row, and
 * on success it stores the file in the cache and switches the row to preview. A row and its
 * callback are matched by identity on VH.callback, so a recycled row ignores callbacks meant for
 * an earlier item.
 */
package cn.com.solvovex.moac.ui.deptask.extras;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.download.DownloadManager;
import cn.com.solvovex.moac.base.download.DownloadStatus;
import cn.com.solvovex.moac.base.download.DownloadStatusCallback;
import cn.com.solvovex.moac.base.download.DownloadTask;
import cn.com.solvovex.moac.base.filecache.CacheBody;
import cn.com.solvovex.moac.base.filecache.CacheToken;
import cn.com.solvovex.moac.base.filecache.FileCache;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.utils.NumberUtil;
import cn.com.solvovex.moac.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class ExtraFileAdapter extends RecyclerView.Adapter<ExtraFileAdapter.VH> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<DepTaskDetail.Extra> list;

    /**
     * Keyed by a CacheToken built from the file URL; it is read in bind and written in
     * onDownloadSuccess.
     */
    private FileCache cache;

    private DownloadManager manager;

    /**
     * Stays null until setItemPreviewListener is called, and while it is null preview taps do
     * nothing.
     */
    private ItemClickListener<File> itemPreviewListener;

    @NonNull
    @Override
    public ExtraFileAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dep_task_extras, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(list.get(position));
    }

    @DrawableRes
    private int getFileTypeIcon(String fileType) {
        // A null extension is treated as empty so toLowerCase cannot throw, and it ends up with
        // the default icon.
        if (fileType == null) {
            fileType = "";
        }
        // Matching ignores case: "DOCX" becomes "docx" and gets the doc icon.
        fileType = fileType.toLowerCase();
        int icon;
        switch (fileType) {
            case "pdf":
                icon = R.mipmap.icon_file_pdf;
                break;
            case "doc":
            case "docx":
                icon = R.mipmap.icon_file_doc;
                break;
            case "ppt":
            case "pptx":
                icon = R.mipmap.icon_file_ppt;
                break;
            // The spreadsheet extensions share the archive icon with zip, rar and 7z.
            case "xls":
            case "xlsx":
            case "zip":
            case "rar":
            case "7z":
                icon = R.mipmap.icon_file_zip;
                break;
            default:
                icon = R.mipmap.icon_file_other;
                break;
        }
        return icon;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }



    public ExtraFileAdapter(List<DepTaskDetail.Extra> list, FileCache cache, DownloadManager manager) {
        this.list = list;
        this.cache = cache;
        this.manager = manager;
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_cancel)
        LinearLayout cancelLayout;

        @BindView(R.id.layout_download)
        LinearLayout downloadLayout;

        @BindView(R.id.layout_preview)
        LinearLayout previewLayout;

        @BindView(R.id.iv_file_type)
        ImageView fileTypeIv;

        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.pb_download)
        ProgressBar downloadPb;

        @BindView(R.id.tv_file_size)
        TextView fileSizeTv;

        @BindView(R.id.tv_download_percent)
        TextView percentTv;

        @BindView(R.id.layout_percent)
        LinearLayout percentLayout;

        /**
         * The item this row currently shows; its URL is the key for both the cache and the
         * download manager.
         */
        private DepTaskDetail.Extra policyFile;

        private DownloadTask task;

        /**
         * Compared by identity in DownloadCallback to decide whether a callback still owns this
         * row.
         */
        private DownloadCallback callback;

        /**
         * Set from the cache in bind or by onDownloadSuccess, and handed to the preview listener
         * on tap.
         */
        private File previewFile;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.layout_preview)
        public void onPreviewClick() {
            if (itemPreviewListener != null) {
                // This can be RecyclerView.NO_POSITION (-1) while the row is not laid out, and it
                // is passed on unchanged.
                int pos = getAdapterPosition();
                itemPreviewListener.onItemCLick(previewFile, pos);
            }
        }

        @OnClick(R.id.layout_download)
        public void onDownloadClick() {
            // Each tap creates a new task and a new callback, and replacing the callback makes any
            // earlier callback for this row fail the identity check.
            task = new DownloadTask(policyFile.getUrl());
            callback = new DownloadCallback(this, ExtraFileAdapter.this);
            manager.enqueue(task, callback);
            showCancel();
        }

        @OnClick(R.id.layout_cancel)
        public void onCancelClick() {
            if (task != null) {
                // The row switches to download immediately instead of waiting for onCancel, which
                // would show the same state anyway.
                task.cancel();
            }
            showDownload();
        }

        private void bind(DepTaskDetail.Extra policyFile) {
            this.policyFile = policyFile;
            // Clearing these first means callbacks left over from the item this holder showed
            // before are ignored from now on.
            task = null;
            callback = null;
            titleTv.setText(policyFile.getFileName());
            fileTypeIv.setImageResource(getFileTypeIcon(policyFile.getExtension()));
            CacheBody cacheBody = cache.get(new CacheToken(policyFile.getUrl()));
            // A cache entry that exists but is not valid falls through to the download manager
            // check.
            if (cacheBody != null && cacheBody.isValid()) {
                previewFile = cacheBody.getFile();
                showPreview();
            } else if (manager.find(policyFile.getUrl()) != null) {
                task = manager.find(policyFile.getUrl());
                callback = new DownloadCallback(this, ExtraFileAdapter.this);
                task.refreshCallback(callback);
                downloadPb.setProgress(task.getProgress());
                // Casting before dividing keeps the fraction, so a progress of 505 passes 50.5
                // rather than 50.
                percentTv.setText(NumberUtil.formatToPercent((float) task.getProgress() / 10));
                // A task that is still waiting shows a fixed waiting label where the file size
                // would go.
                if (task.getStatus() == DownloadStatus.WAITING) {
                    fileSizeTv.setText("等待");
                } else {
                    fileSizeTv.setText(StringUtil.formatFileSize(task.getLength()));
                }
                showCancel();
            } else {
                showDownload();
            }
        }

        /**
         * In preview state only the preview action is visible, and the percent area is hidden.
         */
        private void showPreview() {
            downloadLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            percentLayout.setVisibility(View.GONE);
        }

        private void showDownload() {
            downloadLayout.setVisibility(View.VISIBLE);
            cancelLayout.setVisibility(View.GONE);
            // The preview layout is hidden only when it is visible, and the cancel layout is
            // hidden here.
            if (previewLayout.getVisibility() == View.VISIBLE) {
                previewLayout.setVisibility(View.GONE);
            }
            percentLayout.setVisibility(View.GONE);
        }

        private void showCancel() {
            cancelLayout.setVisibility(View.VISIBLE);
            // The download layout is hidden here; the cancel layout is hidden by the other show
            // methods.
            if (previewLayout.getVisibility() == View.VISIBLE) {
                previewLayout.setVisibility(View.GONE);
            }
            if (downloadLayout.getVisibility() == View.VISIBLE) {
                downloadLayout.setVisibility(View.GONE);
            }
            percentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates a holder only while it is still alive and still bound to this callback.
     */
    static class DownloadCallback implements DownloadStatusCallback {

        /**
         * Weak references let the holder and adapter be collected even while the download manager
         * still holds this callback.
         */
        private WeakReference<VH> vhRef;

        private WeakReference<ExtraFileAdapter> adapterRef;

        DownloadCallback(VH vh, ExtraFileAdapter adapter) {
            vhRef = new WeakReference<>(vh);
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onStart(long contentLength) {
            VH vh = vhRef.get();
            // Updates happen only if the holder still exists and has not been rebound to another
            // item or a newer download.
            if (vh != null && vh.callback == this) {
                vh.fileSizeTv.setText(StringUtil.formatFileSize(contentLength));
                vh.downloadPb.setProgress(0);
                // Progress is reset to zero at the start, and the percent text is written directly
                // rather than through NumberUtil.
                vh.percentTv.setText("0.0%");
            }
        }

        @Override
        public void onWaiting() {
            VH vh = vhRef.get();
            if (vh != null && vh.callback == this) {
                vh.fileSizeTv.setText("等待");
                vh.percentTv.setText("0.0%");
            }
        }

        @Override
        public void onProgress(int progress, float speed, String percent) {
            VH vh = vhRef.get();
            if (vh != null && vh.callback == this) {
                vh.downloadPb.setProgress(progress);
                vh.percentTv.setText(percent);
            }
        }

        @Override
        public void onCancel() {
            VH vh = vhRef.get();
            if (vh != null && vh.callback == this) {
                vh.showDownload();
            }
        }

        @Override
        public void onDownloadFail(String message) {
            VH vh = vhRef.get();
            if (vh != null && vh.callback == this) {
                // A failure keeps the cancel state and puts a fixed failure label in the percent
                // slot, so tapping cancel returns the row to download.
                vh.showCancel();
                vh.percentTv.setText("失败");
            }
        }

        @Override
        public void onDownloadSuccess(File file) {
            VH vh = vhRef.get();
            if (vh != null && vh.callback == this) {
                vh.showPreview();
                // Set together with showPreview in the same call, so a preview tap always gets
                // this file.
                vh.previewFile = file;
                ExtraFileAdapter adapter = adapterRef.get();
                // Caching under the item's URL lets a later bind of the same item go straight to
                // preview; if the adapter has been collected, the file is shown but not cached.
                if (adapter != null) {
                    adapter.cache.put(new CacheBody(new CacheToken(vh.policyFile.getUrl()), file));
                }
            }
        }
    }

    /**
     * Can be set at any time, because onPreviewClick reads the field at tap time.
     */
    public void setItemPreviewListener(ItemClickListener<File> itemPreviewListener) {
        this.itemPreviewListener = itemPreviewListener;
    }
}
