package cn.com.solvovex.moac.ui.group.manage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;

import javax.inject.Inject;

/**
 * The owner's management of the group "roomId": its members, or dismissing the group. Finishes
 * with RESULT_OK once the group is dismissed.
 */
public class ManageGroupActivity extends BaseActivity implements ManegeGroupMvpView {

    @Inject
    ManegeGroupMvpPresenter<ManegeGroupMvpView> mPresenter;

    private String roomId;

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
        ((TextView) findViewById(R.id.toolbar_title)).setText("群管理");
        roomId = getIntent().getStringExtra("roomId");
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.VERTICAL);
        Button members = new Button(this);
        members.setText("成员管理");
        members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageGroupActivity.this, ManageRoomActivity.class).putExtra("roomId", roomId));
            }
        });
        Button dismiss = new Button(this);
        dismiss.setText("解散群组");
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ManageGroupActivity.this)
                        .setMessage("确定解散该群组？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.dismissGroup(roomId);
                            }
                        }).show();
            }
        });
        actions.addView(members);
        actions.addView(dismiss);
        ((LinearLayout) findViewById(R.id.fl_container).getParent()).addView(actions, 1);
    }

    @Override
    public void onGroupDismissed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
