/*
 * Submits the per-item scores of a food-sales inspection together with unit details, inspector
 * ids, location and level, and reads back the id the server assigns. PacketData turns each entry
 * of arrrightContent into an object holding score, checkstate and itemid. It collects these in
 * order into a JSONArray under checkscore and adds the scalar fields to optData. ParsReturnData
 * accepts the reply only when result.id is positive and keeps that id in nRet.
 */
package com.renvora.jings.xiaoduchanpinjingying;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendXiaoduchanpinjingying extends JngsJsonBase {

    public static String optString = "PostScoreItem";

    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String lat = "";
    public String lng = "";
    /**
     * Like the unit fields these have no default; a null value makes JSONObject.put drop the key.
     */
    public String check_main_person_id;
    public String check_minor_person_id;
    public String itemid = "";

    public String docname = "食品销售日常检查监督结果记录表";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";

    /**
     * Last id read by ParsReturnData; starts at 0, and a failed read leaves the earlier value.
     */
    public int nRet = 0;

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

    public sgySendXiaoduchanpinjingying() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONObject resultObj = outJsonObject.getJSONObject("result");
                // getInt throws when result or id is missing or not numeric, and the catch logs
                // that as a failure; id 15 gives true and nRet 15, while 0 or below is stored but
                // returns false.
                nRet = resultObj.getInt("id");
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
            // Each entry is put at its own index i, so array order follows list order; an empty
            // list sends an empty array.
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);
                JSONObject jsonObj = new JSONObject();
                // bSelectIndex is sent as its string form, while score and itemid go in as stored.
                String checkstate = String.valueOf(sci.bSelectIndex);
                jsonObj.put("score", sci.postscore);
                jsonObj.put("checkstate", checkstate);
                jsonObj.put("itemid", sci.itemId);
                jARRAY.put(i, jsonObj);
            }

            this.optData.put("unit_name", unit_name);
            this.optData.put("unit_corperator", unit_corperator);
            this.optData.put("unit_address", unit_address);
            this.optData.put("unit_phone_num", unit_phone_num);
            this.optData.put("check_main_person_id", check_main_person_id);
            this.optData.put("check_minor_person_id", check_minor_person_id);
            this.optData.put("tableindex", itemid);
            this.optData.put("jianduyijian", jianduyijian);
            this.optData.put("lat", lat);
            this.optData.put("lng", lng);
            this.optData.put("docname", docname);
            this.optData.put("checktype", checktype);
            this.optData.put("level", level);
            this.optData.put("checkscore", jARRAY);

        } catch (Exception e) {
            // An exception stops packing at that key; keys put before it remain in optData.
            Log.e(LogTAG, e.getMessage());
        }

    }
}
