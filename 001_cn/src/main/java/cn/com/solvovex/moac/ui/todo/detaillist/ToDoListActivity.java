package cn.com.solvovex.moac.ui.todo.detaillist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.TodoList;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My to-dos (F01001) of the app "appid": for pdid "_all" one tab for each process that has
 * to-dos, else the to-dos of process "pdid".
 */
public class ToDoListActivity extends BaseActivity implements ToDoListMvpView {

    @Inject
    ToDoListMvpPresenter<ToDoListMvpView> mPresenter;

    private final List<BaseTodoFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String appid;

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
        ((TextView) findViewById(R.id.toolbar_title)).setText("待办");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.mipmap.icon_return);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        appid = getIntent().getStringExtra("appid");
        String pdid = getIntent().getStringExtra("pdid");
        if ("_all".equals(pdid)) {
            mPresenter.getTodoGroups(appid);
        } else {
            findViewById(R.id.tl_tabs).setVisibility(View.GONE);
            BaseTodoFragment restored = (BaseTodoFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vp_pager + ":0");
            fragments.add(restored != null ? restored : BaseTodoFragment.newInstance(pdid, appid));
            titles.add("");
            showTabs();
        }
    }

    private void showTabs() {
        ViewPager vpPager = (ViewPager) findViewById(R.id.vp_pager);
        vpPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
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

    @Override
    public void onGroupsGet(List<TodoList.Group> groups) {
        if (groups == null || groups.isEmpty()) {
            onError("暂无待办");
            return;
        }
        for (TodoList.Group group : groups) {
            BaseTodoFragment restored = (BaseTodoFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vp_pager + ":" + fragments.size());
            fragments.add(restored != null ? restored : BaseTodoFragment.newInstance(group.getPdid(), appid));
            titles.add(group.getPdlabel() + "(" + group.getNum() + ")");
        }
        showTabs();
    }

    @Override
    public void onTodoListGet(String pdid, List<TodoListByPdidResponse.TodoDetail> list) {
        for (BaseTodoFragment fragment : fragments) {
            if (pdid != null && pdid.equals(fragment.getPdid())) fragment.onTodoListGet(list);
        }
    }

    @Override
    public void onUnClaimed(String pdid) {
        showToast("已退回");
        for (BaseTodoFragment fragment : fragments) {
            if (pdid != null && pdid.equals(fragment.getPdid())) fragment.reload();
        }
    }
}
