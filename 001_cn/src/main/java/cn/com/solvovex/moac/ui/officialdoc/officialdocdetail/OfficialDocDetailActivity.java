/*
 * Shows one official document as three tabbed pages (info, file and orgn fragments) and offers a
 * copy-to menu action. The document id arrives in the intent extra "gwid" and is handed to the
 * fragments through a shared Bundle. The same id is sent to the presenter when the menu item is
 * chosen, and the presenter's reply opens CopyToActivity with that id and the document title. The
 * presenter is attached in onCreate after injection and view binding, and detached in onDestroy.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfficialDocDetailActivity extends ValidateTokenActivity
        implements OfficialDocDetailMvpView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;


    @Inject
    OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView> mPresenter;

    private OfficialDetailDocAdapter adapter;
    //公文id
    private String gwid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_doc_detail);
        // Injection must come before mPresenter.onAttach, since mPresenter is null until then.
        // Binding must come before setUp, which uses the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }


    @Override
    protected void setUp() {
        toolbarTitle.setText(R.string.label_officical_doc_detail);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar. Hiding its title
        // leaves toolbarTitle as the only visible heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        gwid = getIntent().getStringExtra("gwid");

        // TextUtils.isEmpty covers both a missing extra, which gives null, and an empty string.
        if (TextUtils.isEmpty(gwid)) {
            Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        // All three fragments receive this same Bundle instance, which holds only "gwid".
        Bundle bundle = new Bundle();
        bundle.putString("gwid", gwid);

        List<Fragment> fragmentList = new ArrayList<>();
        OfficialDocInfoFragment infoFragment = new OfficialDocInfoFragment();
        infoFragment.setArguments(bundle);
        OfficialDocFileFragment fileFragment = new OfficialDocFileFragment();
        fileFragment.setArguments(bundle);
        OfficialDocOrgnFragment orgnFragment = new OfficialDocOrgnFragment();
        orgnFragment.setArguments(bundle);
        // The order of this list sets the page order in the ViewPager and therefore the tab order.
        fragmentList.add(infoFragment);
        fragmentList.add(fileFragment);
        fragmentList.add(orgnFragment);

        adapter = new OfficialDetailDocAdapter(getSupportFragmentManager(), fragmentList);
        vpPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tlTabs.setupWithViewPager(vpPager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_copy_to, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_copy_to) {
            // The menu action does not navigate directly. It fetches the document info first so
            // the title can be passed on, and the navigation happens in loadOfficialDocInfoDone.
            mPresenter.qOfficialDocInfo(gwid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadOfficialDocInfoDone(OfficialDocInfoResponse.Data.Gwinfo gwinfo, List<OfficialDocInfoResponse.Data.Zwfj> zwfjList) {
        Intent intent = new Intent(OfficialDocDetailActivity.this, CopyToActivity.class);
        // The document id is sent under the key "xmbh", and "type" tells CopyToActivity the source
        // is an official document. zwfjList is not used here.
        intent.putExtra("xmbh", gwid);
        intent.putExtra("type", "official_doc");
        intent.putExtra("title", gwinfo.getBt());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here makes isViewAttached return false for presenter replies that arrive
        // later.
        mPresenter.onDetach();
    }
}
