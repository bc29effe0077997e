package cn.com.solvovex.moac.ui.group.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Managing a group (managers only, from the group information): its members, and removing some.
 */
public class ManageGroupActivity extends ValidateTokenActivity implements ManegeGroupMvpView {

    @Inject
    ManegeGroupMvpPresenter<ManegeGroupMvpView> mPresenter;

    private String roomId;
    private ArrayList<Member> members = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void start(Context context, String roomId, String roomName) {
        Intent intent = new Intent(context, ManageGroupActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_list);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        roomId = getIntent().getStringExtra("roomId");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("roomName"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvAction = findViewById(R.id.tv_action);
        tvAction.setText(R.string.im_remove_member);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoveMemberActivity.start(ManageGroupActivity.this, roomId, members);
            }
        });
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_list)).setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getRoomMembers(roomId);
    }

    @Override
    public void loadMembers(List<Member> memberList) {
        members.clear();
        members.addAll(memberList);
        mAdapter.clear();
        for (Member member : memberList) {
            mAdapter.add(member.getEmpname());
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
