package cn.com.solvovex.moac.ui.schedule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.journal.look.LookJournalFragment;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalFragment;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleFragment;

import javax.inject.Inject;

/**
 * The journal hub (F01002): my schedule, writing a journal and reading journals, in three bottom
 * tabs. The reading tab shows how many journals wait for my approval.
 */
public class ScheduleTemporaryActivity extends BaseActivity implements ScheduleOuterMvpView {

    @Inject
    ScheduleOuterMvpPresenter<ScheduleOuterMvpView> mPresenter;

    private final String[] titles = {"日程", "写日志", "看日志"};
    private Fragment[] fragments;
    private TabLayout tlTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_temporary);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.qRzCount();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        fragments = new Fragment[]{ScheduleFragment.newInstance(),
                WriteJournalFragment.newInstance(getString(R.string.TO_DO_APP_ID)), new LookJournalFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("schedule_tab_" + i);
            if (restored != null) fragments[i] = restored;
            else transaction.add(R.id.fl_container, fragments[i], "schedule_tab_" + i);
            if (i > 0) transaction.hide(fragments[i]);
            else transaction.show(fragments[i]);
        }
        transaction.commit();
        tlTabs = (TabLayout) findViewById(R.id.tl_tabs);
        for (String title : titles) {
            tlTabs.addTab(tlTabs.newTab().setText(title));
        }
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.length; i++) {
                    if (i == tab.getPosition()) transaction.show(fragments[i]);
                    else transaction.hide(fragments[i]);
                }
                transaction.commit();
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
    public void onRzCountGet(String count) {
        TabLayout.Tab tab = tlTabs.getTabAt(2);
        if (tab == null) return;
        boolean none = TextUtils.isEmpty(count) || "0".equals(count);
        tab.setText(none ? titles[2] : titles[2] + "(" + count + ")");
    }
}
