/*
 * Shows the current user's chat groups in a vertical list and decides what a tap on a group does,
 * based on the "from" value in the fragment arguments. onCreate reads the arguments, and
 * onCreateView injects the presenter, binds the views, attaches the presenter and runs setUp,
 * which builds the adapter over a list that loadGroup later refills. Each onResume asks the
 * presenter for the groups, and the presenter answers through loadGroup or onError. The presenter
 * is detached in onDestroyView. In sharing mode, or when addSearchVisible is false, the
 * create/search bar is hidden.
 */
package cn.com.solvovex.moac.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.GroupModel;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity;
import cn.com.solvovex.moac.utils.DialogUtil;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/*
* 群聊tab
* */

public class GroupFragment extends BaseFragment implements GroupMvpView, GroupAdapter.OnGroupItemClickListener {

    private String TAG = "DeBug_GroupFragment";

    /**
     * The adapter keeps a reference to groupModels, so loadGroup changes that same list in place
     * and only has to notify the adapter.
     */
    private GroupAdapter groupAdapter;

    private List<GroupModel> groupModels;

    @Inject
    GroupMvpPresenter<GroupMvpView> mPresenter;

    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;// 群列表

    @BindView(R.id.ll_search_add)
    LinearLayout addNSearchLayout;

    /**
     * Mode from the arguments: "FROM_SHARING" opens a share dialog, "chat_transit" returns the
     * tapped group to the calling activity, and any other value, including null, opens the group
     * chat.
     */
    private String from;
    private Bundle bundle;
    /**
     * Defaults to true when the arguments do not contain the key.
     */
    private boolean addSearchVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        from = bundle.getString("from");
        addSearchVisible = bundle.getBoolean("addSearchVisible", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);

        // Injection must run before onAttach below, because mPresenter stays null until it is
        // injected.
        getActivityComponent().inject(this);
        // Binding must come before setUp, which uses rvGroupList and addNSearchLayout.
        setUnBinder(ButterKnife.bind(this, view));
        AutoUtils.auto(view);

        mPresenter.onAttach(GroupFragment.this);

        setUp(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void setUp(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroupList.setLayoutManager(linearLayoutManager);

        groupModels = new ArrayList<>();

        groupAdapter = new GroupAdapter(groupModels);
        rvGroupList.setAdapter(groupAdapter);
        groupAdapter.setOnGroupItemClickListener(this);

        // For example, from = "FROM_SHARING" with addSearchVisible = true still hides the bar, and
        // from = null with addSearchVisible = false also hides it.
        if ("FROM_SHARING".equals(from) || !addSearchVisible) {
            addNSearchLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again on every resume, so the list reflects changes made while another screen
        // was in front, such as a room created in CreateRoomActivity.
        mPresenter.getGroupByUserNo();

    }

    @OnClick(R.id.ll_create)
    public void onCreateClick(View view) {
        Intent intent = new Intent(getActivity(), CreateRoomActivity.class);
        // The result for request code 1 only reaches super.onActivityResult below.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ll_search)
    public void onSearchClick(View view) {
        SearchGroupActivity.start(mActivity);
    }


    @Override
    public void loadGroup(List<GroupModel> data) {
        // These null guards let loadGroup work even if setUp has not yet created the list or the
        // adapter.
        if (groupModels == null) {
            groupModels = new ArrayList<>();
        }

        // Clearing and refilling keeps the adapter's list reference. For example, 3 old groups are
        // replaced by 5 new ones, and notifyDataSetChanged redraws all rows.
        groupModels.clear();
        groupModels.addAll(data);

        if (groupAdapter == null) {
            groupAdapter = new GroupAdapter(groupModels);
            rvGroupList.setAdapter(groupAdapter);
            groupAdapter.setOnGroupItemClickListener(this);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGroupItemClick(GroupModel groupModel) {
        // The constant comes first in equals, so a null from falls through without throwing.
        if ("FROM_SHARING".equals(from)) {
            DialogUtil.showExternalShareDepartDialog(getBaseActivity(), bundle, groupModel.getRoomId(), groupModel.getRoomName());
        } else if (from != null && from.equals("chat_transit")) {
            Intent intent = new Intent();
            intent.putExtra("id", groupModel.getRoomId());
            intent.putExtra("name", groupModel.getRoomName());
            intent.putExtra("avatar", "");
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            // Default path: opens the group chat with type "group" and the current time in
            // milliseconds.
            String name = groupModel.getRoomName();
            String id = groupModel.getRoomId();
            Intent intent = new Intent(mActivity, IMGroupActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("id", id);
            intent.putExtra("type", "group");
            intent.putExtra("time", System.currentTimeMillis());
            intent.putExtra("groupAvatar", "");
            startActivity(intent);
        }
    }
}
