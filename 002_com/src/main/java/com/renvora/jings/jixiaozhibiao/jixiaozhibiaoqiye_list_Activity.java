/*
 * Shows a paged, pull-to-refresh list of enterprise records for the indicator id and status passed
 * in the Intent, and opens a detail screen for a tapped row. Every load goes through
 * getTaskUnitsList, which hands zb_id, status and strCurrentPage to an asynchronous request whose
 * reply arrives in PolicyTypeDataHandler. The refresh and next-page callbacks set isRefresh and
 * strCurrentPage before calling it. The handler reads isRefresh to decide whether to clear
 * arrPolicy, the list shared with the adapter, before appending the new page.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.jings.renwuguanli.get_zhibiaoqiyedata;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class jixiaozhibiaoqiye_list_Activity extends AbstractCwdtActivity {

    /**
     * Pull-to-refresh sets this true and next-page loads set it false. It keeps its default of
     * false for the first load from onCreate, so that page is appended to the empty list.
     */
    private boolean isRefresh;
    private PullToRefreshListView Policylist;
    private jixiaozhibiaoqiye_Adapter PolicyAdapter;
    private String policy_type = "";
    /**
     * The page sent with each request, as a string: "1" for the first load and for a refresh,
     * otherwise the nextPage value the list reports.
     */
    public String strCurrentPage = "1";
    /**
     * Backing list shared with the adapter; the handler changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<singleUnitsByTask> arrPolicy;
    private String sta="";
	public String zb_id="";
    public String status="";
    private String datatype="";
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jduxuanze_activity);
        PrepareComponents();
        SetAppTitle("企业列表");
        // When an extra is missing, the field keeps its empty-string default.
        Intent intent = getIntent();
        String gerenzbid = intent.getStringExtra("zb_id");
        if (gerenzbid != null) {
            zb_id= gerenzbid;
        }
        String data_type = intent.getStringExtra("datatype");
        if (data_type != null) {
            datatype= data_type;
        }
        String sta = intent.getStringExtra("status");
        if (sta != null) {
            status= sta;
        }        
        // The list and adapter must exist before the first load, because the handler writes into
        // arrPolicy and calls Policylist and PolicyAdapter.
        PreparePullListView();
        getTaskUnitsList();
    }

    private void PreparePullListView() {
        arrPolicy = new ArrayList<singleUnitsByTask>();
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyAdapter = new jixiaozhibiaoqiye_Adapter(this, arrPolicy);
        Policylist.setAdapter(PolicyAdapter);
        Policylist.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getTaskUnitsList();
                return false;
            }
        });
        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getTaskUnitsList();
            }
        });

        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                singleUnitsByTask gongsidata = new singleUnitsByTask();
                // The record for a row is read from the view's tag. Any exception thrown while
                // building or starting the intent is caught and ignored, so the tap then does
                // nothing.
                gongsidata = (singleUnitsByTask) arg1.getTag();
                try {
                    if (!Policylist.isHeaderOrFooter(arg1)) {
                        Intent intent = new Intent(jixiaozhibiaoqiye_list_Activity.this,QiYeXiangQing_activity.class);
                        // Only the record's real_check_id and the datatype extra from this screen
                        // are passed to the detail screen.
                        intent.putExtra("checkrealid", gongsidata.real_check_id);                    
						intent.putExtra("datatype", datatype);
                        startActivity(intent);
                    }
                } catch (Exception ex) {

                }
            }
        });

    }
  /**
   * Starts one asynchronous page request; the result comes back through PolicyTypeDataHandler, not
   * as a return value.
   */
  private void getTaskUnitsList(){
        get_zhibiaoqiyedata getSelectChargeDetail = new get_zhibiaoqiyedata();
        getSelectChargeDetail.gerenzbid =zb_id;
        getSelectChargeDetail.status=status;
        getSelectChargeDetail.strCurrentPage = strCurrentPage;
        getSelectChargeDetail.dataHandler = PolicyTypeDataHandler;
        getSelectChargeDetail.RunDataAsync();
    }

    private Handler PolicyTypeDataHandler = new Handler() {
        public void handleMessage(Message msg) {
        	// If arg1 is non-zero this stays an empty list, so dataComplate below receives 0 and
        	// the existing rows are kept.
        	ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
            if (msg.arg1 == 0) {
                if (isRefresh)
                    arrPolicy.clear();               
                tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
                arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }

            // Reports how many rows this reply added. For example, a 10-row page passes 10, and a
            // failed request passes 0.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }
    };      
    
}
