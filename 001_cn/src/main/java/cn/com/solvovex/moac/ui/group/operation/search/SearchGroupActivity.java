/*
 * Shows a group search screen: tapping the search icon sends the trimmed keyword to the injected
 * presenter, results come back through searchSuccess into a RecyclerView, and tapping a result
 * asks for confirmation before the presenter requests to join that group. The presenter must be
 * injected before onAttach and is detached in onDestroy, and join replies arrive through
 * joinReceive as a snackbar.
 */
package cn.com.solvovex.moac.ui.group.operation.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.GroupModel;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.group.GroupAdapter;

import java.util.List;

import javax.inject.Inject;

public class SearchGroupActivity extends BaseActivity implements SearchGroupMvpView,
            GroupAdapter.OnGroupItemClickListener{

    private static final String TAG = "SearchGroupActivity";
    @Inject SearchGroupMvpPresenter<SearchGroupMvpView> mPresenter;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.rv_result) RecyclerView rvResult;
    private GroupAdapter mGroupAdapter;
    /**
     * Paging arguments for every search; this class never changes them, so each search passes page
     * 1 and 50.
     */
    private int page = 1;
    private int num = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        // Injection must come before onAttach, since mPresenter is null until the component fills
        // it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // Views are bound before setUp because setUp configures rvResult.
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void setUp() {
        rvResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view){
        finish();
    }

    @OnClick(R.id.iv_search)
    public void onSearch(View view){
        // Surrounding spaces are trimmed off; an empty box still triggers a search with an empty
        // keyword.
        String keyword = etSearch.getText().toString().trim();
        mPresenter.doSearch(keyword, page, num);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, SearchGroupActivity.class));
    }

    @Override
    public void searchSuccess(List<GroupModel> models) {
        Log.e(TAG, "searchSuccess: ->"+models.size() );
        // A fresh adapter replaces any earlier one, so each search shows only its own results.
        mGroupAdapter = new GroupAdapter(models);
        mGroupAdapter.setOnGroupItemClickListener(this);
        rvResult.setAdapter(mGroupAdapter);
    }

    @Override
    public void onGroupItemClick(final GroupModel model) {
        // The join needs confirmation: only the positive button calls joinGroup with the room
        // name, and the null negative listener just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否申请加入["+model.getRoomName()+"]")
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //加入群聊
                        mPresenter.joinGroup(model.getRoomName());
                    }
                }).setNegativeButton(getString(R.string.dialog_cancel),null).show();
    }

    @Override
    public void joinReceive(String msg) {
        showSnackBar(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }
}
