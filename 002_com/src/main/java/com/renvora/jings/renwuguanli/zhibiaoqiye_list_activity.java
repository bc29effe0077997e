package com.renvora.jings.renwuguanli;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

/**
 * Paged list of the units counted under one indicator (zb_id), with the indicator's name and
 * completed amount from the "zhibiaodata" extra above it; sta is sent as the request status.
 */
public class zhibiaoqiye_list_activity extends AbstractCwdtActivity {

    private boolean isRefresh;
    private PullToRefreshListView Policylist;
    private zhibiaoqiye_list_Adapter PolicyAdapter;
    private ArrayList<singleUnitsByTask> arrPolicy;
    public String zb_id = "";
    private String sta = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibiaoqiye_list_activity);
        PrepareComponents();
        SetAppTitle("企业列表");
        Intent intent = getIntent();
        if (intent.getStringExtra("zb_id") != null) {
            zb_id = intent.getStringExtra("zb_id");
        }
        if (intent.getStringExtra("sta") != null) {
            sta = intent.getStringExtra("sta");
        }
        singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) intent.getSerializableExtra("zhibiaodata");
        if (zhibiaodata != null) {
            ((TextView) findViewById(R.id.zhibiao_name)).setText(zhibiaodata.zbmc + "  完成量：" + zhibiaodata.wanchengliang);
        }
        PreparePullListView();
        getTaskUnitsList();
    }

    private void PreparePullListView() {
        arrPolicy = new ArrayList<singleUnitsByTask>();
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyAdapter = new zhibiaoqiye_list_Adapter(this, arrPolicy);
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
    }

    private void getTaskUnitsList() {
        get_zhibiaoqiyedata getSelectChargeDetail = new get_zhibiaoqiyedata();
        getSelectChargeDetail.gerenzbid = zb_id;
        getSelectChargeDetail.status = sta;
        getSelectChargeDetail.strCurrentPage = strCurrentPage;
        getSelectChargeDetail.dataHandler = PolicyTypeDataHandler;
        getSelectChargeDetail.RunDataAsync();
    }

    private Handler PolicyTypeDataHandler = new Handler() {
        public void handleMessage(Message msg) {
            ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    arrPolicy.clear();
                    PolicyAdapter.setList(arrPolicy);
                }
                tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
                arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }
    };
}
