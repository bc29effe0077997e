/*
 * Submits the scored check items of a food production inspection through operation
 * "PostScoreItem". Callers set the enterprise, inspector and location fields and fill
 * arrrightContent. PacketData turns each item into a score entry in a "checkscore" array next to
 * those fields. ParsReturnData keeps the record id from result.id in nRet.
 */
package com.renvora.jings.shipinshengchan;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提交检查评分项通信类
 */
public class sgySendShipinshengchan extends JngsJsonBase {

    public sgySendShipinshengchan(){
        super(optString);
    }

    public static String optString = "PostScoreItem";

    public String itemid = "";                   //表项id
    public String unit_name;                //企业名称
    public String unit_corperator;           //法定代表人
    public String unit_address;              //地址
    public String unit_phone_num;            //电话
    public String lat="";                //纬度
    public String lng="";                //经度
    public String jianduyijian="";            //监督意见
    /**
     * These are null by default, so put drops the keys from the request unless they are set.
     */
    public String check_main_person_id;          //主检人员
    public String check_minor_person_id;         //协检人员
    public String docname = "食品生产经营日常监督检查结果记录表";      //表
    public String navtitle="";
    public String navcontent="";
    public String navids="";
    public String checktype="";                  //检查类型
    public String level="";                      //经营业态
    /**
     * This is overwritten only when result.id parses, so a failed reply keeps the previous value.
     */
    public int nRet = 0;                         //服务器返回的记录id


    public ArrayList< singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();



    /**
     * Success needs a positive id; for example, {"result":{"id":0}} parses but returns false. A
     * missing key or a non-numeric id throws and is only logged.
     */
    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {

            try {

                nRet = outJsonObject.getJSONObject("result").getInt("id");
                if (nRet > 0) {

                    bRet = true;


                }


            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());

            }
        }


        return bRet;
    }

    @Override
    public void PacketData() {
        try {

            JSONArray jARRAY = new JSONArray();

            // An empty list sends an empty array. Entries keep list order because index i is
            // written in sequence.
            for (int i = 0; i < arrrightContent.size(); i++) {

                singleCheckItemJson sci = arrrightContent.get(i);

                JSONObject jsonObject = new JSONObject();
                // The selection index is sent as text, so 2 becomes "2".
                String checkstate = String.valueOf(sci.bSelectIndex);


                jsonObject.put("score",sci.postscore);
                jsonObject.put("checkstate", checkstate);
                jsonObject.put("itemid",sci.itemId);
                jARRAY.put(i, jsonObject);


            }
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num",unit_phone_num);
            optData.put("check_main_person_id",check_main_person_id);
            optData.put("check_minor_person_id",check_minor_person_id);
            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat",lat);
            optData.put("lng",lng);
            optData.put("docname",docname);
            optData.put("checktype",checktype);
            optData.put("level",level);
            optData.put("checkscore",jARRAY);
            // shuoming is always sent empty.
            optData.put("shuoming","");

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
