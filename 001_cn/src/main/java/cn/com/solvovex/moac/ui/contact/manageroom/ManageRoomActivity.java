package cn.com.solvovex.moac.ui.contact.manageroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Manages the members of the chat room "roomId": add colleagues or remove members.
 */
public class ManageRoomActivity extends BaseActivity implements ManageRoomMvpView {

    @Inject
    ManageRoomMvpPresenter<ManageRoomMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("成员管理");
        final String roomId = getIntent().getStringExtra("roomId");
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(this);
        add.setText("添加成员");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageRoomActivity.this, AddMemberActivity.class).putExtra("roomId", roomId));
            }
        });
        Button remove = new Button(this);
        remove.setText("移除成员");
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageRoomActivity.this, RemoveMemberActivity.class).putExtra("roomId", roomId));
            }
        });
        actions.addView(add);
        actions.addView(remove);
        ((LinearLayout) findViewById(R.id.fl_container).getParent()).addView(actions, 1);
    }

    @Override
    public void loadMember(List<Member> members) {
    }
}
