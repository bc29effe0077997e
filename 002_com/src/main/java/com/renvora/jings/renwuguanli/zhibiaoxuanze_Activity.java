/*
 * Shows a pull-to-refresh, paged list of indicators and lets the user pick one. Startup first
 * requests the current quarter through nowjidu. On success jiduHandler loads page 1 through
 * gethangyeleixingData, and PolicyTypeDataHandler then fills arrPolicy. The paging and refresh
 * listeners set strCurrentPage and isRefresh before each request, and the handler reads isRefresh
 * to decide between replacing and appending. A tap either returns the indicator id to the caller,
 * when sta is "2", or opens zhibiaoqiye_list_activity with the chosen item; this screen then
 * finishes in both cases.
 */
package com.renvora.jings.renwuguanli;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class zhibiaoxuanze_Activity extends AbstractCwdtActivity {

    private PullToRefreshListView Policylist;
    private zhibiaoxuanze_Adapter PolicyAdapter;
    private ArrayList<singlezhibiaoqiyexuanzedata> arrPolicy;
    private boolean isRefresh = false;
    private String policy_type = "";
    /**
     * Page number sent with the next request, as a string: "1" on refresh, or nextPage from the
     * paging callback.
     */
    public String strCurrentPage = "1";
    private String leibie_data;
    /**
     * Empty unless the starting intent carries sta_id. The value "2" switches row taps into
     * return-result mode, and the value is also passed on to the next screen.
     */
    private String sta ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibiaoxuanze_activity);
        PrepareComponents();
        nowjidu();
        SetAppTitle("指标库");
        String sta_id = getIntent().getStringExtra("sta_id");
        if (sta_id!=null){
            sta=sta_id;
        }
        // Must have run before jiduHandler's reply is handled, because that reply loads data into
        // arrPolicy and Policylist.
        PreparePullListView();
        TextView chakan_btn = (TextView) findViewById(R.id.chakan_btn);
        chakan_btn.setVisibility(View.GONE);
    }


    private void PreparePullListView() {
        arrPolicy = new ArrayList<singlezhibiaoqiyexuanzedata>();
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyAdapter = new zhibiaoxuanze_Adapter(this, arrPolicy);
        Policylist.setAdapter(PolicyAdapter);
        Policylist.setOnGetNextPage(new OnGetNextPage() {
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                // isRefresh is false so the handler appends this page instead of clearing the
                // list.
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                gethangyeleixingData();
                return false;
            }
        });
        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                isRefresh = true;
                // Refresh restarts at page 1, and isRefresh makes the handler clear arrPolicy
                // before adding the new rows.
                strCurrentPage = "1";
                gethangyeleixingData();
            }
        });
        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                singlezhibiaoqiyexuanzedata gongsidata = new singlezhibiaoqiyexuanzedata();
                // The row's tag is the item that zhibiaoxuanze_Adapter.getView stored, which
                // replaces the object built just above.
                gongsidata = (singlezhibiaoqiyexuanzedata) arg1.getTag();
                String value="";
                try {
                     // Takes the value of the first entry in the zbsj JSON array. It stays "" when
                     // zbsj yields no entries, because get(0) throws and the exception is
                     // swallowed.
                     value = getjsondata(gongsidata.zbsj).get(0).value;
                }catch (Exception e){}
                try {
                    // Header and footer views of the pull list are ignored.
                    if (!Policylist.isHeaderOrFooter(arg1)) {
                          if ("2".equals(sta)){
                              Intent data=new Intent();
                              Bundle bundle=new Bundle();
                              bundle.putSerializable("zb_id",gongsidata.gerenzbid);
                              data.putExtras(bundle);
                              // Result code 6 carries only zb_id back to the calling screen.
                              setResult(6,data);
                              finish();
                          }else {
                              Bundle bundle = new Bundle();
                              // Set before the item is put into the bundle, so the next screen
                              // receives the completion value with it.
                              gongsidata.wanchengliang = value;
                              Intent intent = new Intent(zhibiaoxuanze_Activity.this, zhibiaoqiye_list_activity.class);
                              bundle.putSerializable("zhibiaodata", gongsidata);
                              intent.putExtras(bundle);
                              intent.putExtra("zb_id", gongsidata.gerenzbid);
                              intent.putExtra("sta",sta);
                              startActivity(intent);
                              finish();
                          }
                    }
                }catch (Exception e){}
            }
        });

    }
    /**
     * Reads strCurrentPage and Const.nowjidu_id, so callers set the page and isRefresh first.
     */
    public void gethangyeleixingData() {
        getzhibiaofenleiData getselldata = new getzhibiaofenleiData();
        getselldata.dataHandler = PolicyTypeDataHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.jidu = Const.nowjidu_id;
        getselldata.RunDataAsync();
    }

    public void nowjidu() {
        getjiduxuanzeData getselldata = new getjiduxuanzeData();
        getselldata.dataHandler = jiduHandler;
        // isnow "1" asks for the current quarter; the indicator list itself is only requested once
        // the reply comes back successfully.
        getselldata.isnow = "1";
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    private Handler jiduHandler = new Handler() {
        public void handleMessage(Message msg) {
            ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<singlezhibiaoqiyexuanzedata>();
            // arg1 of 0 counts as success; any other value shows the network toast and loads
            // nothing.
            if (msg.arg1 == 0) {
                gethangyeleixingData();
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };
    private Handler PolicyTypeDataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<singlezhibiaoqiyexuanzedata>();
            if (msg.arg1 == 0) {
                // Cleared only on refresh, so paged results accumulate, for example 10 rows plus
                // 10 more make 20.
                if (isRefresh) {
                    arrPolicy.clear();
                }
                Bundle bundle = new Bundle();
                bundle = (Bundle) msg.obj;
                // The reply bundle carries the rows under "basezbdata" and the category under
                // "leibie".
                tmpdataArrayList = (ArrayList<singlezhibiaoqiyexuanzedata>) bundle.get("basezbdata");
                leibie_data = (String) bundle.get("leibie");
                arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // Reports only this batch's size: 10 rows received give 10, and a failure gives 0
            // because the temporary list is still empty.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Parses a JSON array into items one by one. Malformed input is logged, and the items parsed
     * before the error are returned, so the result is never null but may be empty.
     */
    public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata) {
        ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<singlezhibiaojsondata>();
        try {
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                singlezhibiaojsondata datas = new singlezhibiaojsondata();
                datas.fromJson(jsonObject);
                zhibiaojsondata.add(datas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhibiaojsondata;
    }
}
