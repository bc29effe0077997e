package cn.com.solvovex.moac.ui.contact.removemember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Removes members from the chat room "roomId"; I can't remove myself. Finishes with RESULT_OK and
 * the removed empnos as "emps".
 */
public class RemoveMemberActivity extends BaseActivity implements RemoveMemberMvpView,
        AddMemberAdapter.OnMemberClickListener {

    @Inject
    RemoveMemberMvpPresenter<RemoveMemberMvpView> mPresenter;

    private final List<Member> members = new ArrayList<>();
    private final List<Member> fixed = new ArrayList<>();
    private final List<Member> selected = new ArrayList<>();
    private AddMemberAdapter adapter;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getRoomMembers(roomId);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        roomId = getIntent().getStringExtra("roomId");
        findViewById(R.id.et_search).setVisibility(View.GONE);
        findViewById(R.id.rv_candidate).setVisibility(View.GONE);
        adapter = new AddMemberAdapter(members, fixed);
        adapter.setSelectedMemberList(selected);
        adapter.setOnMemberClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_members);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    onError("请选择要移除的成员");
                    return;
                }
                mPresenter.removeMembers(roomId, selected);
            }
        });
    }

    @Override
    public void loadRoomMembers(List<Member> list) {
        if (list == null) return;
        String me = MvpApp.instance.getUser_2().getEmpno();
        fixed.clear();
        for (Member member : list) {
            if (me != null && me.equals(member.getEmpno())) fixed.add(member);
        }
        adapter.refresh(list);
    }

    @Override
    public void removeSuccess(String emps) {
        Intent data = new Intent();
        data.putExtra("emps", emps);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onMemberAdd(View view, Member member) {
    }

    @Override
    public void onMemberDelete(View view, Member member) {
    }
}
