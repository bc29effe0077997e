/*
 * Submits the score items of an inspection together with unit, inspector and location data, and
 * reads back the id the server assigns. PacketData turns each arrrightContent entry into a
 * score/checkstate/itemid object under "checkscore" and copies the scalar fields into optData.
 * ParsReturnData stores result.id in nRet and treats any value above zero as success.
 */
package com.renvora.jings.putongzhiji;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendPutongzhiji extends JngsJsonBase {

    public static String optString = "PostScoreItem";
    public String unit_name;
    public String unit_corperator; //单位法人或负责人
    public String unit_address;
    public String unit_phone_num;
    public String lat = ""; //纬度
    public String lng = "";//经度
    public String itemid = "";
    public String docname = "普通制剂生产日常监督检记录";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";//检查依据
    public String jianduyijian = "";
    public String check_main_person_id; //监督员
    public String check_minor_person_id;
    public String checktype = ""; //日志类型
    public String level = "";
    /**
     * Holds the id from the last parsed reply and keeps its prior value when parsing fails.
     */
    public int nRet = 0;

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();//风险评估因素零集

    public sgySendPutongzhiji() {
        super(optString);
    }

    /**
     * 解析数据
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // A missing result or id throws; the catch logs it and bRet stays false.
                nRet = outJsonObject.getJSONObject("result").getInt("id");

                // An id of 0 or below counts as a rejected submission.
                if (nRet > 0)
                    bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }

        return bRet;
    }

    /**
     * 组装数据
     */
    @Override
    public void PacketData() {
        try {

            JSONArray jARRAY = new JSONArray();
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);
                JSONObject jsonObject = new JSONObject();

                // checkstate is sent as the text form of bSelectIndex.
                String checkstate = String.valueOf(sci.bSelectIndex);

                jsonObject.put("score", sci.postscore);
                jsonObject.put("checkstate", checkstate);
                jsonObject.put("itemid", sci.itemId);
                jARRAY.put(i, jsonObject);
            }


            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            optData.put("check_main_person_id", check_main_person_id);
            optData.put("check_minor_person_id", check_minor_person_id);
            // itemid is sent under the key "tableindex".
            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat", lat);
            optData.put("lng", lng);
            optData.put("docname", docname);
            optData.put("checktype", checktype);
            optData.put("level", level);
            // Unlike the device list in sgySendPuTongZhiJiData, the scores go out as a nested JSON
            // array rather than as text.
            optData.put("checkscore", jARRAY);
            // shuoming is always sent as an empty string.
            optData.put("shuoming", "");
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }


}
