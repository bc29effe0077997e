/*
 * Shows one diary note for creating or editing, and sends the result back to the caller. onCreate
 * reads the note and the mode from the intent and attaches the presenter. In edit mode it then
 * asks the presenter for the full note. The presenter answers through onNoteDetailGet,
 * onCreateSuccess, onModifySuccess or onError. Both text watchers set somethingChanged, and that
 * flag decides whether the save button validates and sends a request or just closes the screen.
 * After a successful save the flag is cleared and the result is set, so the next press closes the
 * screen.
 */
package cn.com.solvovex.moac.ui.notebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.com.solvovex.moac.data.db.model.NoteInfo;
import cn.com.solvovex.moac.data.network.model.CreateNoteRequest;
import cn.com.solvovex.moac.data.network.model.ModifyNoteRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteDetailRequest;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import javax.inject.Inject;

public class NoteDetailActivity extends BaseActivity implements NoteDetailMvpView {
    /**
     * Sets only the target class. Callers must add the "note", "createMode" and "title" extras
     * that onCreate and setUp read.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, NoteDetailActivity.class);
    }

    @Inject
    NoteDetailMvpPresenter<NoteDetailMvpView> mPresenter;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.et_title)
    EditText titleEt;
    @BindView(R.id.et_content)
    EditText contentEt;
    @BindView(R.id.tv_numbers)
    TextView numbersTv;
    @BindView(R.id.tv_save)
    TextView saveTv;
    /**
     * 是否是新建模式
     */
    private boolean createMode = false;
    /**
     * 内容是否有改变
     */
    private boolean somethingChanged = false;
    /**
     * 当前日记对象
     */
    private NoteInfo noteInfo;
    /**
     * 内容最大长度
     */
    private final int maxContent = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        noteInfo = getIntent().getParcelableExtra("note");
        createMode = getIntent().getBooleanExtra("createMode", false);

        // The presenter is attached before the detail query, so its reply has a view to call.
        mPresenter.onAttach(this);

        // setUp runs after createMode is read, because it enables the fields only in create mode.
        setUp();

        if (!createMode) {
            //编辑已经有的日记
            if (noteInfo == null) {
                alert("参数错误，请重新打开！");
            } else {
                //显示之前先去查询日记的详细内容
                queryNoteDetail(noteInfo.getRjid());
            }
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title))
            title = "日记本";
        titleTv.setText(title);

        // In edit mode the fields stay locked until onNoteDetailGet fills and unlocks them.
        titleEt.setEnabled(createMode);
        contentEt.setEnabled(createMode);

        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSomethingChange();
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters against maxContent. For example, 1001 characters shows
                // 1001/1000 in red, and 1000 shows 1000/1000 in gray. The red is only a hint;
                // onSaveClick is what rejects the text.
                numbersTv.setText(s.length() + "/" + maxContent);
                if (s.length() > maxContent) {
                    numbersTv.setTextColor(Color.RED);
                } else {
                    numbersTv.setTextColor(getResources().getColor(R.color.gray));
                }
                // setText in onNoteDetailGet also fires these watchers; onNoteDetailGet clears the
                // flag and the label again afterwards.
                onSomethingChange();
            }
        });
    }

    /**
     * Marks the form as changed and switches the button text to 保存, so the next press saves rather
     * than closes.
     */
    private void onSomethingChange() {
        somethingChanged = true;
        saveTv.setText("保存");
    }

    private void queryNoteDetail(String rjid) {
        mPresenter.getNoteDetail(new QueryNoteDetailRequest(rjid));
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick(View view) {
        // The checks run in the order title, content, then length. The first failure alerts and
        // returns without sending anything.
        if (somethingChanged) {
            String title = titleEt.getText().toString();
            String content = contentEt.getText().toString();
            if (TextUtils.isEmpty(title)) {
                alert("请输入标题！");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                alert("请输入内容！");
                return;
            }
            if (content.length() > maxContent) {
                alert("您输入的内容过长，最长不能超过" + maxContent + "字");
                return;
            }
            if (createMode) {
                mPresenter.createNote(new CreateNoteRequest(title, content));
            } else {
                // In edit mode with no note from the intent, the press does nothing; onCreate has
                // already shown an alert.
                if (noteInfo != null) {
                    mPresenter.modifyNote(new ModifyNoteRequest(noteInfo.getRjid(), title, content));
                }
            }
        } else {
            //没有改变过内容直接关闭就行
            finish();
        }
    }

    @Override
    public void onCreateSuccess() {
        // Clearing the flag turns the next press of the button into a plain close. The reply names
        // no id of the new note, so the fields are locked: a further edit could only create it again.
        somethingChanged = false;
        saveTv.setText("完成");
        titleEt.setEnabled(false);
        contentEt.setEnabled(false);

        // Sets OK without data, unlike onModifySuccess, which returns the edited note.
        setResult(RESULT_OK);
    }

    @Override
    public void onModifySuccess() {
        // Only the flag and the label are reset. The fields stay editable, so a further edit turns
        // the button back into a save of the same note.
        somethingChanged = false;
        saveTv.setText("完成");

        Intent data = new Intent();
        // noteInfo is the object received in onNoteDetailGet; the saved title and content are
        // written into it so the caller's list shows the edits.
        noteInfo.setTitle(titleEt.getText().toString());
        noteInfo.setNr(contentEt.getText().toString());
        data.putExtra("note", noteInfo);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onNoteDetailGet(NoteInfo info) {
        titleEt.setText(info.getTitle());
        contentEt.setText(info.getNr());
        // Edit mode unlocks the fields only here, once there is text to edit.
        titleEt.setEnabled(true);
        contentEt.setEnabled(true);
        somethingChanged = false;
        saveTv.setText("完成");
        // From here noteInfo is the fetched note, and onSaveClick takes its id for the modify
        // request.
        noteInfo = info;
    }
}
