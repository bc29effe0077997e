/*
 * Shows a contact list in one RecyclerView that switches between three adapters: the paged full
 * list, and two filtered lists chosen with radio buttons in a filter panel that can be opened and
 * closed. The filter state is kept as Boolean tags on the two radio buttons. Each load method
 * swaps the adapter, the sticky-header decoration and the load-more behaviour together. The
 * presenter is asked for data, and the show methods fill the lists the adapters hold and refresh
 * them. Search results replace the full list's rows, and a cache of paged rows lets clearing the
 * query or leaving a filter put them back. The "from" argument decides what tapping a contact
 * does.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.MemberCollect;
import cn.com.solvovex.moac.data.network.model.ContactResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.utils.DialogUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllContactFragment extends BaseFragment implements AllContactMvpView {
    private static final String TAG = "AllContactFragment";
    @Inject
    AllContactMvpPresenter<AllContactMvpView> mPresenter;
    @BindView(R.id.trl_load_more)
    TwinklingRefreshLayout trlLoadMore;
    @BindView(R.id.rv_all_contact)
    RecyclerView rvAllContact;
    @BindView(R.id.sv_contact)
    SearchView svContact;
    @BindView(R.id.fl_filter)
    TextView svFilterFlag;
    @BindView(R.id.sv_filter_content)
    FrameLayout svFilterContent;
    @BindView(R.id.sv_filter_all)
    RadioGroup svFilterAll;
    @BindView(R.id.sv_filter_wdxs)
    RadioButton svFilterXS;
    @BindView(R.id.sv_filter_tdw)
    RadioButton svFilterTdw;
    private ContactAllAdapter mContactAllAdapter;
    /**
     * contactList is the list object the full-list adapter holds, so it is only ever changed in
     * place. cacheContactList keeps the paged rows so that search results can be swapped out again
     * later.
     */
    private List<ContactResponse.DataBean> contactList, cacheContactList;
    /**
     * Last page of the full list that was requested. Pages count from 1, and each load-more
     * increments this before fetching.
     */
    private int mAllPage = 1;
    private ContactWdxsAdapter mContactWdxsAdapter;
    private List<MemberCollect> contactWdxsList, cacheContactWdxsList;
    private StickyRecyclerHeadersDecoration headersDecorationAll;
    private StickyRecyclerHeadersDecoration headersDecorationTdw;
    private StickyRecyclerHeadersDecoration headersDecorationWdxs;
    private ContactTdwAdapter mContactTdwAdapter;
    private List<MemberCollect> contactTdwList, cacheContactTdwList;
    /**
     * The arguments are kept whole so the FROM_SHARING branch can forward them to the external
     * share dialog.
     */
    private Bundle bundle;
    /**
     * Both come from the arguments and stay null without them. from picks the tap behaviour; a
     * null or unknown value falls through to opening the detail page, because each check calls
     * equals on the literal.
     */
    private String name, from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("name");
            from = bundle.getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_contact, container, false);
        // Injection, view binding and presenter attach must come before setUp, because setUp uses
        // the bound views and ends in loadDefault, which already calls the presenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, v));
        mPresenter.onAttach(this);
        setUp(v);
        return v;
    }

    @Override
    protected void setUp(View v) {
        //初始化
        svFilterXS.setTag(false);
        // The tags hold the filter state and are unboxed as boolean by the search listener and the
        // click handlers, so both must be set before any of those can run; a null tag would throw
        // on unboxing.
        svFilterTdw.setTag(false);

        contactList = new ArrayList<>();
        cacheContactList = new ArrayList<>();
        // Each adapter receives its list object once here. Later updates clear and refill that
        // same list so the adapter keeps seeing the current rows.
        mContactAllAdapter = new ContactAllAdapter(v.getContext(), contactList);
        mContactAllAdapter.setOnItemClickListener(new ContactAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores stale positions, for example a tap delivered after the list was refilled
                // with fewer rows.
                if (position < 0 || position >= contactList.size()) return;
                ContactResponse.DataBean contactInfo = contactList.get(position);
                //传递目标页面所需要的必要参数
                if ("IM".equals(from)) {
                    shareContact(contactInfo.getEmpname(), contactInfo.getMphone(), contactInfo.getEmpno(), contactInfo.getPicurl());
                } else if ("chat_transit".equals(from)) {
                    // Hands the chosen contact back as empNo, empName and avatar extras and closes
                    // the host activity; the result reaches a caller only if that activity was
                    // started for a result.
                    Intent startChat = new Intent();
                    startChat.putExtra("empNo", contactInfo.getEmpno());
                    startChat.putExtra("empName", contactInfo.getEmpname());
                    startChat.putExtra("avatar", contactInfo.getPicurl());
                    getActivity().setResult(Activity.RESULT_OK, startChat);
                    getActivity().finish();
                } else if ("FROM_SHARING".equals(from)) {
                    shareContact(bundle, contactInfo.getEmpno(), contactInfo.getPicurl(), contactInfo.getEmpname());
                } else {
                    //点击后跳转
                    Intent startDetail = DetailActivity.getStartIntent(view.getContext());
                    startDetail.putExtra("empNo", contactInfo.getEmpno());
                    startActivity(startDetail);
                }
            }
        });
        // Each adapter has its own sticky-header decoration, and the load methods decide which one
        // is attached.
        headersDecorationAll = new StickyRecyclerHeadersDecoration(mContactAllAdapter);

        contactTdwList = new ArrayList<>();
        cacheContactTdwList = new ArrayList<>();
        mContactTdwAdapter = new ContactTdwAdapter(v.getContext(), contactTdwList);
        mContactTdwAdapter.setOnItemClickListener(new ContactTdwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (position < 0 || position >= contactTdwList.size()) return;
                // The filtered lists use the same four-way dispatch on from as the full list, with
                // IM and FROM_SHARING tested before chat_transit.
                MemberCollect contactInfo = contactTdwList.get(position);
                //传递目标页面所需要的必要参数
                if ("IM".equals(from)) {
                    shareContact(contactInfo.getEmpname(), contactInfo.getMphone(), contactInfo.getEmpno(), contactInfo.getPicurl());
                } else if ("FROM_SHARING".equals(from)) {
                    shareContact(bundle, contactInfo.getEmpno(), contactInfo.getPicurl(), contactInfo.getEmpname());
                } else if ("chat_transit".equals(from)) {
                    Intent startChat = new Intent();
                    startChat.putExtra("empNo", contactInfo.getEmpno());
                    startChat.putExtra("empName", contactInfo.getEmpname());
                    startChat.putExtra("avatar", contactInfo.getPicurl());
                    getActivity().setResult(Activity.RESULT_OK, startChat);
                    getActivity().finish();
                } else {
                    //点击后跳转
                    Intent startDetail = DetailActivity.getStartIntent(itemView.getContext());
                    startDetail.putExtra("empNo", contactInfo.getEmpno());
                    startActivity(startDetail);
                }
            }
        });
        headersDecorationTdw = new StickyRecyclerHeadersDecoration(mContactTdwAdapter);

        contactWdxsList = new ArrayList<>();
        cacheContactWdxsList = new ArrayList<>();
        mContactWdxsAdapter = new ContactWdxsAdapter(v.getContext(), contactWdxsList);
        mContactWdxsAdapter.setOnItemClickListener(new ContactWdxsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position >= contactWdxsList.size()) return;
                MemberCollect contactInfo = contactWdxsList.get(position);
                //传递目标页面所需要的必要参数
                if ("IM".equals(from)) {
                    shareContact(contactInfo.getEmpname(), contactInfo.getMphone(), contactInfo.getEmpno(), contactInfo.getPicurl());
                } else if ("FROM_SHARING".equals(from)) {
                    shareContact(bundle, contactInfo.getEmpno(), contactInfo.getPicurl(), contactInfo.getEmpname());
                } else if ("chat_transit".equals(from)) {
                    Intent startChat = new Intent();
                    startChat.putExtra("empNo", contactInfo.getEmpno());
                    startChat.putExtra("empName", contactInfo.getEmpname());
                    startChat.putExtra("avatar", contactInfo.getPicurl());
                    getActivity().setResult(Activity.RESULT_OK, startChat);
                    getActivity().finish();
                } else {
                    //点击后跳转
                    Intent startDetail = DetailActivity.getStartIntent(view.getContext());
                    startDetail.putExtra("empNo", contactInfo.getEmpno());
                    startActivity(startDetail);
                }
            }
        });
        headersDecorationWdxs = new StickyRecyclerHeadersDecoration(mContactWdxsAdapter);

        rvAllContact.setLayoutManager(new LinearLayoutManager(v.getContext()));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, rows reported as changed are rebound in place without the
        // default cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        rvAllContact.setItemAnimator(itemAnimator);
        //设置下拉不刷新
        trlLoadMore.setEnableRefresh(false);
        // The footer shows progress while a load-more request is pending; showContactList ends it
        // with finishLoadmore.
        LoadingView footView = new LoadingView(getContext());
        trlLoadMore.setBottomView(footView);

        initSearch();
        //初始化加载默认联系人列表
        loadDefault();
    }

    //分享联系人
    private void shareContact(Bundle bundle, String empNo, String picUrl, String empName) {
        // Forwards the whole argument bundle, together with the chosen contact, to the external
        // sharing dialog.
        DialogUtil.showExternalShareContactDialog(getBaseActivity(), bundle, empNo, picUrl, empName);
    }

    private void shareContact(String empName, String phoneNumber, String empNo, String picUrl) {
        // Passes the fragment's own name argument with the contact's details, plus the fixed
        // source value "app".
        DialogUtil.showContactDialog(getBaseActivity(), name, empName, picUrl, phoneNumber, "app", empNo);
    }

    @Override
    public void showSearchContactList(List<ContactResponse.DataBean> searchResultList) {
        // Results replace the visible rows but not cacheContactList, so clearing the query can
        // restore the paged list.
        contactList.clear();
        contactList.addAll(searchResultList);
        mContactAllAdapter.notifyDataSetChanged();
        //搜索时禁止加载更多
        trlLoadMore.setEnableLoadmore(false);
    }

    @Override
    public void showContactList(List<ContactResponse.DataBean> contacts) {
        // The footer spinner is stopped first, whether or not the page brought any rows.
        trlLoadMore.finishLoadmore();
        // An empty page is taken as the end of the list and turns load-more off; loadDefault turns
        // it back on.
        if (contacts.size() == 0) {
            //加载完毕，到底了
            trlLoadMore.setEnableLoadmore(false);
        }
        // Pages are appended, and the cache is then rebuilt from the whole visible list. For
        // example, after pages 1 and 2 of 20 rows each, both lists hold 40 rows.
        contactList.addAll(contacts);
        cacheContactList.clear();
        cacheContactList.addAll(contactList);
        mContactAllAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContactTdwList(List<MemberCollect> data) {
        // Unlike the paged list, these results replace the list outright, and the cache is
        // refilled to match.
        contactTdwList.clear();
        contactTdwList.addAll(data);
        cacheContactTdwList.clear();
        cacheContactTdwList.addAll(contactTdwList);
        mContactTdwAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContactWdxsList(List<MemberCollect> data) {
        contactWdxsList.clear();
        contactWdxsList.addAll(data);
        cacheContactWdxsList.clear();
        cacheContactWdxsList.addAll(contactWdxsList);
        mContactWdxsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initSearch() {
        //监听SearchView
        svContact.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Leaving any active filter first puts the full-list adapter back, so the search
                // results land in the adapter that shows contactList.
                clickSearch();
                //触发搜索
                mPresenter.searchContact(query, 1);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty query restores the list while no filter is active, for example
                // after pressing the clear button. Partial edits leave the current results on screen.
                if (newText.length() == 0 && !(boolean) svFilterXS.getTag() && !(boolean) svFilterTdw.getTag()) {
                    //点击X
                    contactList.clear();
                    contactList.addAll(cacheContactList);
                    mContactAllAdapter.notifyDataSetChanged();
                    //恢复上拉加载功能
                    trlLoadMore.setEnableLoadmore(true);
                }
                return true;
            }
        });
        svContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the search field when the collapsed view itself is tapped.
                svContact.setIconified(false);
            }
        });
    }

    private void loadDefault() {
        // All three decorations are removed before one is added. RecyclerView keeps every
        // decoration added to it, so a leftover one would draw headers for another adapter.
        // invalidateHeaders then drops headers cached for older rows.
        rvAllContact.removeItemDecoration(headersDecorationAll);
        rvAllContact.removeItemDecoration(headersDecorationTdw);
        rvAllContact.removeItemDecoration(headersDecorationWdxs);
        rvAllContact.addItemDecoration(headersDecorationAll);
        headersDecorationAll.invalidateHeaders();
        rvAllContact.setAdapter(mContactAllAdapter);
        //恢复上拉加载功能
        trlLoadMore.setEnableLoadmore(true);
        // The listener is replaced on every switch, so only the loader for the active list runs.
        trlLoadMore.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: after page 1 was fetched, the first pull asks for page 2 with a page
                // size of 20.
                mAllPage++;
                //加载默认全部联系人列表
                mPresenter.getContact(String.valueOf(mAllPage), "20", 1);
            }
        });
        // The cached paged rows are put back. A new fetch starts only when nothing has been
        // loaded yet.
        if (cacheContactList.size() > 0) {
            contactList.clear();
            contactList.addAll(cacheContactList);
            mContactAllAdapter.notifyDataSetChanged();
        } else {
            //获取全部联系人
            contactList.clear();
            // Starting over from page 1 keeps the counter in step with the list that is now empty.
            mAllPage = 1;
            mPresenter.getContact(String.valueOf(mAllPage), "20", 1);
        }
    }

    /**
     * Shows the list that showContactWdxsList fills. It fetches that list for the current user
     * only while it is empty; otherwise the kept rows are shown again without a request.
     */
    private void loadWdxs() {
        rvAllContact.removeItemDecoration(headersDecorationAll);
        rvAllContact.removeItemDecoration(headersDecorationTdw);
        rvAllContact.removeItemDecoration(headersDecorationWdxs);
        rvAllContact.addItemDecoration(headersDecorationWdxs);
        headersDecorationWdxs.invalidateHeaders();
        rvAllContact.setAdapter(mContactWdxsAdapter);
        //禁用上拉加载功能
        trlLoadMore.setEnableLoadmore(false);
        // Load-more is off here, so this listener runs only if something enables load-more again.
        trlLoadMore.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载我的下属
                mPresenter.getContactWdxs(MvpApp.instance.getCurrentUser().getEmpno());
            }
        });

        if (contactWdxsList.size() > 0) {
            mContactWdxsAdapter.notifyDataSetChanged();
        } else {
            //获取我的下属
            mPresenter.getContactWdxs(MvpApp.instance.getCurrentUser().getEmpno());
        }
    }

    private void loadWdsj() {
        rvAllContact.removeItemDecoration(headersDecorationAll);
        rvAllContact.removeItemDecoration(headersDecorationTdw);
        rvAllContact.removeItemDecoration(headersDecorationWdxs);
        rvAllContact.addItemDecoration(headersDecorationTdw);
        headersDecorationTdw.invalidateHeaders();
        rvAllContact.setAdapter(mContactTdwAdapter);
        //禁用上拉加载功能
        trlLoadMore.setEnableLoadmore(false);
        trlLoadMore.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载我的上级
                mPresenter.getContactWdsj(MvpApp.instance.getCurrentUser().getEmpno());
            }
        });

        if (contactTdwList.size() > 0) {
            mContactTdwAdapter.notifyDataSetChanged();
        } else {
            //获取我的上级
            mPresenter.getContactWdsj(MvpApp.instance.getCurrentUser().getEmpno());
        }
    }

    /**
     * Uses the same adapter, list and decoration as loadWdsj and fetches with getContactWdsj for
     * the current user. The rows shown are the ones showContactTdwList fills.
     */
    private void loadTdw() {
        rvAllContact.removeItemDecoration(headersDecorationAll);
        rvAllContact.removeItemDecoration(headersDecorationTdw);
        rvAllContact.removeItemDecoration(headersDecorationWdxs);
        rvAllContact.addItemDecoration(headersDecorationTdw);
        headersDecorationTdw.invalidateHeaders();
        rvAllContact.setAdapter(mContactTdwAdapter);
        //禁用上拉加载功能
        trlLoadMore.setEnableLoadmore(false);
        trlLoadMore.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载我的上级
                mPresenter.getContactWdsj(MvpApp.instance.getCurrentUser().getEmpno());
            }
        });

        if (contactTdwList.size() > 0) {
            mContactTdwAdapter.notifyDataSetChanged();
        } else {
            //获取我的上级
            mPresenter.getContactWdsj(MvpApp.instance.getCurrentUser().getEmpno());
        }
    }

    //点击搜索时应该给分类加载一个标志，恢复默认
    public void clickSearch() {
        // Does nothing when no filter is active. Otherwise it clears both flags, the radio check
        // and the label, reloads the full list, and hides the panel.
        if ((boolean) svFilterXS.getTag() || (boolean) svFilterTdw.getTag()) {
            svFilterAll.clearCheck();
            svFilterTdw.setTag(false);
            svFilterXS.setTag(false);
            svFilterFlag.setText(R.string.filter);
            loadDefault();
            svFilterContent.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fl_filter)
    public void clickFilter(View view) {
        int visibility = svFilterContent.getVisibility();
        // Any state other than VISIBLE, including INVISIBLE, makes the panel shown; VISIBLE makes
        // it gone.
        svFilterContent.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.sv_filter_wdxs)
    public void clickWdxs(View view) {
        // Clearing the other flag first keeps at most one filter active. Taps toggle: the first
        // tap sets the flag and loads this list, and a second tap clears the check and returns to
        // the full list.
        svFilterTdw.setTag(false);
        if (!(boolean) svFilterXS.getTag()) {
            svFilterXS.setTag(true);
            svFilterFlag.setText(R.string.contact_wdxs);
            //加载我的下属
            loadWdxs();
        } else {
            // clearCheck is needed because a checked radio button does not uncheck itself on a
            // second tap.
            svFilterAll.clearCheck();
            svFilterXS.setTag(false);
            svFilterFlag.setText(R.string.filter);
            //加载全部
            loadDefault();
        }
        // The panel closes after either choice.
        svFilterContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.sv_filter_tdw)
    public void clickTdw(View view) {
        // Mirrors clickWdxs for the other filter, clearing the XS flag first.
        svFilterXS.setTag(false);
        if (!(boolean) svFilterTdw.getTag()) {
            svFilterTdw.setTag(true);
            svFilterFlag.setText(R.string.contact_tdw);
            loadTdw();
        } else {
            svFilterAll.clearCheck();
            svFilterTdw.setTag(false);
            svFilterFlag.setText(R.string.filter);
            //加载全部
            loadDefault();
        }
        svFilterContent.setVisibility(View.GONE);
    }

}
