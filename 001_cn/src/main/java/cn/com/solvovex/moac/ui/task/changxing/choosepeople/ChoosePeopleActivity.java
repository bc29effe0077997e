/*
 * Screen that loads every department with its members, shows one chooser per department with
 * staff, and returns the picked people to its caller. onCreate injects, binds views, attaches the
 * presenter and then requests the data. The presenter calls back onPeopleGetSuccess, which shows
 * the confirm button and builds the choosers. Pressing the button collects the selections from all
 * choosers. It returns two comma-joined strings, "empnos" and "names", with RESULT_OK.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.data.network.model.GetAllEmpsAndDepartsListRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ChoosePeopleActivity extends BaseActivity implements ChoosePeopleMvpView {

    @Inject
    ChoosePeopleMvpPresenter<ChoosePeopleMvpView> mPresenter;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private String empnos = null;
    /**
     * Holds every department received so far; showData iterates over this whole list.
     */
    private List<Department> list = new ArrayList<>();

    /**
     * One entry per department that had members, in department order; they are read back when the
     * user confirms.
     */
    private List<DepartmentChooser> choosers = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChoosePeopleActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_people);

        // Injection must come before onAttach, otherwise mPresenter is still null.
        getActivityComponent().inject(this);

        // Binding must precede setUp, which uses titleTv and fab.
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getAllPeople(new GetAllEmpsAndDepartsListRequest());
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        // The caller may pass a "title" extra; a missing or empty one falls back to a fixed
        // default.
        if (TextUtils.isEmpty(title)) title = "选择执行人员";
        titleTv.setText(title);
        // The confirm button stays hidden until the people list has loaded.
        fab.hide();
    }

    @OnClick(R.id.fab)
    public void onFabClick(View v) {
        // temp[0] holds the ids and temp[1] the names, in the same order.
        String[] temp = getEmpnosAndNames(getAllSelectedMembers());
        Intent intent = new Intent();
        intent.putExtra("empnos", temp[0]);
        intent.putExtra("names", temp[1]);
        setResult(Activity.RESULT_OK, intent);
        // finish waits for the hide animation to end, so the button disappears before the screen
        // closes.
        fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                finish();
            }
        });
    }

    /**
     * Joins the members' ids and names, with commas only between entries. For example, (E1, Ann)
     * and (E2, Bob) give ["E1,E2", "Ann,Bob"]. An empty list gives two empty strings.
     */
    private String[] getEmpnosAndNames(List<Member> list) {
        String[] result = new String[2];

        StringBuilder empnos = new StringBuilder();
        StringBuilder empnames = new StringBuilder();
        for (int k = 0; k < list.size(); k++) {
            Member entity = list.get(k);
            empnos.append(entity.getEmpno());
            empnames.append(entity.getEmpname());

            if (k != list.size() - 1) {
                empnos.append(",");
                empnames.append(",");
            }
        }
        result[0] = empnos.toString();
        result[1] = empnames.toString();
        return result;
    }

    @Override
    public void onPeopleGetFail() {

    }

    @Override
    public void onPeopleGetSuccess(List<Department> list) {
        // The button appears only once data has arrived, so the user cannot confirm with nothing
        // loaded.
        fab.show();
        // the word on the round button (tv_fab, hidden in the layout) shows with it
        findViewById(R.id.tv_fab).setVisibility(View.VISIBLE);
        this.list.addAll(list);
        showData();
    }

    public void showData() {
        for (Department department : list) {
            List<Member> members = department.getEmps();
            // Departments with a null or empty member list get no chooser.
            if (members == null || members.isEmpty()) continue;

            // Each chooser is created inside the container layout, given that department's members
            // and attached. It is kept so that getSelected can be read on confirm.
            DepartmentChooser chooser = DepartmentChooser.create(this, containerLayout);
            chooser.setData(members);
            chooser.attach();
            choosers.add(chooser);
        }
    }

    private List<Member> getAllSelectedMembers() {
        // The result is ordered by department first, then by each chooser's own selection order.
        List<Member> result = new LinkedList<>();
        for (DepartmentChooser chooser : choosers) {
            result.addAll(chooser.getSelected());
        }
        return result;
    }

}
