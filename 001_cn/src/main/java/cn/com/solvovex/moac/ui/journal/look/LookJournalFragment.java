package cn.com.solvovex.moac.ui.journal.look;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListFragment;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListFragment;

/**
 * Reading journals: my own journals and the ones sent to me for approval, in two tabs.
 */
public class LookJournalFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_journal, container, false);
        getActivityComponent().inject(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        final Fragment[] fragments = {MyJournalListFragment.newInstance(), SendMeJournalListFragment.newInstance()};
        final String[] titles = {"我的日志", "发给我的"};
        ViewPager vpPager = (ViewPager) view.findViewById(R.id.vp_pager);
        vpPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tl_tabs)).setupWithViewPager(vpPager);
    }
}
