/*
 * Shows a pull-to-refresh list of personal indicators for the current quarter and opens the
 * indicator screen for a tapped row. Creation first requests the current quarter through
 * getjiduxuanzeData. On success, jiduHandler calls gethangyeleixingData, which queries
 * get_chushi_genrenjiandu_zibiao and sends the reply to PolicyTypeDataHandler. That handler
 * appends the "basezbdata" rows to arrPolicy, which the adapter wraps, and keeps the reply's
 * "leibie" string. getjsondata separately turns JSON array text into singlezhibiaojsondata
 * objects.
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

public class ChuShi_geren_Activity extends AbstractCwdtActivity {
    private boolean isRefresh;
    private PullToRefreshListView Policylist;
    private duchakaohe_Adapter PolicyAdapter;
    public String strCurrentPage="1";
    private ArrayList<singlezhibiaoqiyexuanzedata> arrPolicy;
    private String policy_type = "";
    private String leibie_data;
    private String sta = "";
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
        PolicyAdapter=new duchakaohe_Adapter(ChuShi_geren_Activity.this, arrPolicy);
        Policylist.setAdapter(PolicyAdapter);
        //下拉刷新监听
        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reloads from page 1, and isRefresh makes the reply replace the rows
                // instead of being appended to them.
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
                // The indicator comes from the clicked view's tag rather than from arrPolicy by
                // position.
                tmpbz = (singlezhibiaoqiyexuanzedata) arg1.getTag();
                try {
                    //不是底部和头部栏目，进行点击
                    if (!Policylist.isHeaderOrFooter(arg1)) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("zhibiaodata", tmpbz);
                        Intent intent = new Intent(ChuShi_geren_Activity.this, Chushi_ducha_Activity.class);
                        intent.putExtras(bundle);
                        intent.putExtra("zbmc",tmpbz.zbmc);
                        // Chushi_ducha_Activity reads the "zb_id" and "zbmc" extras, and the full
                        // object also travels as the "zhibiaodata" extra.
                        intent.putExtra("zb_id",tmpbz.id);
                        startActivity(intent);

                    }
                } catch (Exception e) {
                }

            }
        });

    }
    private String strGetZhiBiaoFlag= "0";
    private Handler jiduHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The indicator list is requested only after the quarter lookup reports success (arg1
            // 0); otherwise a toast is shown and the list stays as it was.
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
            // The empty default lets a failed reply still call dataComplate with 0, which ends the
            // list's loading state.
            ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<singlezhibiaoqiyexuanzedata>();
            if (msg.arg1 == 0) {
                if (isRefresh)
                    arrPolicy.clear();

                Bundle tmpbundle = new Bundle();
                tmpbundle = (Bundle) msg.obj;
                tmpdataArrayList = (ArrayList<singlezhibiaoqiyexuanzedata>) tmpbundle
                        .get("basezbdata");

                // Each successful reply overwrites leibie_data with the bundle's "leibie" value,
                // and a missing key gives null.
                leibie_data = (String)tmpbundle.get("leibie");
                arrPolicy.addAll(tmpdataArrayList);

            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // The count passed is the size of this reply only, not of arrPolicy; for example, a
            // second page of 10 rows reports 10 while the list holds 20.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }


    };

    /**
     * Parses tmpstr as a JSON array and fills one singlezhibiaojsondata per element through
     * fromJson. Errors are printed and not rethrown, so text that is not an array returns an empty
     * list, and a failure at index 2 returns the objects for indexes 0 and 1.
     */
    public ArrayList<singlezhibiaojsondata> getjsondata(String tmpstr) {
        ArrayList<singlezhibiaojsondata> arrayList =new ArrayList<> ();
        try {
            JSONArray jsonArray=new JSONArray(tmpstr);
            for(int i=0;i<jsonArray.length();i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                singlezhibiaojsondata datas=new singlezhibiaojsondata ();
                datas.fromJson(jsonObject);
                arrayList.add(datas);
            }
            return  arrayList;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  arrayList;
    }

    /**
     * Starts the personal indicator query for page strCurrentPage with guolv "0" and the quarter
     * id held in Const.nowjidu_id when called; the reply goes to PolicyTypeDataHandler.
     */
    public  void  gethangyeleixingData(){

        get_chushi_genrenjiandu_zibiao getselldata = new get_chushi_genrenjiandu_zibiao();
        getselldata.dataHandler = PolicyTypeDataHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.guolv="0";

        getselldata.jidu = Const.nowjidu_id;
        getselldata.RunDataAsync();
    }

    /**
     * Requests the current quarter (isnow "1"), and jiduHandler chains the indicator query once
     * this succeeds.
     */
    public  void  nowjidu(){
        getjiduxuanzeData getselldata = new getjiduxuanzeData();
        getselldata.dataHandler = jiduHandler;
        getselldata.isnow="1";
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

}
