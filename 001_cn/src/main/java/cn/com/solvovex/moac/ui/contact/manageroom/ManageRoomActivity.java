package cn.com.solvovex.moac.ui.contact.manageroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The members of a group, handed over in the extra "members" by the group information.
 */
public class ManageRoomActivity extends ValidateTokenActivity implements ManageRoomMvpView {

    @Inject
    ManageRoomMvpPresenter<ManageRoomMvpView> mPresenter;

    private ArrayAdapter<String> mAdapter;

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
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_list)).setAdapter(mAdapter);
        List<Member> members = getIntent().getParcelableArrayListExtra("members");
        loadMember(members == null ? new ArrayList<Member>() : members);
    }

    @Override
    public void loadMember(List<Member> members) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.im_members, members.size(), ""));
        mAdapter.clear();
        for (Member member : members) {
            mAdapter.add(member.getEmpname());
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
