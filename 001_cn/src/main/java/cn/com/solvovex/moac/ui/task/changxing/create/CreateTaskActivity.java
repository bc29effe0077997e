/*
 * Collects a task title, a detail and the assignees, shows the submit button only once all of them
 * are filled, and sends the task through the injected presenter. Choosing assignees opens
 * ChoosePeopleActivity for a result, which supplies an id string (empnos) and a display string of
 * names. When the task is created, the button hides, then the screen returns RESULT_OK and closes.
 * The presenter is attached in onCreate after injection and binding, and detached before the
 * activity is destroyed.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.CreateTaskRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;

import javax.inject.Inject;

public class CreateTaskActivity extends BaseActivity implements CreateTaskMvpView, TextWatcher {
    @Inject
    CreateTaskMvpPresenter<CreateTaskMvpView> mPresenter;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.tv_task_title)
    EditText taskTitleEt;

    @BindView(R.id.tv_task_detail)
    EditText taskDetailEt;

    @BindView(R.id.tv_people)
    TextView peopleTv;

    @BindView(R.id.tv_title)
    TextView titleTv;

    /**
     * Ids of the chosen people, as returned by the chooser. It is null until a result comes back,
     * and the button cannot show while it is empty.
     */
    private String empnos = null;
    /**
     * Tracks whether the button is up, so afterTextChanged shows or hides it only when the state
     * changes.
     */
    private boolean fabShown = false;

    private final int REQUEST_CHOOSE_PEOPLE = 100;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreateTaskActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);

        // Injection and binding must run before onAttach and setUp, because both use mPresenter
        // and the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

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
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to a fixed default title.
        title = TextUtils.isEmpty(title) ? "\u521b\u5efa\u4efb\u52a1" : title;
        titleTv.setText(title);

        // Starts hidden, which matches fabShown starting as false.
        fab.hide();

        taskTitleEt.addTextChangedListener(this);
        taskDetailEt.addTextChangedListener(this);
        // Watching peopleTv lets a chooser result re-run the visibility check.
        peopleTv.addTextChangedListener(this);
    }

    @OnClick(R.id.fab)
    public void onFabClick(View view) {
        CreateTaskRequest taskRequest = new CreateTaskRequest(
                taskTitleEt.getText().toString(),
                taskDetailEt.getText().toString(),
                empnos
        );
        mPresenter.createTask(taskRequest);
    }

    @OnClick(R.id.layout_choose)
    public void onChooseClick(View view) {
        startActivityForResult(new Intent(this,ChoosePeopleActivity.class),REQUEST_CHOOSE_PEOPLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CHOOSE_PEOPLE) {
            if (resultCode == RESULT_OK) {
                // empnos is set before the names text, because setText fires afterTextChanged and
                // that check reads empnos.
                empnos = data.getStringExtra("empnos");
                peopleTv.setText(data.getStringExtra("names"));
            }
        }
    }

    @Override
    public void onTaskCreateSuccess() {
        // setResult and finish run only after the hide animation ends.
        fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                super.onHidden(fab);
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    @Override
    public void onTaskCreateFail() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //如果字符串长度为0 或者 未选择执行人则隐藏fab
        if ((s.toString().trim().length() == 0 || TextUtils.isEmpty(empnos)) && fabShown) {
            fab.hide();
            // the word on the round button (tv_fab, hidden in the layout) goes and comes with it
            findViewById(R.id.tv_fab).setVisibility(View.GONE);
            fabShown = false;
        } else if (!TextUtils.isEmpty(taskTitleEt.getText().toString().trim())
                && !TextUtils.isEmpty(taskDetailEt.getText().toString().trim())
                && !TextUtils.isEmpty(peopleTv.getText().toString().trim())
                && !TextUtils.isEmpty(empnos) && !fabShown) {//只有完成信息后
            fab.show();
            findViewById(R.id.tv_fab).setVisibility(View.VISIBLE);
            fabShown = true;
        }
    }
}
