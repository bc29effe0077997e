/*
 * Shows the attachments of one document, identified by the gwid argument, in a list with sticky
 * group headers. onCreateView injects the presenter, binds the views and attaches the presenter,
 * and only then does setUp build the adapter. lazyLoad asks the presenter for the attachments, and
 * the result arrives in loadOfficialDocFileDone, which replaces the adapter's list. Tapping a row
 * sends that item's url to the presenter to be opened.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocFileResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * 附件列表
 */
public class OfficialDocFileFragment
    extends BaseFragment
        implements OfficialDocFileMvpView {

    private String gwid;//公文id


    @Inject
    OfficialDocFileMvpPresenter<OfficialDocFileMvpView> mPresenter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    OfficialDocFileAdapter adapter;
    private StickyRecyclerHeadersDecoration adapterHeader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        gwid = arguments.getString("gwid");
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_officialdoc_file,
                container, false);

        // Injection must precede onAttach, and binding must precede setUp, which uses rvList.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        setUp(view);

        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    protected void setUp(View view) {
        // Passing null makes the adapter start with its own empty list, which getData later
        // exposes for filling.
        adapter = new OfficialDocFileAdapter(new OfficialDocFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's own list, the same one
                // loadOfficialDocFileDone refills.
                mPresenter.openOnlineFile(adapter.getData().get(position).getUrl());
            }
        }, null);
        adapterHeader = new StickyRecyclerHeadersDecoration(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, rows are rebound in place without a change animation when
        // the data set is refreshed.
        animator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(animator);
        //应用StickyHeader
        rvList.addItemDecoration(adapterHeader);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Relies on setUp having built the adapter and decoration, since the reply goes to
        // loadOfficialDocFileDone.
        mPresenter.qOfficialDocFile(gwid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


    @Override
    public void loadOfficialDocFileDone(List<GetOfficialDocFileResponse.Data.Fj> list) {
        // The list is edited in place because the adapter holds this same list; a null result
        // leaves it empty.
        adapter.getData().clear();
        if (list != null) {
            adapter.getData().addAll(list);
        }
        // Cached header views are dropped so headers are rebuilt from the new types before the
        // rows are redrawn.
        adapterHeader.invalidateHeaders();
        adapter.notifyDataSetChanged();
    }
}
