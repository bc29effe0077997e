/*
 * Shows a task's members in a vertical list, or an empty-state image when there are none.
 * newInstance and setChargerId write the members and charger id both into fields and into the
 * arguments Bundle. onCreate then reloads both from the Bundle, and setUp builds the list from
 * those values once the views are bound.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskMember;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Members and chargerId are also stored in the fragment arguments, so they are kept if the system
 * recreates the fragment.
 */
public class MemberFragment extends BaseFragment {

    private List<DepTaskMember> members;
    private String chargerId;

    private static final String ARG_MEMBERS = "members";
    private static final String ARG_CHARGER_ID = "chargerId";

    public static MemberFragment newInstance(List<DepTaskMember> members) {
        MemberFragment fragment = new MemberFragment();
        // The field is set for immediate use, but onCreate replaces it with the copy stored in the
        // arguments.
        fragment.members = members;
        Bundle args = new Bundle();
        // putParcelableArrayList requires an ArrayList, so the members are copied into one; a null
        // list is stored as null.
        args.putParcelableArrayList(ARG_MEMBERS, members == null ? null : new ArrayList<>(members));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called after newInstance, because it writes into the arguments Bundle created there.
     * It returns this so the calls can be chained.
     */
    public MemberFragment setChargerId(String chargerId) {
        this.chargerId = chargerId;
        getArguments().putString(ARG_CHARGER_ID, chargerId);
        return this;
    }

    @BindView(R.id.rv_member)
    RecyclerView rv;
    @BindView(R.id.iv_empty)
    ImageView emptyIv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reading from the arguments lets the members and charger id survive when the system
            // recreates the fragment.
            members = args.getParcelableArrayList(ARG_MEMBERS);
            chargerId = args.getString(ARG_CHARGER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dep_task_member_tab, container, false);
        // Views must be bound before setUp, which uses rv and emptyIv.
        ButterKnife.bind(this, v);
        setUp(v);
        return v;
    }

    @Override
    protected void setUp(View view) {
        // A null list and an empty list both show only the empty-state image.
        if (members == null || members.isEmpty()) {
            emptyIv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            emptyIv.setVisibility(View.GONE);
            // The charger id is passed in so that the adapter can mark the matching member.
            MemberAdapter adapter = new MemberAdapter(members, chargerId);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
            rv.setNestedScrollingEnabled(false);
        }
    }
}
