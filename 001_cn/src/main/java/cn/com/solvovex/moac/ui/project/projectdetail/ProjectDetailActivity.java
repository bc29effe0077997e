package cn.com.solvovex.moac.ui.project.projectdetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailTabResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One project's detail tabs, as the server lists them for the extra "xmbh". Each tab gets its
 * node id as the argument "nodeid" and reads xmbh from here.
 */
public class ProjectDetailActivity extends BaseActivity implements ProjectDetailMvpView {

    @Inject
    ProjectDetailMvpPresenter<ProjectDetailMvpView> mPresenter;

    public String xmbh;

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
        ((TextView) findViewById(R.id.toolbar_title)).setText("项目详情");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.mipmap.icon_return);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        xmbh = getIntent().getStringExtra("xmbh");
        if (TextUtils.isEmpty(xmbh)) {
            Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mPresenter.getProjectDetailTab(xmbh);
    }

    private static Fragment newTab(String nodetype) {
        if (nodetype == null) return null;
        switch (nodetype) {
            case "info":
                return new ProjectDetailInfoFragment();
            case "xm":
                return new ProjectDetailXmFragment();
            case "cl":
                return new ProjectDetailClFragment();
            case "zdxmjd":
                return new ProjectDetailZdxmjdFragment();
            case "jz":
                return new ProjectDetailJzFragment();
            case "sdh":
                return new ProjectDetailSdhFragment();
        }
        return null;
    }

    @Override
    public void onGetProjectDetailTab(List<ProjectDetailTabResponse.ProjectNode> nodes) {
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        if (nodes != null) {
            for (ProjectDetailTabResponse.ProjectNode node : nodes) {
                Fragment fragment = newTab(node.getNodetype());
                // A kind of tab this screen can't show is left out.
                if (fragment == null) continue;
                Bundle args = new Bundle();
                args.putString("nodeid", node.getNodeid());
                fragment.setArguments(args);
                fragments.add(fragment);
                titles.add(node.getNodename());
            }
        }
        if (fragments.isEmpty()) {
            onError("没有项目详情");
            return;
        }
        ViewPager vpPager = (ViewPager) findViewById(R.id.vp_pager);
        vpPager.setOffscreenPageLimit(fragments.size());
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(vpPager);
    }
}
