package cn.com.solvovex.moac.ui.assist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogImgAdapter;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.TimePicker;

import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds a visit record of an assisted family (extras "jtbh" family id, "hzxm" head of the family):
 * when, who visited, what was done, and up to three photos.
 */
public class AddAssistHisActivity extends BaseActivity implements AddAssistHisMvpView {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;
    private static final int REQUEST_PERSON = 3;
    private static final int MAX_IMAGES = 3;

    @BindView(R.id.assist_log_back)
    ImageView assistLogBack;
    @BindView(R.id.assist_log_title)
    TextView assistLogTitle;
    @BindView(R.id.assist_log_submit)
    TextView assistLogSubmit;
    @BindView(R.id.assist_log_time)
    TextView assistLogTime;
    @BindView(R.id.assist_log_time_wrapper)
    LinearLayout assistLogTimeWrapper;
    @BindView(R.id.tv_family_master)
    TextView tvFamilyMaster;
    @BindView(R.id.tv_assist_person)
    TextView tvAssistPerson;
    @BindView(R.id.assist_log_txt)
    EditText assistLogTxt;
    @BindView(R.id.assist_log_img_list)
    RecyclerView assistLogImgList;
    @BindView(R.id.assist_log_img_list_wrapper)
    LinearLayout assistLogImgListWrapper;
    @BindView(R.id.assist_log_keyboard)
    ImageView assistLogKeyboard;
    @BindView(R.id.assist_log_image_add)
    ImageView assistLogImageAdd;
    @BindView(R.id.assist_log_camera_add)
    ImageView assistLogCameraAdd;

    @Inject
    AddAssistHisMvpPresenter<AddAssistHisMvpView> mPresenter;

    private final List<String> images = new ArrayList<>();
    private ProjectDetailJzLogImgAdapter imagesAdapter;
    private String ryid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_assist_his);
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
        tvFamilyMaster.setText(getIntent().getStringExtra("hzxm"));
        imagesAdapter = new ProjectDetailJzLogImgAdapter(images);
        assistLogImgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        assistLogImgList.setAdapter(imagesAdapter);
    }

    public void onBack() {
        finish();
    }

    public void submit() {
        String bfsj = assistLogTime.getText().toString().trim();
        String bfms = assistLogTxt.getText().toString().trim();
        if (TextUtils.isEmpty(bfsj)) {
            onError("请选择帮扶时间");
            return;
        }
        if (TextUtils.isEmpty(ryid)) {
            onError("请选择帮扶人");
            return;
        }
        if (TextUtils.isEmpty(bfms)) {
            onError("请填写帮扶内容");
            return;
        }
        mPresenter.saveBfjl(this, bfms, getIntent().getStringExtra("jtbh"), bfsj, ryid, images);
    }

    public void selectAssistTime() {
        TimePicker.create(this)
                .title("帮扶时间")
                .initUI(true, false)
                .show(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePick(@NonNull TimePicker.SimpleDate date) {
                        assistLogTime.setText(date.toInitString(true, false).trim());
                    }
                });
    }

    public void selectAssistPersion() {
        startActivityForResult(new Intent(this, AddMemberActivity.class), REQUEST_PERSON);
    }

    public void operatekeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void operateCamera() {
        Album.camera(this).start(REQUEST_CAMERA);
    }

    public void operateAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_FILE);
        } catch (ActivityNotFoundException e) {
            onError("该手机中没有文件管理器，请先安装一个。");
        }
    }

    private void addImage(String path) {
        if (path == null || images.contains(path)) return;
        if (images.size() >= MAX_IMAGES) {
            onError("最多只能选三张");
            return;
        }
        images.add(path);
        imagesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                ArrayList<String> paths = Album.parseResult(data);
                if (paths != null && !paths.isEmpty()) addImage(paths.get(0));
                break;
            case REQUEST_FILE:
                Uri uri = data.getData();
                if (uri != null) addImage(FileUtils.getFileAbsolutePath(this, uri));
                break;
            case REQUEST_PERSON:
                List<Member> members = data.getParcelableArrayListExtra("data");
                if (members != null && !members.isEmpty()) {
                    ryid = members.get(0).getEmpno();
                    tvAssistPerson.setText(members.get(0).getEmpname());
                }
                break;
        }
    }

    @Override
    public void onUploadComplete() {
        showToast("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onUploadError(String errorMsg) {
        onError(errorMsg);
    }
}
