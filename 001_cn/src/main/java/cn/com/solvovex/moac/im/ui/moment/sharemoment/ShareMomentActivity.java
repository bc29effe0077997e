package cn.com.solvovex.moac.im.ui.moment.sharemoment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Posting a moment (the moments tab's share button): a text and up to nine pictures.
 */
public class ShareMomentActivity extends ValidateTokenActivity implements ShareMomentMvpView {

    private static final int REQUEST_PICTURE = 0x41;
    private static final int MAX_PICTURES = 9;

    @Inject
    ShareMomentMvpPresenter<ShareMomentMvpView> mPresenter;

    private EditText etContent;
    private TextView tvPictures;
    private List<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_moment);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_moments);
        etContent = findViewById(R.id.et_content);
        tvPictures = findViewById(R.id.tv_pictures);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvAction = findViewById(R.id.tv_action);
        tvAction.setText(R.string.moment_share);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content) && imagePaths.isEmpty()) {
                    return;
                }
                mPresenter.shareMoment(content, imagePaths);
            }
        });
        findViewById(R.id.btn_add_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePaths.size() >= MAX_PICTURES) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.moment_add_picture)), REQUEST_PICTURE);
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.im_no_file_manager));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            String path = FileUtils.getFileAbsolutePath(this, data.getData());
            if (path != null && !imagePaths.contains(path)) {
                imagePaths.add(path);
                StringBuilder names = new StringBuilder();
                for (String imagePath : imagePaths) {
                    names.append(FileUtils.getFileName(imagePath)).append('\n');
                }
                tvPictures.setText(names);
            }
        }
    }

    @Override
    public void shareMomentDone() {
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
