/*
 * Submits the per-item scores of a food-sales inspection, together with unit, checker and location
 * details, under the operation "PostScoreItem". PacketData turns each entry of arrrightContent
 * into a {score, checkstate, itemid} object in a JSON array under "checkscore". ParsReturnData
 * reads result.id into nRet and reports success only for a positive id.
 */
package com.renvora.jings.shipinxiaozuofang;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendShipinxiaozuofang extends JngsJsonBase {
    static public String optString = "PostScoreItem";
    public sgySendShipinxiaozuofang() {
        super(optString);
    }

    public String lat = "";
    public String lng = "";
    /**
     * Sent under the key "tableindex", not "itemid".
     */
    public String itemid = "";
    public String docname = "食品销售日常检查监督结果记录表";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String unit_name;//任务单位
    public String unit_corperator;//法人代表
    public String unit_address;//地址
    public String unit_phone_num;//联系电话

    /**
     * Left null unless set; org.json removes a key when put is given a null value, so unset
     * checker ids are simply absent from the request.
     */
    public String check_main_person_id;
    public String check_minor_person_id;
    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
    /**
     * Keeps the id from the last successful parse; a failed parse leaves the previous value in
     * place.
     */
    public int nRet = 0;
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        if (outJsonObject != null) {
            try {
            	// A missing "result" or "id" throws, which is logged, and the method returns
            	// false.
            	JSONObject resultJSONObject= outJsonObject.getJSONObject("result");
            	nRet = resultJSONObject.getInt("id");
            	// An id of 0 or below counts as failure even when the response parsed cleanly.
            	if(nRet>0){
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
            for (int i = 0; i < arrrightContent.size(); i++) {
            	singleCheckItemJson sci = arrrightContent.get(i);
            	JSONObject jsonObject = new JSONObject();
            	// The selection index is sent as text, e.g. an index of 2 becomes "2".
            	String checkstate = String.valueOf(sci.bSelectIndex) ;
					jsonObject.put("score", sci.postscore);
					jsonObject.put("checkstate", checkstate);
					jsonObject.put("itemid", sci.itemId);

					// Index i matches the list position, so the array keeps the order of
					// arrrightContent; an empty list sends [].
					jARRAY.put(i,jsonObject);
			}
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);

            optData.put("check_main_person_id", check_main_person_id);
            optData.put("check_minor_person_id", check_minor_person_id);

            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat", lat);
            optData.put("lng", lng);

            optData.put("docname", docname);
            optData.put("checktype", checktype);
            optData.put("level", level);
            optData.put("checkscore", jARRAY);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
