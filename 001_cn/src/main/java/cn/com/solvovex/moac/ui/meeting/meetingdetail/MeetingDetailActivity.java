package cn.com.solvovex.moac.ui.meeting.meetingdetail;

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
import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRyResponse;
import cn.com.solvovex.moac.data.network.model.MeetingDetailXxResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * One meeting's info, files and participants in three tabs. Started with the extra "meetid",
 * which the tabs read from here.
 */
public class MeetingDetailActivity extends BaseActivity implements MeetingDetailMvpView {

    @Inject
    MeetingDetailMvpPresenter<MeetingDetailMvpView> mPresenter;

    public String meetid;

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
        ((TextView) findViewById(R.id.toolbar_title)).setText("会议详情");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.mipmap.icon_return);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        meetid = getIntent().getStringExtra("meetid");
        if (TextUtils.isEmpty(meetid)) {
            Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final Fragment[] fragments = {new MeetingDetailInfoFragment(), new MeetingDetailFileFragment(),
                new MeetingDetailPersonFragment()};
        final String[] titles = {"会议信息", "会议材料", "参会人员"};
        ViewPager vpPager = (ViewPager) findViewById(R.id.vp_pager);
        vpPager.setOffscreenPageLimit(fragments.length);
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
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(vpPager);
    }

    @Override
    public void onGetMeetingDetailInfo(MeetingDetailXxResponse.MeetingDetail data) {
    }

    @Override
    public void onGetMeetingDetailFile(List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> listData) {
    }

    @Override
    public void onGetMeetingDetailPerson(List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> listData) {
    }
}
