/*
 * Fetches singlegongzuoneirongdata entries for the department, user and date range held in its
 * fields, and sorts each entry's daily records by weekday. PacketData sends qitadepartid as
 * keshiid, qitauserid as userid, and startdate and enddate. ParsReturnData parses each entry's day
 * string as a JSON array of singlerizhineirongdata. It then attaches two seven-slot views ordered
 * Sunday first: shijiandatas, with one record per weekday, and dataLists, with every record per
 * weekday.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class getqitayongyuxuanzeData extends JngsJsonBase {
    public static String optString = "get_work_log_expressions";

    public String startdate="";

    public String enddate="";

    public String qitauserid="";

    public String qitadepartid = "";

    public getqitayongyuxuanzeData() {
        super(optString);
        interfaceUrl= "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        retRows=new ArrayList<>();
    }

    public ArrayList<singlegongzuoneirongdata> retRows;

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                // getJSONArray throws if result is absent, which sends the whole parse to the
                // catch.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                JSONObject js;
                singlegongzuoneirongdata snInfo;
                for (int i = 0; i < jaArray.length(); i++) {
                    js = jaArray.getJSONObject(i);
                    snInfo = new singlegongzuoneirongdata();
                    snInfo.fromJson(js);
                    // Built fresh for each entry so that records from one entry never end up in
                    // another.
                    List<ArrayList<singlerizhineirongdata>> dataList=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouyidatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouerdatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhousandatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhousidatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouwudatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouliudatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhoutiandatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> neirongdatas=new ArrayList<>();
                    // Each weekday slot starts as an empty singlerizhineirongdata, so a weekday
                    // with no record still fills its position with a blank placeholder.
                    singlerizhineirongdata zhoutian=new singlerizhineirongdata();
                    singlerizhineirongdata zhouyi=new singlerizhineirongdata();
                    singlerizhineirongdata zhouer=new singlerizhineirongdata();
                    singlerizhineirongdata zhousan=new singlerizhineirongdata();
                    singlerizhineirongdata zhousi=new singlerizhineirongdata();
                    singlerizhineirongdata zhouwu=new singlerizhineirongdata();
                    singlerizhineirongdata zhouliu=new singlerizhineirongdata();
                    // snInfo.day holds the per-day records as JSON text. Text that is not a JSON
                    // array throws and fails the whole parse.
                    JSONArray jozhoutian=new JSONArray(snInfo.day);
                    for (int j = 0; j <jozhoutian.length(); j++) {
                        JSONObject jsonObject=jozhoutian.getJSONObject(j);
                        singlerizhineirongdata neirong=new singlerizhineirongdata();
                        neirong.fromJson(jsonObject);
                        // kaohe_day：1-6 为周一至周六，7 为周日；每天保留最后一条记录
                        switch (Integer.valueOf(neirong.kaohe_day)){
                            case 1:
                                zhouyi=neirong;
                                zhouyidatas.add(zhouyi);
                                break;
                            case 2:
                                zhouer=neirong;
                                zhouerdatas.add(zhouer);
                                break;
                            case 3:
                                zhousan=neirong;
                                zhousandatas.add(zhousan);
                                break;
                            case 4:
                                zhousi=neirong;
                                zhousidatas.add(zhousi);
                                break;
                            case 5:
                                zhouwu=neirong;
                                zhouwudatas.add(zhouwu);
                                break;
                            case 6:
                                zhouliu=neirong;
                                zhouliudatas.add(zhouliu);
                                break;
                            case 7:
                                zhoutian=neirong;
                                zhoutiandatas.add(zhoutian);
                                break;

                        }
                    }
                    // Sunday goes first, so index 0 is Sunday and index 6 is Saturday. With the
                    // example above this gives the Sunday record, then the second Monday record,
                    // then five blanks.
                    neirongdatas.add(zhoutian);
                    neirongdatas.add(zhouyi);
                    neirongdatas.add(zhouer);
                    neirongdatas.add(zhousan);
                    neirongdatas.add(zhousi);
                    neirongdatas.add(zhouwu);
                    neirongdatas.add(zhouliu);
                    snInfo.shijiandatas.addAll(neirongdatas);
                    // Same Sunday-first order as shijiandatas, so index k in both lists means the
                    // same weekday. An empty list stands for a day with no records.
                    dataList.add(zhoutiandatas);
                    dataList.add(zhouyidatas);
                    dataList.add(zhouerdatas);
                    dataList.add(zhousandatas);
                    dataList.add(zhousidatas);
                    dataList.add(zhouwudatas);
                    dataList.add(zhouliudatas);
                    snInfo.dataLists.addAll(dataList);
                    // Added only after both views are attached. If a later entry throws, earlier
                    // entries stay in retRows while dataMessage reports the raw reply.
                    this.retRows.add(snInfo);
                }
                isOK = true;
                if (isOK) {

                    dataMessage.arg1 = 0;
                    dataMessage.obj = retRows;
                }
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = this.recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return isOK;

    }

    @Override
    public void PacketData() {
        try {

            this.optData.put("keshiid", qitadepartid);
            this.optData.put("startdate", startdate);
            this.optData.put("enddate", enddate);
            this.optData.put("userid", qitauserid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
