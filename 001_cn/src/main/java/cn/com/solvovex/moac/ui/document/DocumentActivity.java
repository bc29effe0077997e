package cn.com.solvovex.moac.ui.document;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * The document library (F01003, F05006): the folder tree, whose folders open their file lists.
 */
public class DocumentActivity extends BaseActivity {

    @Inject
    DocumentMvpPresenter<DocumentMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        getActivityComponent().inject(this);
        setUp();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(TextUtils.isEmpty(title) ? "资料库" : title);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new DocumentFolderFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // The folder tab shares this presenter and detaches it; here only downloads are stopped.
        mPresenter.clearEvent();
        super.onDestroy();
    }
}
