package cn.com.solvovex.moac.ui.mine.wfquery;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.WFQueryResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Workflow query (F05007): one tab for each WFQueryType. The tabs share this screen's presenter,
 * so its replies come here and go on to the tab of their kind.
 */
public class WFQueryActivity extends BaseActivity implements WFQueryMvpView {

    @Inject
    WFQueryMvpPresenter<WFQueryMvpView> mPresenter;

    private final WFQueryType[] types = WFQueryType.values();
    private final FinishedWorkFragment[] fragments = new FinishedWorkFragment[types.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_doc_detail);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(TextUtils.isEmpty(title) ? "流程查询" : title);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.mipmap.icon_return);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        for (int i = 0; i < types.length; i++) {
            fragments[i] = (FinishedWorkFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vp_pager + ":" + i);
            if (fragments[i] == null) {
                fragments[i] = FinishedWorkFragment.newInstance(types[i].getKey());
            }
        }
        ViewPager vpPager = (ViewPager) findViewById(R.id.vp_pager);
        vpPager.setOffscreenPageLimit(types.length);
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types[position].getName();
            }
        });
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(vpPager);
    }

    @Override
    public void onGetDataList(String cxlx, List<WFQueryResponse.WFQueryData> list, int page) {
        for (int i = 0; i < types.length; i++) {
            if (types[i].getKey().equals(cxlx)) {
                fragments[i].onGetDataList(cxlx, list, page);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        for (FinishedWorkFragment fragment : fragments) {
            fragment.onLoadEnd();
        }
    }
}
