package cn.com.solvovex.moac.ui.document;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DocumentFileResponse;
import cn.com.solvovex.moac.data.network.model.DocumentFolderResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.ui.document.adapter.DocumentFileAdapter;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.RegexUtils;

import com.unnamed.b.atv.model.TreeNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The files of one folder (extra "dir_id"), a page at a time. A tap opens a downloaded file or
 * downloads it first.
 */
public class DocumentFileActivity extends BaseActivity implements DocumentMvpView,
        DocumentFileAdapter.OnItemClickListener {

    @Inject
    DocumentMvpPresenter<DocumentMvpView> mPresenter;

    private final List<DocumentFileResponse.FileInfo> files = new ArrayList<>();
    private DocumentFileAdapter adapter;
    private ElasticLayout elasticLayout;
    private TextView titleTv;
    private String dirId;
    private int page = 1;
    private final int pageSize = 20;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getDocumentFileCall(dirId, page, pageSize);
    }

    @Override
    protected void onDestroy() {
        mPresenter.clearEvent();
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        dirId = getIntent().getStringExtra("dir_id");
        titleTv = (TextView) findViewById(R.id.toolbar_title);
        titleTv.setText("文件列表");
        findViewById(R.id.tl_tabs).setVisibility(View.GONE);
        adapter = new DocumentFileAdapter(this, files);
        adapter.setOnItemClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        elasticLayout = (ElasticLayout) findViewById(R.id.layout_elastic);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setAnchorView((NestedScrollView) findViewById(R.id.sv));
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {
                page = 1;
                files.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getDocumentFileCall(dirId, page, pageSize);
            }

            @Override
            public void fromBottom() {
                mPresenter.getDocumentFileCall(dirId, page, pageSize);
            }
        });
    }

    @Override
    public void loadFileDone(List<DocumentFileResponse.FileInfo> list) {
        elasticLayout.onRefreshComplete();
        if (list != null && !list.isEmpty()) {
            files.addAll(list);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            onError(page == 1 ? "该目录下没有文件" : "没有更多了");
        }
        elasticLayout.setRefreshMode(list == null || list.size() < pageSize ? 0 : 2);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == RecyclerView.NO_POSITION) return;
        DocumentFileResponse.FileInfo info = files.get(position);
        if (FileUtils.isFileExit(this, info.getDownloadurl())) {
            FileUtils.openFile(this, new File(FileUtils.getDownloadFileDir(this),
                    RegexUtils.getFileName(info.getDownloadurl())));
            return;
        }
        if (downloading) {
            super.onError("正在下载，请稍候");
            return;
        }
        downloading = true;
        mPresenter.startDownFileCall(this, info.getDownloadurl(), info.getFsizeValue());
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    // The download reports from its own thread, so view work is posted to the UI thread.
    @Override
    public void updateProgress(int progress) {
        runOnUiThread(() -> titleTv.setText("正在下载 " + progress + "%"));
    }

    @Override
    public void downloadFinish(File file) {
        runOnUiThread(() -> {
            downloading = false;
            titleTv.setText("文件列表");
            adapter.notifyDataSetChanged();
            FileUtils.openFile(this, file);
        });
    }

    @Override
    public void onError(String message) {
        runOnUiThread(() -> {
            downloading = false;
            elasticLayout.onRefreshComplete();
            super.onError(message);
        });
    }

    @Override
    public void loadFolderDone(List<DocumentFolderResponse.FolderInfo> list, TreeNode currentNode) {
    }
}
