package cn.com.solvovex.moac.ui.contact;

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
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment;
import cn.com.solvovex.moac.ui.contact.collect.CollectFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment;

/**
 * The contacts tab of the main screen: all colleagues, the organisation tree and my favourites.
 */
public class ContactFragment extends BaseTabFragment {

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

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
        final Fragment[] fragments = {new AllContactFragment(), new DepartmentFragment(), new CollectFragment()};
        final String[] titles = {"全部", "组织架构", "收藏"};
        ViewPager vpPager = (ViewPager) view.findViewById(R.id.vp_pager);
        vpPager.setOffscreenPageLimit(fragments.length);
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
