package cn.com.solvovex.moac.ui.contact.addmember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks colleagues. With the extra "roomId" the picked ones are added to that chat room, whose
 * present members can't be picked; otherwise they go back to the caller as the parcelable list
 * "data". The extra "from" = "official_doc" also lists people outside the user's own company.
 */
public class AddMemberActivity extends BaseActivity implements AddMemberMvpView,
        AddMemberAdapter.OnMemberClickListener, CandidateAdapter.OnCandidateClickListener {

    @Inject
    AddMemberMvpPresenter<AddMemberMvpView> mPresenter;

    private final int pageSize = 20;
    private int pageNo = 1;
    private boolean loading;
    private String roomId;
    private int ignoreOwnerCompany;
    private String keyword = "";

    private final List<Member> members = new ArrayList<>();
    private final List<Member> roomMembers = new ArrayList<>();
    private final ArrayList<Member> selected = new ArrayList<>();
    private AddMemberAdapter memberAdapter;
    private CandidateAdapter candidateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        if (!TextUtils.isEmpty(roomId)) mPresenter.getRoomMembers(roomId);
        loadPage();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        roomId = getIntent().getStringExtra("roomId");
        ignoreOwnerCompany = "official_doc".equals(getIntent().getStringExtra("from")) ? 1 : 0;

        memberAdapter = new AddMemberAdapter(members, roomMembers);
        memberAdapter.setSelectedMemberList(selected);
        memberAdapter.setOnMemberClickListener(this);
        RecyclerView rvMembers = (RecyclerView) findViewById(R.id.rv_members);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMembers.setLayoutManager(manager);
        rvMembers.setAdapter(memberAdapter);
        rvMembers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The full list pages on; a search result comes in one piece.
                if (!loading && keyword.isEmpty()
                        && manager.findLastVisibleItemPosition() >= members.size() - 1) {
                    loadPage();
                }
            }
        });

        candidateAdapter = new CandidateAdapter(selected);
        candidateAdapter.setOnCandidateClickListener(this);
        RecyclerView rvCandidate = (RecyclerView) findViewById(R.id.rv_candidate);
        rvCandidate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCandidate.setAdapter(candidateAdapter);

        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                members.clear();
                memberAdapter.notifyDataSetChanged();
                if (keyword.isEmpty()) {
                    pageNo = 1;
                    loadPage();
                } else {
                    mPresenter.searchContact(keyword, ignoreOwnerCompany);
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void loadPage() {
        loading = true;
        mPresenter.getAllContact(pageNo, pageSize, ignoreOwnerCompany);
    }

    private void confirm() {
        if (selected.isEmpty()) {
            onError("请选择人员");
            return;
        }
        if (!TextUtils.isEmpty(roomId)) {
            mPresenter.addMembers(roomId, selected);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("data", selected);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void loadRoomMembers(List<Member> mmRoomMembers) {
        if (mmRoomMembers == null) return;
        roomMembers.clear();
        roomMembers.addAll(mmRoomMembers);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllContacts(List<Member> list) {
        loading = false;
        if (list == null || list.isEmpty()) return;
        if (keyword.isEmpty()) {
            members.addAll(list);
            pageNo++;
            memberAdapter.notifyDataSetChanged();
        } else {
            memberAdapter.refresh(list);
        }
    }

    @Override
    public void addSuccess(String emplist) {
        mPresenter.broadcastNewMembers(roomId, emplist);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onMemberAdd(View view, Member member) {
        candidateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMemberDelete(View view, Member member) {
        candidateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCandidateClick(View view, Member member) {
        selected.remove(member);
        candidateAdapter.notifyDataSetChanged();
        memberAdapter.notifyDataSetChanged();
    }
}
