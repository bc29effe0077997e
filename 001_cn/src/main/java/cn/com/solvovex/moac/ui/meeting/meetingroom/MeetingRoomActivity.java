/*
 * Shows the meeting rooms in a pull-to-refresh list and turns the adapter's item events into
 * actions. Each resume starts a refresh, whose listener asks the presenter for rooms; the answer
 * arrives in qMeetingRoomDone, which creates the adapter once and refills it afterwards, and
 * hideLoading ends the refresh animation. Room and edit taps open a workflow screen with a small
 * JSON parameter, delete asks the presenter to cancel, and call taps dial once the phone
 * permission is granted. The presenter is attached in onCreate and detached in onDestroy.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetMeetingRoomResponse;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议室Activity
 */
public class MeetingRoomActivity extends ValidateTokenActivity implements MeetingRoomMvpView,
        MeetingRoomAdapter.OnRoomItemClickListener {

    /**
     * Checked in onSucceed, so only the callback for this request starts the call.
     */
    private static final int REQUEST_CODE_PERMISSION_CALL = 100;

    /**
     * Null until getActivityComponent().inject runs in onCreate.
     */
    @Inject
    MeetingRoomMvpPresenter<MeetingRoomMvpView> mPresenter;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_meetingroom)
    RecyclerView rvMeetingRoom;

    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;

    /**
     * Null until the first room list arrives, then reused for every later list.
     */
    MeetingRoomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids exist, and injection
        // must precede onAttach and setUp, both of which use mPresenter.
        setContentView(R.layout.activity_meeting_room);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();

    }

    @Override
    protected void setUp() {
        toolbarTitle.setText(R.string.label_meeting_room);
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingRoomActivity.this.finish();
            }
        });
        rvMeetingRoom.setLayoutManager(new LinearLayoutManager(this));
        //添加头部
        trlRefresh.setHeaderView(new SinaRefreshView(this));
        // Only pull-down refresh is offered; there is no paging.
        trlRefresh.setEnableLoadmore(false);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every refresh, whether pulled by hand or started from onResume or cancelSuccess,
                // reloads the full list through the presenter.
                mPresenter.qMeetingRoom();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, including after the workflow screens opened from
        // item taps.
        trlRefresh.startRefresh();
        
    }

    @Override
    public void qMeetingRoomDone(List<GetMeetingRoomResponse.MeetingRoom> roomList) {
        // The first result builds the adapter around this list and registers this activity for its
        // clicks; later results go through refresh, which copies them into the adapter's own list.
        if (adapter == null) {
            adapter = new MeetingRoomAdapter(roomList, this);
            adapter.setOnRoomItemClickListener(this);
            rvMeetingRoom.setAdapter(adapter);
        } else {
            adapter.refresh(roomList);
        }
    }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {
            // Ends the header animation begun by startRefresh or by a pull.
            trlRefresh.finishRefreshing();
        }
    
    @Override
    public void onItemClick(String roomno) {
        // Builds {"roomno": roomno} as the workflow parameter; if put throws, the error is printed
        // and the workflow still opens with whatever the object holds.
        JSONObject param = new JSONObject();
        try {
            param.put("roomno", roomno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WorkFlowUnitiveActivity.startForOpenWorkflowWithParams(this, "GAU", "GaHyssqByRoom", param.toString());
    }

    @Override
    public void onItemCallClick(String sqrphone) {
        telTo(sqrphone);
    }

    @Override
    public void onItemDeleteClick(String sqid) {
        mPresenter.cancelMeetingRoomApply(sqid);
    }

    @Override
    public void onItemEditClick(String sqid) {
        JSONObject param = new JSONObject();
        try {
            param.put("sqid", sqid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same call as onItemClick, with a different workflow code and {"sqid": sqid} as the
        // parameter.
        WorkFlowUnitiveActivity.startForOpenWorkflowWithParams(this, "GAU", "GaHyssqxg", param.toString());
    }

    @Override
    public void telTo(String sqrphone) {
        // ACTION_CALL dials without further confirmation and needs CALL_PHONE; the intent is built
        // first so the permission callback can start it.
        final Intent telIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sqrphone));
        AndPermission
                .with(this)
                .requestCode(REQUEST_CODE_PERMISSION_CALL)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_CODE_PERMISSION_CALL) {
                            startActivity(telIntent);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // A denied permission ends here without any message to the user.
                        return;
                    }
                })
                .start();
    }

    @Override
    public void cancelSuccess() {
        // Reloads the list after a cancellation, then confirms with a short toast.
        trlRefresh.startRefresh();
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with onAttach in onCreate and runs before the activity's own teardown.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
