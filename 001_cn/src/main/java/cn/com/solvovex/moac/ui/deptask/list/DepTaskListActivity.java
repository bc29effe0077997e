/*
 * Shows three task lists in a swipeable pager with a matching tab strip, one TaskListFragment per
 * tab. onCreate inflates the layout, binds the view fields, sets the title and then builds the
 * tabs. initTabs depends on the bound ViewPager and TabLayout, so it must run after
 * ButterKnife.bind. The pager adapter serves fragments from a fixed array and takes each tab label
 * from its fragment. The loading dialog is created on the first showLoading call and reused after
 * that.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.LoadingDialog;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;

public class DepTaskListActivity extends ValidateTokenActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tb_task_type)
    TabLayout taskTypeTb;
    @BindView(R.id.vp)
    ViewPager vp;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dep_task_list);
        // bind fills the @BindView fields; setUp and initTabs both read those fields, so binding
        // has to come first.
        ButterKnife.bind(this);
        setUp();
        initTabs();
    }


    @Override
    protected void setUp() {
        titleTv.setText("单位任务");
    }


    @Override
    public void showLoading() {
        // The dialog is built once on first use; later calls reuse the same instance.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.get(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    /**
     * Array order sets tab order. Each TaskTab pairs a display title with a type code and has
     * already created its fragment, so this loop only collects those fragments.
     */
    private void initTabs() {
        final TaskTab[] tabs = {
                new TaskTab("任务台账", "rwsxwode"),
                new TaskTab("我关注", "rwsxwoguanzhu"),
                new TaskTab("抄送我", "rwsxchaosongwo")
        };
        TaskListFragment[] fragments = new TaskListFragment[tabs.length];

        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = tabs[i].getFragment();
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // setupWithViewPager makes one tab per adapter page and labels it from getPageTitle, so
        // the adapter must be set on the pager before this call.
        taskTypeTb.setupWithViewPager(vp);
    }

    /**
     * Positions map directly onto the fixed array: getCount is its length, so the pager only asks
     * for indexes 0 to length-1.
     */
    private static class FragmentAdapter extends FragmentPagerAdapter {
        private TaskListFragment[] fragments;

        public FragmentAdapter(FragmentManager fm, TaskListFragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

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
            // The tab label is whatever the fragment returns, not the TaskTab's title directly.
            return fragments[position].getPageTitle();
        }
    }

    /**
     * The fragment is created eagerly in the constructor, so getFragment returns the same instance
     * on every call.
     */
    private static class TaskTab {
        public TaskTab(String typeName, String type) {
            this.typeName = typeName;
            this.type = type;
            createFragment();
        }

        private String typeName;
        private String type;

        private TaskListFragment fragment;

        private void createFragment() {
            fragment = TaskListFragment.newInstance(type, typeName);
        }

        public TaskListFragment getFragment() {
            return fragment;
        }
    }




}
