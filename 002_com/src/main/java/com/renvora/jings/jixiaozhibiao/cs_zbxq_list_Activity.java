/*
 * Shows the details of one indicator. Name, completion, source, score and progress come from
 * intent extras; work content, standard, category and date come from the server. onCreate copies
 * the extras into fields, starts get_zhibiao_baseinfo, and calls intview at once so the intent
 * values appear right away. When the reply arrives, zitianxiedataHandler stores its first row in
 * datas and calls intview again to fill the server-side fields.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class cs_zbxq_list_Activity extends AbstractCwdtActivity
{
    /**
     * These fields default to empty strings, so a missing extra shows as empty text rather than
     * being skipped.
     */
    private String zbtype = "";
    private String kpiid = "";
    private String sjly = "";//数据来源
    private String wanchengliang = "";
    private String defen = "";
    private String jindu = "";
    private String zbname = "";
    /**
     * Starts as an empty record, so the first intview call shows blank server fields. It is
     * replaced by the first row of a successful non-empty reply.
     */
    private singlezhibiaobaseinfodata datas = new singlezhibiaobaseinfodata();//指标基本信息

    private TextView zb_name1,zb_wanchengliang,zb_laiyuan,zb_leixing,zb_riqi,zb_jindu,kpibiaozhun,zb_defen,kpigongzuo;
    private Handler zitianxiedataHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            ArrayList<singlezhibiaobaseinfodata> retRows = new ArrayList<singlezhibiaobaseinfodata>();
            if (msg.arg1 == 0)
            {
                // obj is the list built by get_zhibiao_baseinfo.ParsReturnData; only its first
                // element is used.
                ArrayList<singlezhibiaobaseinfodata> tmpdataArrayList = (ArrayList<singlezhibiaobaseinfodata>) msg.obj;
                if(tmpdataArrayList.size()>0){
                    datas = tmpdataArrayList.get(0);
                }

                intview();
            }
            else
            {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbxiangqing_activity);

        PrepareComponents();
        SetAppTitle("指标信息");
        Intent intent = getIntent();
        String kpi_id = intent.getStringExtra("kpiid");
        String zb_type = intent.getStringExtra("zbtype");
        if (kpi_id != null)
        {
            kpiid = kpi_id;
        }
        if (zb_type != null){
            zbtype = zb_type;
        }
        String sjlys = intent.getStringExtra("sjly");
        if (sjlys != null)
        {
            sjly = sjlys;
        }
        String wanchengliangs = intent.getStringExtra("wanchengliang");
        if (wanchengliangs != null)
        {
            wanchengliang = wanchengliangs;
        }

        // Inside onCreate, the local strings zb_defen and zb_jindu hide the TextView fields of the
        // same names.
        String zb_defen = intent.getStringExtra("zb_defen");
        if (zb_defen != null)
        {
            defen = zb_defen;
        }

        String zb_jindu = intent.getStringExtra("zb_jindu");
        if (zb_jindu != null)
        {
            jindu = zb_jindu;
        }

        String zb_name = intent.getStringExtra("zb_name");
        if (zb_name != null)
        {
            zbname = zb_name;
        }

        String zb_types = intent.getStringExtra("zbtype");
        if (zb_types != null)
        {
            zbtype = zb_types;
        }

        // Must follow the extras block, because the request sends kpiid and zbtype.
        gethangyeleixingData();
        intview();
    }

    /**
     * Looks the views up again on each call and rewrites all nine texts, so it can run once before
     * the reply and again after it.
     */
    private void intview(){

        zb_name1 = (TextView) findViewById(R.id.zb_name);
        zb_wanchengliang = (TextView) findViewById(R.id.zb_wanchengliang);
        zb_laiyuan = (TextView) findViewById(R.id.zb_laiyuan);
        zb_leixing = (TextView) findViewById(R.id.zb_leixing);
        zb_riqi = (TextView) findViewById(R.id.zb_riqi);
        zb_jindu = (TextView) findViewById(R.id.zb_jindu);
        kpibiaozhun = (TextView) findViewById(R.id.kpibiaozhun);
        zb_defen = (TextView) findViewById(R.id.zb_defen);
        kpigongzuo = (TextView) findViewById(R.id.kpigongzuo);

        kpigongzuo.setText(datas.kpigongzuo);
        zb_defen.setText(defen);
        kpibiaozhun.setText( datas.kpibiaozhun);
        zb_jindu.setText(jindu);
        zb_name1.setText(zbname);
        zb_wanchengliang.setText(wanchengliang);
        zb_laiyuan.setText(sjly);
        zb_leixing.setText(datas.zbfl);
        zb_riqi.setText(datas.fprq);
    }

    //获取指标数据
    public void gethangyeleixingData()
    {
        // Sends zbtype and kpiid. The reply goes to zitianxiedataHandler, which reads msg.obj as a
        // list of singlezhibiaobaseinfodata.
        get_zhibiao_baseinfo getselldata = new get_zhibiao_baseinfo();
        getselldata.zbtype = zbtype;
        getselldata.kpiid = kpiid;
        getselldata.dataHandler = zitianxiedataHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }
}
