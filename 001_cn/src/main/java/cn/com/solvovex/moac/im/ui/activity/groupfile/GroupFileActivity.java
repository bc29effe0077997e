/*
 * Shows a group's shared files in a pull-to-refresh list and lets the user open or delete each
 * one. The activity reads the room id from its intent, asks the injected presenter to load the
 * list, and gets results back through the view callbacks, which refill the one list it shares with
 * the adapter. Row taps go from the adapter's listener to the presenter. Open reuses a local copy
 * or downloads the file, then opens it. Delete sends a request and holds the tapped item by
 * position until the presenter reports success.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GroupFileResponse;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GroupFileActivity extends ValidateTokenActivity implements
        GroupFileMvpView {

    @Inject
    GroupFileMvpPresenter<GroupFileMvpView> mPresenter;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_no_file_img)
    ImageView mIvNoFileImg;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced, and the adapter always sees the current items.
     */
    private List<GroupFileResponse.GroupFileBean> dataList;
    private GroupFileAdapter mAdapter;
    /**
     * Items waiting for a delete reply, keyed by the position sent to the presenter, which hands
     * it back unchanged to delFileFinish.
     */
    private final Map<Integer, GroupFileResponse.GroupFileBean> pendingDeletes = new HashMap<>();

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_file);
        // Injection must come before onAttach, and binding before setUp, or mPresenter and the
        // bound views would still be null when setUp uses them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // The view is attached before setUp because setUp may start a load, and that load calls
        // showLoading on the view.
        mPresenter.onAttach(GroupFileActivity.this);
        setUp();
    }

    @Override
    protected void setUp() {
        dataList = new ArrayList<>();
        mAdapter = new GroupFileAdapter(getApplicationContext(), dataList);
        mAdapter.setOnItemClickListener(new GroupFileAdapter.OnItemClickListener() {
            @Override
            public void onOpen(int position) {
                GroupFileResponse.GroupFileBean groupFileBean = dataList.get(position);
                mPresenter.dowGroupFile(getApplicationContext(), groupFileBean.getUrl());
            }

            @Override
            public void onDelete(int position) {
                GroupFileResponse.GroupFileBean groupFileBean = dataList.get(position);
                pendingDeletes.put(position, groupFileBean);
                mPresenter.delGroupFile(groupFileBean.getWjbh(), position);
            }
        });
        mAdapter.attachToRecyclerView(mRecyclerView);
        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.album_ColorPrimary));
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The room id is assigned below, after this listener is set, so the check reads
                // whatever value it holds at refresh time.
                if(!TextUtils.isEmpty(groupId))
                {
                    mPresenter.getGroupFile(groupId,false);
                }
            }
        });
        groupId = getIntent().getStringExtra("roomId");
        if(!TextUtils.isEmpty(groupId))
        {
            // The first load shows the loading indicator; pull refreshes pass false and rely on
            // the swipe spinner instead.
            mPresenter.getGroupFile(groupId,true);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {

        finish();
    }

    @Override
    public void getFileFinish(final List<GroupFileResponse.GroupFileBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On null data the refresh spinner is stopped, and the old list is kept while
                // the empty image is shown.
                if(data != null)
                {
                    dataList.clear();
                    dataList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mSrlRefresh.setRefreshing(false);
                    // A non-null empty list shows the empty image, and one or more items hide it.
                    mIvNoFileImg.setVisibility(data.size()==0?View.VISIBLE:View.GONE);
                }else {
                    mSrlRefresh.setRefreshing(false);
                    mIvNoFileImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void dowFileFinish(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rebinding every row refreshes each row's downloaded status, since the file now
                // exists locally.
                mAdapter.notifyDataSetChanged();
                FileUtils.openFile(GroupFileActivity.this,file);
            }
        });
    }

    @Override
    public void delFileFinish(int position) {
        // The position is the one captured when delete was tapped; the item tapped then is
        // removed, and nothing is removed if the list was reloaded meanwhile.
        dataList.remove(pendingDeletes.remove(position));
        mAdapter.notifyDataSetChanged();
    }
}
