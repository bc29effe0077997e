/*
 * Shows a pull-to-refresh list of indicator records for the current quarter and opens a detail
 * screen for a tapped record. onCreate first requests the current quarter; when jiduHandler sees
 * success it issues the list request, and PolicyTypeDataHandler merges the reply into arrPolicy.
 * Pulling down resets the page to "1", sets isRefresh and repeats the list request. Tapped rows go
 * to JiuanGuanSuo_ducha_Activity with the extra "jgsgeren" set to "1".
 */
package com.renvora.jngs.duchakaohe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JianGuanSuo_geren_Activity extends AbstractCwdtActivity {
    private suozhang_duchakaohe_Adapter PolicyAdapter;

    private String leibie_data;
    private PullToRefreshListView Policylist;
    private String policy_type = "";
    public String strCurrentPage = "1";
    /**
     * When true, each successful list reply clears arrPolicy before appending, so the list shows
     * only the new page.
     */
    private boolean isRefresh = false;
    private String sta = "";
    /**
     * PolicyAdapter is built on this same list, so the handler changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<singlezhibiaoqiyexuanzedata> arrPolicy = null;
    private String strGetZhiBiaoFlag = "0";
    // Once the current quarter is known, the list is loaded
    private Handler jiduHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<>();
            // An arg1 of 0 marks a successful quarter lookup; any other value only shows the
            // network toast and loads no list.
            if (message.arg1 == 0) {
                JianGuanSuo_geren_Activity.this.gethangyeleixingData();
                return;
            }
            Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
        }
    };
    private Handler PolicyTypeDataHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<>();
            // On success the Bundle in message.obj carries the rows under "basezbdata" and a
            // category string under "leibie"; on failure tmpdataArrayList stays empty.
            if (message.arg1 == 0) {
                if (JianGuanSuo_geren_Activity.this.isRefresh) {
                    JianGuanSuo_geren_Activity.this.arrPolicy.clear();
                }
                Bundle bd = new Bundle();
                Bundle bd2 = (Bundle) message.obj;
                tmpdataArrayList = (ArrayList) bd2.get("basezbdata");
                JianGuanSuo_geren_Activity.this.leibie_data = (String) bd2.get("leibie");
                JianGuanSuo_geren_Activity.this.arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // Runs after success and failure alike, so the pull view always learns the request
            // ended; after a failure it is told 0 rows arrived.
            JianGuanSuo_geren_Activity.this.Policylist.dataComplate(tmpdataArrayList.size(), 0);
            JianGuanSuo_geren_Activity.this.PolicyAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duchakaohe_activity);
        PrepareComponents();
        // The quarter request starts before PreparePullListView, but replies handled through this
        // main thread's message queue cannot run until onCreate returns, by which time the list
        // view, adapter and arrPolicy exist.
        nowjidu();
        SetAppTitle("督查考核");
        PreparePullListView();
    }

    private void PreparePullListView() {
        this.arrPolicy = new ArrayList<>();
        this.Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        this.PolicyAdapter = new suozhang_duchakaohe_Adapter(this, this.arrPolicy);
        this.Policylist.setAdapter(this.PolicyAdapter);
        this.Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                JianGuanSuo_geren_Activity.this.isRefresh = true;
                JianGuanSuo_geren_Activity.this.strCurrentPage = "1";
                JianGuanSuo_geren_Activity.this.gethangyeleixingData();
            }
        });
        this.Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singlezhibiaoqiyexuanzedata zhibiaodata = new singlezhibiaoqiyexuanzedata();
                // The row's tag is taken as its record; header and footer views are skipped below,
                // and any exception while building or starting the intent is swallowed, so the tap
                // does nothing.
                singlezhibiaoqiyexuanzedata result = (singlezhibiaoqiyexuanzedata) view.getTag();
                try {
                    if (!JianGuanSuo_geren_Activity.this.Policylist.isHeaderOrFooter(view)) {
                        Intent intent = new Intent(JianGuanSuo_geren_Activity.this, JiuanGuanSuo_ducha_Activity.class);
                        Bundle bd = new Bundle();
                        bd.putSerializable("zhibiaodata", result);
                        intent.putExtras(bd);
                        intent.putExtra("zbmc", result.zbmc);
                        intent.putExtra("zb_id", result.id);
                        // Sent only from this list; the otherwise identical suozhang list starts
                        // the same detail screen without it.
                        intent.putExtra("jgsgeren", "1");
                        JianGuanSuo_geren_Activity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Parses a JSON array string into records, each filled by fromJson; "[{...},{...}]" yields
     * two. If parsing fails part-way, the trace is printed and the records built so far are
     * returned, so bad input gives a short or empty list.
     */
    public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata) {
        ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<>();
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

    /**
     * Requests one page of records for the quarter in Const.nowjidu_id with guolv fixed at "0";
     * the reply goes to PolicyTypeDataHandler.
     */
    public void gethangyeleixingData() {
        get_jianguansuo_gerenjiandu_zibiao getselldata = new get_jianguansuo_gerenjiandu_zibiao();
        getselldata.dataHandler = this.PolicyTypeDataHandler;
        getselldata.currentPage = this.strCurrentPage;
        getselldata.guolv = "0";
        getselldata.jidu = Const.nowjidu_id;
        getselldata.RunDataAsync();
    }

    /**
     * Setting isnow to "1" asks for the current quarter; jiduHandler receives the result and then
     * starts the list request.
     */
    public void nowjidu() {
        getjiduxuanzeData getselldata = new getjiduxuanzeData();
        getselldata.dataHandler = this.jiduHandler;
        getselldata.isnow = "1";
        getselldata.currentPage = this.strCurrentPage;
        getselldata.RunDataAsync();
    }
}
