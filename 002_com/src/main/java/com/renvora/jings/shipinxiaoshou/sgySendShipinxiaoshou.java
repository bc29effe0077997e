/*
 * Posts the per-item scores of a food-sales inspection, with unit, inspector and location details,
 * under the operation name PostScoreItem. It then reads back the id the server assigns. PacketData
 * turns arrrightContent into a JSON array stored under checkscore, next to the plain fields.
 * ParsReturnData stores the returned id in nRet.
 */
package com.renvora.jings.shipinxiaoshou;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendShipinxiaoshou extends JngsJsonBase {
    //传入数据model
    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String check_main_person_id;
    public String check_minor_person_id;
    public String lat = "";
    public String lng = "";
    public String itemid = "";

    public String docname = "食品销售日常检查监督结果记录表";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";
    /**
     * Holds result.id from the last parsed reply. It keeps its old value when that id cannot be
     * read.
     */
    public int nRet = 0;
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendShipinxiaoshou() {
        super(optString);
    }
    public static String optString = "PostScoreItem";
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // A missing result or id throws here, so bRet stays false. An id of 0 or less is
                // stored in nRet but still reported as failure.
                nRet = outJsonObject.getJSONObject("result").getInt("id");
                if(nRet > 0)
                {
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
            // Items go out in list order, one object each with score, checkstate and itemid. An
            // empty list sends an empty array.
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);
                JSONObject jsonObject = new JSONObject();
                // The selected option index is sent as text; for example, bSelectIndex 2 becomes
                // "2".
                String checkstate = String.valueOf(sci.bSelectIndex);
                jsonObject.put("score", sci.postscore);
                jsonObject.put("checkstate",checkstate);
                jsonObject.put("itemid", sci.itemId);
                jARRAY.put(i, jsonObject);
            }
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            optData.put("check_main_person_id", check_main_person_id);
            optData.put("check_minor_person_id", check_minor_person_id);
            // The record index held in itemid is sent under the key tableindex.
            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat",lat);
            optData.put("lng",lng);
            optData.put("docname",docname);
            optData.put("checktype",checktype);
            optData.put("level",level);
            // shuoming is always sent as an empty string.
            optData.put("shuoming","");
            optData.put("checkscore",jARRAY);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
