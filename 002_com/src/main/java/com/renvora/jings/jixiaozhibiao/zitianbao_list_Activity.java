/*
 * Shows a paged, pull-to-refresh list of self-reported entries for one indicator and opens the
 * entry form from an add button. onCreate reads the indicator id, name and field list from the
 * Intent, builds the list, then starts a load. Refresh, paging and onResume each set isRefresh and
 * strCurrentPage before calling gethangyeleixingData, whose async result comes back to
 * zitianxiedataHandler. The handler tags each entry with the indicator name and up to four field
 * names, then adds the entries to arrPolicy, which is the same list the adapter draws from.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class zitianbao_list_Activity extends AbstractCwdtActivity {//自填报列表

    private zitijiao_Adapter PolicyAdapter;
    private PullToRefreshListView Policylist;
    private ArrayList<singlezitijiaodata> arrPolicy;
    /**
     * True means the next successful result replaces the shown rows; false means it is appended
     * after them.
     */
    private boolean isRefresh;
    private TextView tianjia_btn;
    private String policy_type = "";
    /**
     * Page requested by the next load: "1" on refresh or resume, otherwise the page number the
     * list asks for.
     */
    public String strCurrentPage = "1";
    private String zb_id = ""; //指标id
    private String zb_name = ""; //指标名称
    /**
     * Field definitions passed in by the caller; the names of the first four label entries, and
     * the whole list is forwarded to the entry form.
     */
    private ArrayList<singlezhibiaojsondata> zbsjdata = new ArrayList<singlezhibiaojsondata>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zitijiao_list_activity);
        PrepareComponents();
        SetAppTitle("自填报");
        Intent intent = getIntent();
        String zbmc = intent.getStringExtra("zbmc");
        String gerenzbid = intent.getStringExtra("zb_id");
        // Missing extras leave the empty-string defaults in place.
        if (gerenzbid != null) {
            zb_id = gerenzbid;
        }
        if (zbmc != null) {
            zb_name = zbmc;
        }

        Bundle myBundel = getIntent().getExtras();
        // When the extra is absent the field keeps its empty list, so later loops over it simply
        // run zero times.
        if ((ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata") != null) {
            zbsjdata = (ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata");
        }

        PreparePullListView();
        gethangyeleixingData();

        tianjia_btn = (TextView)findViewById(R.id.tianjia_btn);
        tianjia_btn.setVisibility(View.VISIBLE);
        // Opens the entry form with the indicator id, the field list and datatype "zitiandata".
        tianjia_btn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View arg0){
                Bundle bundle = new Bundle();
                Intent intent = new Intent(zitianbao_list_Activity.this,post_zitianxie_Activity.class);
                bundle.putSerializable("zbsjdata", zbsjdata);
                intent.putExtra("zb_id",zb_id);
                intent.putExtra("datatype","zitiandata");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void PreparePullListView(){
        arrPolicy = new ArrayList<singlezitijiaodata>();
        Policylist = (PullToRefreshListView)findViewById(R.id.lv_policylist);
        PolicyAdapter = new zitijiao_Adapter(this,arrPolicy);
        Policylist.setAdapter(PolicyAdapter);
        // Paging keeps the rows already shown (isRefresh false) and requests the page number
        // supplied by the list.
        Policylist.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int page_size, int next_page, int total_items, int total_pages) {
                isRefresh = false;
                strCurrentPage = String.valueOf(next_page);
                gethangyeleixingData();
                return false;
            }
        });

        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                gethangyeleixingData();
            }
        });

        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                singlezitijiaodata expertsinfo = new singlezitijiaodata();
                expertsinfo = (singlezitijiaodata)arg1.getTag();
                try{
                    Policylist.isHeaderOrFooter(arg1);
                }catch (Exception ex){}
            }

        });
    }



    /**
     * Copies the current indicator id and page into a new request and runs it asynchronously; the
     * result is delivered to zitianxiedataHandler.
     */
    public void gethangyeleixingData()
    {
        gethaszitianbao getselldata = new gethaszitianbao();
        getselldata.dataHandler = zitianxiedataHandler;
        getselldata.zbid = zb_id;
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    private Handler zitianxiedataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            ArrayList<singlezitijiaodata> tmpdataArrayList = new ArrayList<singlezitijiaodata>();
            // arg1 of 0 marks success, with the entries in obj.
            if (msg.arg1 == 0) {
                // Rows are cleared only after a successful refresh, so a failed refresh leaves the
                // old rows visible.
                if (isRefresh)
                    arrPolicy.clear();
                tmpdataArrayList = (ArrayList<singlezitijiaodata>) msg.obj;
                int zbsize = tmpdataArrayList.size();
                for(int i = 0;i<zbsize;i++){
                    tmpdataArrayList.get(i).zbmc = zb_name;
                    // Field names go to name1..name4 by position; for example, with three field
                    // definitions name1 to name3 are set, name4 keeps its value, and any fifth
                    // definition is ignored.
                    for(int j=0;j<zbsjdata.size();j++){
                        if (j==0)
                            tmpdataArrayList.get(i).name1 = zbsjdata.get(j).name;
                        if (j==1)
                            tmpdataArrayList.get(i).name2 = zbsjdata.get(j).name;
                        if (j==2)
                            tmpdataArrayList.get(i).name3 = zbsjdata.get(j).name;
                        if (j==3)
                            tmpdataArrayList.get(i).name4 = zbsjdata.get(j).name;
                    }
                }

                arrPolicy.addAll(tmpdataArrayList);
            }
            else
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            // On failure the temporary list is still empty, so the list is told that zero items
            // arrived.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Reloads page 1 in refresh mode each time the screen comes to the front, so entries added in
     * the form appear on return.
     */
    @Override
    protected void onResume() {
        isRefresh = true;
        strCurrentPage = "1";
        gethangyeleixingData();
        super.onResume();
    }

}
