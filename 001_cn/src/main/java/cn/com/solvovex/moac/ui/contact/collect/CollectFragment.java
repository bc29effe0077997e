/*
 * Lists collected contacts. It builds a CollectAdapter over its own ArrayList, adds sticky headers
 * and asks the injected CollectPresenter for data. The results come back through loadData2List,
 * which replaces the list contents. A fetch is requested in setUp, on every onResume and in
 * lazyLoad. The "from" argument decides what a row tap does: "IM" shows a contact dialog,
 * "chat_transit" returns the chosen employee to the calling activity, and anything else opens
 * DetailActivity.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import android.app.Activity;
import android.content.Intent;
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
import cn.com.solvovex.moac.data.db.model.MemberCollect;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.utils.DialogUtil;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectFragment extends BaseFragment implements CollectMvpView{
    @BindView(R.id.trl_load_more)
    TwinklingRefreshLayout trlLoadMore;
    @BindView(R.id.rv_contact)
    RecyclerView rvAllContact;
    private List<MemberCollect> contactList;
    private CollectAdapter mContactAdapter;
    private StickyRecyclerHeadersDecoration headersDecoration;

    @Inject
    public CollectPresenter<CollectMvpView> mPresenter;
    /**
     * Both name and from come from the fragment arguments and stay null when there are none.
     */
    private String name;
    private String from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("name");
            from = arguments.getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        // The calls must run in this order. Injection fills mPresenter, binding fills trlLoadMore
        // and rvAllContact, and onAttach hands this view to the presenter. All three must finish
        // before setUp uses the views and starts the first fetch.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this,view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        contactList = new ArrayList<>();
        mContactAdapter = new CollectAdapter(view.getContext(), contactList);
        mContactAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops taps at -1 (holder unbound) or beyond the list, such as a row tapped just
                // as a refresh shrank it.
                if (position < 0 || position >= contactList.size()) return;
                MemberCollect member = contactList.get(position);
                // The constant is on the left of equals, so a null from skips both checks and
                // takes the final branch.
                if ("IM".equals(from)){
                    DialogUtil.showContactDialog(getBaseActivity(), name, member.getEmpname(),
                            member.getPicurl(), member.getMphone(), "app", member.getEmpno());
                } else if ("chat_transit".equals(from)) {
                    // Returns the employee number, name and picture URL to the caller as RESULT_OK
                    // extras, then closes the host activity.
                    Intent intent = new Intent();
                    intent.putExtra("empNo", member.getEmpno());
                    intent.putExtra("empName", member.getEmpname());
                    intent.putExtra("avatar", member.getPicurl());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // In the default case only the employee number is passed, and DetailActivity
                    // opens on top of this screen.
                    Intent intent = DetailActivity.getStartIntent(view.getContext());
                    intent.putExtra("empNo", member.getEmpno());
                    startActivity(intent);
                }
            }
        });
        headersDecoration = new StickyRecyclerHeadersDecoration(mContactAdapter);
        rvAllContact.addItemDecoration(headersDecoration);
        // Any cached header views are discarded before the adapter and data are attached.
        headersDecoration.invalidateHeaders();
        rvAllContact.setAdapter(mContactAdapter);
        rvAllContact.setLayoutManager(new LinearLayoutManager(view.getContext()));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Change animations are off, so notifyDataSetChanged redraws rows directly without
        // cross-fading changed items.
        animator.setSupportsChangeAnimations(false);
        rvAllContact.setItemAnimator(animator);
        // Pull-to-refresh and load-more are both off. The list changes only through the
        // loadDataByInternet calls.
        trlLoadMore.setEnableRefresh(false);
        trlLoadMore.setEnableLoadmore(false);
        loadDataByInternet();
    }

    /**
     * Fetches again on every resume, so the list is reloaded after returning from DetailActivity
     * or the contact dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDataByInternet();
    }

    @Override
    public void loadData2List(List<MemberCollect> data) {
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // list object. An empty response empties the list.
        contactList.clear();
        contactList.addAll(data);
        mContactAdapter.notifyDataSetChanged();
    }

    private void loadDataByInternet() {
        mPresenter.loadDataByInternet();
    }

    /**
     * Requests a fetch as well, in addition to the ones from setUp and onResume.
     */
    @Override
    protected void lazyLoad() {
        loadDataByInternet();
    }
}
