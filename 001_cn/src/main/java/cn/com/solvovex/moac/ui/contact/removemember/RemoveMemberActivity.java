package cn.com.solvovex.moac.ui.contact.removemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A group manager ticks members (not himself) and removes them from the group "roomId".
 */
public class RemoveMemberActivity extends ValidateTokenActivity implements RemoveMemberMvpView {

    @Inject
    RemoveMemberMvpPresenter<RemoveMemberMvpView> mPresenter;

    private String roomId;
    private List<Member> members = new ArrayList<>();
    private ListView lvList;

    public static void start(Context context, String roomId, ArrayList<Member> members) {
        Intent intent = new Intent(context, RemoveMemberActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putParcelableArrayListExtra("members", members);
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
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.im_remove_member);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> names = new ArrayList<>();
        List<Member> given = getIntent().getParcelableArrayListExtra("members");
        if (given != null) {
            for (Member member : given) {
                if (!member.getEmpno().equalsIgnoreCase(MvpApp.instance.getCurrentUser().getEmpno())) {
                    members.add(member);
                    names.add(member.getEmpname());
                }
            }
        }
        lvList = findViewById(R.id.lv_list);
        lvList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));

        TextView tvAction = findViewById(R.id.tv_action);
        tvAction.setText(R.string.im_remove);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> empnos = new ArrayList<>();
                SparseBooleanArray checked = lvList.getCheckedItemPositions();
                for (int i = 0; i < members.size(); i++) {
                    if (checked.get(i)) {
                        empnos.add(members.get(i).getEmpno());
                    }
                }
                if (!empnos.isEmpty()) {
                    mPresenter.removeMembers(roomId, empnos);
                }
            }
        });
    }

    @Override
    public void removeSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
