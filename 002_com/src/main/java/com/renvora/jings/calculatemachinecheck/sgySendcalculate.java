/*
 * Sends a scored checklist. PacketData turns each entry of arrrightContent into a score, check
 * state and item id, and puts that array together with the unit and inspector fields into optData
 * under checkscore. ParsReturnData accepts the reply only when result.id is positive, keeping that
 * id in nRet. Callers fill the public fields and the list before the request is packed.
 */
package com.renvora.jings.calculatemachinecheck;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendcalculate extends JngsJsonBase {
    static public String optString;

    static {
        optString = "PostScoreItem";
    }

    /**
     * Left null unless set; Android's JSONObject.put removes a key whose value is null, so unset
     * fields are omitted from the request rather than sent empty.
     */
    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String check_main_person_id;
    public String check_minor_person_id;
    public String lat ="";
    public String lng ="";
    public String itemid = "";
    /**
     * Default document name, sent unchanged unless a caller replaces it.
     */
    public String docname = "工业产品生产企业监督检查表";//doc名称
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";
    public int nRet;
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendcalculate() {
        super(optString);

    }


    /*打包需要提交的数据*/
    @Override
    public void PacketData() {
        try {

            JSONArray jARRAY = new org.json.JSONArray();
            // An empty list still sends checkscore, as an empty array.
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);

                JSONObject jsonObject = new JSONObject();
                String checkstate = String.valueOf(sci.bSelectIndex);
                jsonObject.put("score", sci.postscore);
                jsonObject.put("checkstate", checkstate);
                jsonObject.put("itemid", sci.itemId);
                // Putting by index i keeps the array in the same order as arrrightContent.
                jARRAY.put(i, jsonObject);

            }

            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);
            optData.put("check_main_person_id", check_main_person_id);
            optData.put("check_minor_person_id", check_minor_person_id);
            // The tableindex key carries the itemid field, not an item id from the list.
            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat", lat);
            optData.put("lng", lng);
            optData.put("docname", docname);
            optData.put("checktype", checktype);
            optData.put("level", level);
            optData.put("shuoming", "");
            optData.put("checkscore", jARRAY);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    /*解析并取回数据*/
    @Override
    public boolean ParsReturnData() {
        boolean bIsOk = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // getJSONObject and getInt throw when result or id is missing; nRet then keeps its
                // earlier value and the method returns false. An id of 0 or below also returns
                // false.
                nRet = outJsonObject.getJSONObject("result").getInt("id");
                if (nRet > 0) {
                    bIsOk = true;
                }
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }


        return bIsOk;
    }

}
