/*
 * Shows official documents split into server-defined tabs, each with its own paged list. On start
 * it asks the presenter for all tabs. onGetAllTabsDone rebuilds three parallel lists indexed by
 * tab position (query key, next page and adapter) and loads page 1 of the first tab.
 * Pull-to-refresh reloads page 1 of the selected tab, load-more requests its stored next page, and
 * onGetTabDataDone routes each result back to its tab by key. Tapping a row opens the document
 * detail, and a long press opens a bottom popup whose action starts CopyToActivity.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.OfficialDocResponse;
import cn.com.solvovex.moac.data.network.model.TabResponse;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.utils.RelativePopFactory;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfficialDocActivity extends ValidateTokenActivity implements OfficialDocMvpView {
    @Inject
    OfficialDocMvpPresenter<OfficialDocMvpView> mPresenter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Position of the tab whose adapter is showing; the starting value of -1 never matches a real
     * tab, so the first selection always runs the setup.
     */
    private volatile int latTabSelectedPosition = -1;

    /**
     * tabToKey, tabToPage and tabToAdapter are parallel lists in which index i belongs to tab i;
     * they are cleared and refilled together so that their sizes equal the tab count.
     */
    private ArrayList<String> tabToKey;
    /**
     * Holds the next page to request for each tab, not the last page loaded.
     */
    private ArrayList<Integer> tabToPage;
    private ArrayList<OfficialDocAdapter> tabToAdapter;
    private int mPage = 1;
    /**
     * Page size sent with every tab request.
     */
    private int mNum = 20;
    /**
     * The most recent long-press popup, kept so that the copy action and the back key can dismiss
     * it.
     */
    private RelativePopFactory mRelativePopFactory;

    public OfficialDocActivity() {
        super();
        tabToKey = new ArrayList<>();
        tabToPage = new ArrayList<>();
        tabToAdapter = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_doc);
        // Injection must come before onAttach so that mPresenter exists. Views must be bound
        // before setUp touches them, and setUp ends by requesting tabs, which needs the view
        // attached.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {

        toolbarTitle.setText(R.string.label_officical_doc);
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfficialDocActivity.this.finish();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, reloaded rows are redrawn in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(animator);

        trlRefresh.setHeaderView(new SinaRefreshView(OfficialDocActivity.this));
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // The selected position is -1 while no tab exists, and tabToKey.get would then
                // fail, so refresh does nothing.
                if (OfficialDocActivity.this.tlTabs.getSelectedTabPosition() != -1) {

                    int tabIndex = tlTabs.getSelectedTabPosition();
                    // Refresh reloads page 1; load-more requests the tab's stored next page.
                    mPresenter.getTabData(tabToKey.get(tabIndex), 1, mNum);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (tlTabs.getSelectedTabPosition() != -1) {
                    int tabIndex = tlTabs.getSelectedTabPosition();
                    // Uses the stored next page: after page 1 has arrived this holds 2, so page 2
                    // is requested with 20 rows.
                    mPresenter.getTabData(tabToKey.get(tabIndex), tabToPage.get(tlTabs.getSelectedTabPosition()), mNum);
                }
            }
        });

        tlTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        tlTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Spinners are stopped on every switch because the pending request belonged to the
                // previous tab; its result still lands in the right adapter by key.
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
                // Reselecting the tab already on display changes nothing.
                if (tab.getPosition() == latTabSelectedPosition) {
                    return;
                }

                latTabSelectedPosition = tab.getPosition();
                rvList.setAdapter(tabToAdapter.get(latTabSelectedPosition));
                // Only an empty tab is fetched, starting again from page 1; a tab visited before
                // keeps its rows and its next-page counter.
                if (tabToAdapter.get(latTabSelectedPosition).getData().size() == 0) {
                    tabToPage.set(latTabSelectedPosition, 1);
                    mPresenter.getTabData(tabToKey.get(latTabSelectedPosition),
                            tabToPage.get(latTabSelectedPosition), mNum);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPresenter.getAllTabs();
    }

    @Override
    public void onGetAllTabsDone(List<TabResponse.TabData> tabs) {
        tabToKey.clear();
        tabToPage.clear();
        tabToAdapter.clear();

        // With no tabs the strip is hidden and emptied, and the list keeps whatever adapter it
        // had.
        if (tabs == null || tabs.size() == 0) {
            tlTabs.setVisibility(View.GONE);
            tlTabs.removeAllTabs();
            return;

        } else {
            tlTabs.setVisibility(View.VISIBLE);
            int minTabCount = getResources().getInteger(R.integer.tab_count);
            // Fewer tabs than the tab_count resource are laid out fixed and evenly filled; as many
            // or more tabs scroll.
            int tabMode = tabs.size() < minTabCount
                    ? TabLayout.MODE_FIXED
                    : TabLayout.MODE_SCROLLABLE;
            tlTabs.setTabMode(tabMode);

            for (int i = 0; i < tabs.size(); ++i) {
                String label = tabs.get(i).getType();
                // The cxfw value is the key sent with data requests and used to match responses
                // back to this tab.
                final String key = tabs.get(i).getCxfw();
                tabToKey.add(key);
                tabToPage.add(1);
                OfficialDocAdapter adapter = new OfficialDocAdapter(new OfficialDocAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        try {
                            // The row is looked up in the selected tab's adapter by the clicked
                            // position; an empty gwid shows a data error toast instead of opening
                            // the detail screen.
                            String gwid = tabToAdapter.get(tlTabs.getSelectedTabPosition()).getData().get(position).getGwid();
                            if (TextUtils.isEmpty(gwid)) {
                                Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent i = new Intent(getApplicationContext(), OfficialDocDetailActivity.class);
                                i.putExtra("gwid", gwid);
                                startActivity(i);
                            }
                        } catch (Exception e) {

                        }

                    }
                }, key);
                adapter.setOnItemLongClickListener(new OfficialDocAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {

                        try {
                            String gwid = tabToAdapter.get(tlTabs.getSelectedTabPosition()).getData().get(position).getGwid();
                            String msgTitle = tabToAdapter.get(tlTabs.getSelectedTabPosition()).getData().get(position).getBt();
                            if (TextUtils.isEmpty(gwid)) {
                                Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
                            } else {
                                showContextMenu(gwid, msgTitle);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                // The adapter is stored before addTab because selecting a tab reads its adapter by
                // position.
                tabToAdapter.add(adapter);
                // Only the first tab is added as selected.
                tlTabs.addTab(tlTabs.newTab().setText(label), i == 0);
            }

            // getSelectedTabPosition() is 0 at this point because the first tab was added
            // selected, so both indexes refer to tab 0.
            latTabSelectedPosition = 0;
            rvList.setAdapter(tabToAdapter.get(latTabSelectedPosition));
            mPresenter.getTabData(tabToKey.get(latTabSelectedPosition),
                    tabToPage.get(tlTabs.getSelectedTabPosition()), mNum);
        }
    }

    private void showContextMenu(String gwid, String msgTitle) {

        // llRoot supplies only layout params here; the popup itself is anchored to the bottom of
        // llRoot.
        View view = LayoutInflater.from(OfficialDocActivity.this)
                .inflate(R.layout.pop_copy_to, llRoot, false);
        TextView tvOne = view.findViewById(R.id.tv_operation_one);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCopyToDialog(gwid, msgTitle);
            }
        });

        mRelativePopFactory = new RelativePopFactory.Builder(this)
                .setContentView(view)
                .setAnchorView(llRoot)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimation(R.style.PopupWindowAnimation)
                .setGravity(Gravity.BOTTOM)
                .setOutCancel(true)
                .setResponseBack(true)
                .build();

        mRelativePopFactory.show();
    }

    private void showCopyToDialog(String gwid, String msgTitle) {

        // mRelativePopFactory is set at this point, since this method is reached only from the
        // popup that showContextMenu built.
        mRelativePopFactory.dismiss();

        Intent intent = new Intent(this, CopyToActivity.class);
        intent.putExtra("type", "official_doc");
        intent.putExtra("xmbh", gwid);
        intent.putExtra("title", msgTitle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup, and it finishes the screen only when no popup is
        // showing.
        if (mRelativePopFactory != null && mRelativePopFactory.isShowing()) {
            mRelativePopFactory.dismiss();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onGetTabDataDone(List<OfficialDocResponse.Gw> data, String key, int page) {
        try{
            trlRefresh.finishRefreshing();
            trlRefresh.finishLoadmore();
            if (data != null && data.size() > 0) {
                // Results are matched by key rather than by the selected tab, so a late response
                // fills the tab that asked for it; indexOf takes the first tab with that key.
                int index = tabToKey.indexOf(key);
                // For example, page 1 arriving with 20 rows sets the next page to 2, while a null
                // or empty result leaves both the counter and the rows untouched.
                tabToPage.set(index, page + 1);
                // Page 1 replaces the rows, as on refresh or first load, and later pages append.
                if (page == 1) {
                    tabToAdapter.get(index).getData().clear();
                }
                tabToAdapter.get(index).getData().addAll(data);
                tabToAdapter.get(index).notifyDataSetChanged();
            }
        }catch(Exception e){
            e.getMessage();
        }
    }
}
