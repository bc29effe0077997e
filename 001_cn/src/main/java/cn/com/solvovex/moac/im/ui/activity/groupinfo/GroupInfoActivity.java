package cn.com.solvovex.moac.im.ui.activity.groupinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.GroupRoleRank;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.data.network.model.GetGroupInfoResponse;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.utils.ActivityStackManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Information about a group chat, opened from the chat with the user's rank in the group:
 * members, group files, adding members, managing (managers only), clearing the history, and
 * leaving or (managers) dismissing the group.
 */
public class GroupInfoActivity extends ValidateTokenActivity implements GroupInfoMvpView {

    @Inject
    GroupInfoMvpPresenter<GroupInfoMvpView> mPresenter;

    private String roomId;
    private String roomName;
    private GroupRoleRank role;
    private ArrayList<Member> members = new ArrayList<>();
    private String owner;
    private TextView tvTitle, tvMembers;

    public static void start(Context context, String roomId, String roomName, GroupRoleRank role) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        role = (GroupRoleRank) getIntent().getSerializableExtra("role");
        boolean manager = role == GroupRoleRank.MANAGER || role == GroupRoleRank.MANAGER_LAST;

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(roomName);
        tvMembers = findViewById(R.id.tv_members);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupInfoActivity.this, ManageRoomActivity.class);
                intent.putParcelableArrayListExtra("members", members);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_group_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupInfoActivity.this, GroupFileActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupInfoActivity.this, AddMemberActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
            }
        });
        View tvManage = findViewById(R.id.tv_manage_group);
        tvManage.setVisibility(manager ? View.VISIBLE : View.GONE);
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManageGroupActivity.start(GroupInfoActivity.this, roomId, roomName);
            }
        });
        findViewById(R.id.tv_clean_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(R.string.im_clean_history_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.cleanHistoryMessage(roomId);
                        showToast(getString(R.string.im_history_cleaned));
                    }
                });
            }
        });
        // The last manager can't leave; a manager may dismiss the group.
        View btnQuit = findViewById(R.id.btn_quit);
        btnQuit.setVisibility(role == GroupRoleRank.MANAGER_LAST ? View.GONE : View.VISIBLE);
        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(R.string.im_quit_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.quitGroup(roomId);
                    }
                });
            }
        });
        View btnDismiss = findViewById(R.id.btn_dismiss);
        btnDismiss.setVisibility(manager ? View.VISIBLE : View.GONE);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(R.string.im_dismiss_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.dismissGroup(roomId);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, since members may have been added or removed meanwhile.
        mPresenter.getGroupInfo(roomId);
        mPresenter.getRoomMembers(roomId);
    }

    private void confirm(int messageId, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.im_confirm, onConfirm)
                .setNegativeButton(R.string.im_cancel, null)
                .show();
    }

    @Override
    public void loadGroupInfo(GetGroupInfoResponse.GroupInfo groupInfo) {
        roomName = groupInfo.getRoomName();
        tvTitle.setText(roomName);
        owner = groupInfo.getOwner();
        showMembers();
    }

    @Override
    public void loadMembers(List<Member> memberList) {
        members.clear();
        members.addAll(memberList);
        showMembers();
    }

    /**
     * The member names, the owner marked.
     */
    private void showMembers() {
        StringBuilder names = new StringBuilder();
        for (Member member : members) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(member.getEmpname());
            if (member.getEmpno() != null && member.getEmpno().equalsIgnoreCase(owner)) {
                names.append(getString(R.string.im_owner));
            }
        }
        tvMembers.setText(getString(R.string.im_members, members.size(), names));
    }

    @Override
    public void leaveGroupDone() {
        // The chat of this group is closed as well.
        ActivityStackManager.getInstance().removeIMActivity();
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
