/*
 * Shows a pull-to-refresh list of indicators for the current quarter and opens the indicator
 * screen for a tapped row. Creation first asks getjiduxuanzeData for the current quarter. On
 * success, jiduHandler calls gethangyeleixingData, which queries get_chushi_jiandu_zibiao and
 * sends the reply to PolicyTypeDataHandler. That handler appends the "basezbdata" rows to
 * arrPolicy, the list the adapter wraps. Replies are handled on the main thread after onCreate
 * returns, so arrPolicy already exists even though the quarter request starts before
 * PreparePullListView.
 */
package com.renvora.jngs.duchakaohe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ChuShi_chuzhang_Activity extends AbstractCwdtActivity {
    private boolean isRefresh;
    private PullToRefreshListView Policylist;
    private duchakaohe_Adapter PolicyAdapter;
    public String strCurrentPage="1";
    private ArrayList<singlezhibiaoqiyexuanzedata> arrPolicy;
    private String leibie_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duchakaohe_activity);
        PrepareComponents();
        nowjidu();
        SetAppTitle("督查考核");
        PreparePullListView();
    }
    private void PreparePullListView() {
        arrPolicy = new ArrayList<singlezhibiaoqiyexuanzedata>();
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyAdapter=new duchakaohe_Adapter(ChuShi_chuzhang_Activity.this, arrPolicy);
        Policylist.setAdapter(PolicyAdapter);
        //下拉刷新监听
        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh makes the next successful reply clear arrPolicy before appending, so
                // the reloaded first page replaces the shown rows instead of extending them.
                isRefresh = true;
                strCurrentPage = "1";
                gethangyeleixingData();
            }
        });

        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                singlezhibiaoqiyexuanzedata tmpbz = new singlezhibiaoqiyexuanzedata();
                // The row data is read from the clicked view's tag, not looked up by position in
                // arrPolicy.
                tmpbz = (singlezhibiaoqiyexuanzedata) arg1.getTag();
                    try {
                        //不是底部和头部栏目，进行点击
                        if (!Policylist.isHeaderOrFooter(arg1)) {

                            Bundle bundle = new Bundle();
                            // The whole indicator goes as the Serializable "zhibiaodata", and its
                            // name and id also go as the "zbmc" and "zb_id" extras, which
                            // Chushi_ducha_Activity reads.
                            bundle.putSerializable("zhibiaodata", tmpbz);
                            Intent intent = new Intent(ChuShi_chuzhang_Activity.this, Chushi_ducha_Activity.class);
                            intent.putExtras(bundle);
                            intent.putExtra("zbmc",tmpbz.zbmc);
                            intent.putExtra("zb_id",tmpbz.id);
                            startActivity(intent);

                        }
                    } catch (Exception e) {
                    }

            }
        });

    }

    private Handler jiduHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 0 means the quarter lookup succeeded, and only then is the indicator list
            // requested; a failed lookup leaves the list empty and shows a toast.
            if (msg.arg1 == 0) {
                gethangyeleixingData();

            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }

        }


    };
    private Handler PolicyTypeDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting with an empty list means a failed reply passes 0 to dataComplate, so the
            // pull list still leaves its loading state.
            ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<singlezhibiaoqiyexuanzedata>();
            if (msg.arg1 == 0) {
                if (isRefresh)
                    arrPolicy.clear();

                Bundle tmpbundle = new Bundle();
                tmpbundle = (Bundle) msg.obj;
                tmpdataArrayList = (ArrayList<singlezhibiaoqiyexuanzedata>) tmpbundle
                        .get("basezbdata");

                arrPolicy.addAll(tmpdataArrayList);

            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // dataComplate gets the number of rows in this reply, for example 10 for a page of 10
            // rows and 0 after a failure.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }


    };



    /**
     * Starts the indicator query for page strCurrentPage with guolv "0", using the quarter id
     * found in Const.nowjidu_id at call time, and sends the reply to PolicyTypeDataHandler.
     */
    public  void  gethangyeleixingData(){

        get_chushi_jiandu_zibiao getselldata = new get_chushi_jiandu_zibiao();
        getselldata.dataHandler = PolicyTypeDataHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.guolv="0";
        getselldata.jidu = Const.nowjidu_id;
        getselldata.RunDataAsync();
    }
    /**
     * Requests the current quarter (isnow "1"), and jiduHandler starts the indicator query once it
     * succeeds.
     */
    public  void  nowjidu(){
        getjiduxuanzeData getselldata = new getjiduxuanzeData();
        getselldata.dataHandler = jiduHandler;
        getselldata.isnow="1";
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

}
