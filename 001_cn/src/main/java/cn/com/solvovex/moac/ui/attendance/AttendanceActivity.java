/*
 * Shows three attendance screens behind a fixed bottom tab bar, with one fragment at a time in the
 * fl_container frame. On creation it registers itself with the ActivityStackManager singleton and
 * builds the tabs. It then shows the tab 0 Weex page and posts a CallLocationEvent(1) on the
 * default EventBus. On destruction it posts CallLocationEvent(0) and unregisters itself, so the
 * two events bracket the activity's lifetime. Tab 0 loads a Weex script from ApiEndPoint.BASE_URL.
 * Tabs 1 and 2 open a WorkFlowUnitiveFragment with the same two leading arguments and a JSON
 * string that differs only in its page value.
 */
package cn.com.solvovex.moac.ui.attendance;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.location.CallLocationEvent;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveFragment;
import cn.com.solvovex.moac.utils.ActivityStackManager;
import cn.com.solvovex.weex_support.WeexFragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import org.greenrobot.eventbus.EventBus;

public class AttendanceActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.btn_tab)
    BottomNavigationBar btnTab;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Holds the newest tab 0 fragment only; each selection of tab 0 replaces it with a new
     * instance.
     */
    private WeexFragment weexFragment;
    private WorkFlowUnitiveFragment workFlowUnitiveFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Binding must come before setUp, because initTab dereferences btnTab straight away.
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(AttendanceActivity.this);
        setUp();
    }

    @Override
    protected void setUp() {
        initTab();
        // Posted once the tabs exist; the value 1 here is paired with the 0 posted in onDestroy.
        EventBus.getDefault().post(new CallLocationEvent(1));
    }

    private void initTab() {
        btnTab.setMode(BottomNavigationBar.MODE_FIXED);
        btnTab.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        btnTab.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        btnTab.setActiveColor(R.color.colorPrimary);
        btnTab.setInActiveColor(R.color.gray);
        btnTab.addItem(new BottomNavigationItem(R.mipmap.icon_attendance_selected, "今日考勤").setInactiveIconResource(R.mipmap.icon_attendance_normal));
        btnTab.addItem(new BottomNavigationItem(R.mipmap.icon_kqtj_selected, "统计").setInactiveIconResource(R.mipmap.icon_kqtj_normal));
        btnTab.addItem(new BottomNavigationItem(R.mipmap.icon_kqss_selected, "我的申诉").setInactiveIconResource(R.mipmap.icon_kqss_normal));
        btnTab.setTabSelectedListener(this);
        // Tab 0 is marked selected before initialise, and its fragment is then committed
        // explicitly below so the container is filled from the start.
        btnTab.setFirstSelectedPosition(0);
        btnTab.initialise();
        weexFragment = WeexFragment.newInstance(ApiEndPoint.BASE_URL + "/weex/dist/attendance.js", "考勤签到", new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, weexFragment).commit();
    }

    @Override
    public void onTabSelected(int position) {
        // Each case swaps in a newly created fragment, so going back to a tab reloads its content
        // instead of restoring earlier state; positions outside 0 to 2 change nothing.
        switch (position) {
            case 0:
                weexFragment = WeexFragment.newInstance(ApiEndPoint.BASE_URL + "/weex/dist/attendance.js", "考勤签到", new Bundle());
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, weexFragment).commit();
                break;
            case 1:
                workFlowUnitiveFragment = WorkFlowUnitiveFragment.newInstance("GAU","gaMPubEntry","{\"json\":\"{}\",\"page\":\"kq_kqtj\"}");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, workFlowUnitiveFragment).commit();
                break;
            case 2:
                workFlowUnitiveFragment = WorkFlowUnitiveFragment.newInstance("GAU","gaMPubEntry","{\"json\":\"{}\",\"page\":\"kq_wdss\"}");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, workFlowUnitiveFragment).commit();
                break;
        }
    }

    /**
     * Deselection needs no work, because the next onTabSelected replaces the container's fragment
     * anyway.
     */
    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * Reselecting the current tab leaves its fragment as it is, with no reload.
     */
    @Override
    public void onTabReselected(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, closing the pair opened by the event in setUp.
        EventBus.getDefault().post(new CallLocationEvent(0));
        ActivityStackManager.getInstance().removeActivity(AttendanceActivity.this);
    }
}
