/*
 * Office home screen with an image carousel, a grid of function shortcuts and a to-do work list
 * split across two tabs. onCreateView injects the presenter, binds the views and attaches the
 * presenter, and only then calls setUp, which relies on all three. The isClaim flag is "1" for the
 * first tab and "0" for the second, and every loadWorkList request sends it, so onResume reloads
 * whichever tab was chosen last. Results come back through loadWorkList(List), which builds the
 * list adapter once per view and refreshes it after that. Clicks on shortcuts and work items open
 * other screens through intents.
 */
package cn.com.solvovex.moac.ui.office;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Item;
import cn.com.solvovex.moac.data.db.model.Work;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.customviews.GridSpacingItemDecoration;
import cn.com.solvovex.moac.ui.customviews.ScalePageTransFormer;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.utils.ViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class OfficeFragment extends BaseFragment implements OfficeMvpView, OfficeItemAdapter.OnOfficeItemClickListener, WorkAdapter.OnWorkClickListener {

    public static final String TAG = "OfficeFragment";

    @BindView(R.id.vp_banner)
    ViewPager vpBanner;

    @BindView(R.id.rv_office)
    RecyclerView rvOffice;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tb_dbsx)
    TabLayout tbDbsx;

    @BindView(R.id.rv_dbsx)
    RecyclerView rvDbsx;

    @Inject
    OfficePresenter<OfficeMvpView> mPresenter;

    WorkAdapter mWorkAdapter;

    /**
     * Three banner resources; BannerAdapter cycles through them by position modulo their count.
     */
    private int[] pics = {R.mipmap.banner2, R.mipmap.banner2, R.mipmap.banner3};
    /**
     * Claim filter sent with each work list load. It starts as "1", which matches tab 0, and it
     * survives view recreation because the instance is retained.
     */
    private String isClaim = "1";

    public OfficeFragment() {
    }

    public static OfficeFragment newInstance() {
        OfficeFragment fragment = new OfficeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as isClaim across configuration changes, while
        // the view is still rebuilt through onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office, container, false);
        // Injection and binding must come before onAttach and setUp, because both use mPresenter
        // and the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        BannerAdapter bannerAdapter = new BannerAdapter(pics);
        vpBanner.setAdapter(bannerAdapter);
        // Up to four pages on each side of the current one stay created.
        vpBanner.setOffscreenPageLimit(4);
        // Starting in the middle of the range leaves room to swipe both ways. Integer.MAX_VALUE /
        // 2 is 1073741823, which modulo 3 gives 0, so the first banner shows first.
        vpBanner.setCurrentItem(Integer.MAX_VALUE / 2);
        vpBanner.setPageTransformer(true, new ScalePageTransFormer());

        // Three columns, so the five shortcut items fill one full row and two cells of a second
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3);

        List<Item> list = new ArrayList<>();
        Item item1 = new Item(1, R.mipmap.icon_to_do, getString(R.string.item_sxsq));
        Item item2 = new Item(2, R.mipmap.icon_jk, getString(R.string.item_jk));
        Item item3 = new Item(3, R.mipmap.icon_rc, getString(R.string.item_rc));
        Item item4 = new Item(4, R.mipmap.icon_zlk, getString(R.string.item_zlk));
        Item item5 = new Item(5, R.mipmap.icon_xmgl, getString(R.string.item_xmgl));
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);

        OfficeItemAdapter itemAdapter = new OfficeItemAdapter(list);
        itemAdapter.setOfficeItemClickListener(this);
        rvOffice.setLayoutManager(layoutManager);
        rvOffice.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
        rvOffice.setAdapter(itemAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvDbsx.setLayoutManager(linearLayoutManager);

        //调用自定义TabLayout
        customTabLayout();

        //TabLayout监听
        tbDbsx.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled; selecting any other tab changes nothing.
                switch (tab.getPosition()) {
                    case 0:
                        //待签收
                        isClaim = "1";
                        mPresenter.loadWorkList(isClaim);
                        break;

                    case 1:
                        //待办理
                        isClaim = "0";
                        mPresenter.loadWorkList(isClaim);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新签收、办理对应列表
        mPresenter.loadWorkList(isClaim);
    }

    /**
     * 通过反射调整TabLayout中各个tab的边距和宽度
     */
    private void customTabLayout() {
        // Reads TabLayout's private mTabStrip field by reflection. If that field is absent or is
        // not a LinearLayout, the exception is printed and the tabs keep their default layout.
        try {
            //拿到TabLayout的mTabStrip属性
            Field mTabStripField = tbDbsx.getClass().getDeclaredField("mTabStrip");
            mTabStripField.setAccessible(true);

            LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tbDbsx);

            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);

                tabView.setPadding(0, 0, 0, 0);

                // Width 0 with weight 1 splits the strip's remaining width equally among the tabs,
                // after each tab's 64 dp side margins are taken out.
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                layoutParams.setMargins(ViewUtils.dpToPx(64),0,ViewUtils.dpToPx(64),0);
                tabView.setLayoutParams(layoutParams);
                tabView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter and dropping the adapter means the next view creation builds a
        // fresh adapter for the new RecyclerView.
        mPresenter.onDetach();
        mWorkAdapter = null;
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Item点击事件代理方法
     *
     * @param itemView
     * @param item
     */
    @Override
    public void onItemClick(View itemView, Item item) {
        // Only ids 1 and 3 open screens. Id 1 starts WorkDetailActivity with fixed appid and pdid
        // extras, id 3 opens the schedule screen, and the other three shortcuts do nothing.
        switch (item.getId()) {
            case 1:
                Intent intent = new Intent(getBaseActivity(), WorkDetailActivity.class);
                intent.putExtra("appid", "GAU_SYX");
                intent.putExtra("pdid", "GaBxsq");
                startActivity(intent);
                break;
            case 3:
                startActivity(new Intent(getActivity(), ScheduleTemporaryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 加载列表数据
     *
     * @param works
     */
    @Override
    public void loadWorkList(List<Work> works) {
        // The adapter is made on the first result for each view; later results refresh it in place.
        if (mWorkAdapter == null) {
            mWorkAdapter = new WorkAdapter(works);
            mWorkAdapter.setOnWorkClickListener(this);
            rvDbsx.setAdapter(mWorkAdapter);
        } else {
            mWorkAdapter.refresh(works);
        }
    }

    /**
     * 列表item点击监听
     *
     * @param work
     * @param itemView
     */
    @Override
    public void onWorkClick(Work work, View itemView) {
        // The clicked work's entrance id and tid are passed as extras, together with the same
        // fixed appid that shortcut 1 uses.
        Intent intent = new Intent(getBaseActivity(), TodoWorkActivity.class);
        intent.putExtra("appid", "GAU_SYX");
        intent.putExtra("entranceId", work.getEntranceid());
        intent.putExtra("tid", work.getTid());
        startActivity(intent);
    }

}
