package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The document detail's pages: info, files and receiving units, in that order.
 */
public class OfficialDetailDocAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"公文信息", "附件", "收文单位"};

    private final List<Fragment> fragmentList;

    public OfficialDetailDocAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
