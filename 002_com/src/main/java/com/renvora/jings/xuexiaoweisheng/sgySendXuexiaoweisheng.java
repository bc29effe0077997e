/*
 * Posts the scored check items of one inspection under the operation "PostScoreItem". PacketData
 * sends the unit and inspector fields, plus a "checkscore" array built from arrrightContent in
 * list order. Each entry in that array carries score, checkstate and itemid. ParsReturnData reads
 * result.id into nRet and reports success only when the id is positive.
 */
package com.renvora.jings.xuexiaoweisheng;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendXuexiaoweisheng extends JngsJsonBase {
    /***   传递接口参数必须的字段    ***/
    public String unit_name; //单位名称
    public String unit_corperator; //法定代表人
    public String unit_address; //经营地址
    public String unit_phone_num; //电话
    public String check_main_person_id; //主检人员
    public String check_minor_person_id; //协检人员
    /**
     * Sent under the key "tableindex", not "itemid".
     */
    public String itemid = "";
    public String jianduyijian = "";//现场检查情况
    public String lat = "";
    public String lng = "";
    public String docname = "食品销售日常检查监督结果记录表";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String checktype = "";
    public String level = "";
    /**
     * Keeps its earlier value if parsing throws before getInt returns.
     */
    public int nRet = 0;
    public static String optString = "PostScoreItem";

    public sgySendXuexiaoweisheng() {
        super(optString);
    }

    /**
     * List order becomes array order; an empty list sends an empty array.
     */
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    @Override
    public boolean ParsReturnData() {
        boolean isParseData = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // Example: {"result":{"id":57}} gives nRet 57 and true, while an id of 0 gives
                // false. Missing keys throw, are logged, and give false.
                nRet = this.outJsonObject.getJSONObject("result").getInt("id");
                if (nRet > 0) {
                    isParseData = true;
                }
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return isParseData;
    }

    @Override
    public void PacketData() {
        try {
            JSONObject jsonObject = null;
            JSONArray jARRAY = new JSONArray();
            String checkstate = "";
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);
                jsonObject = new JSONObject();
                // The selected index is sent as text, so for example 2 becomes "2".
                checkstate = String.valueOf(sci.bSelectIndex);
                jsonObject.put("score", sci.postscore);
                jsonObject.put("checkstate", checkstate);
                jsonObject.put("itemid", sci.itemId);
                // Index i matches the loop counter, so the array has no gaps.
                jARRAY.put(i, jsonObject);
            }
            optData.put("unit_name", this.unit_name);
            optData.put("unit_corperator", this.unit_corperator);
            optData.put("unit_address", this.unit_address);
            optData.put("unit_phone_num", this.unit_phone_num);
            optData.put("check_main_person_id", this.check_main_person_id);
            optData.put("check_minor_person_id", this.check_minor_person_id);
            optData.put("tableindex", this.itemid);
            optData.put("jianduyijian", this.jianduyijian);
            optData.put("lat", this.lat);
            optData.put("lng", this.lng);
            optData.put("docname", this.docname);
            optData.put("checktype", this.checktype);
            optData.put("level", this.level);
            optData.put("checkscore", jARRAY);
        } catch (Exception e) {
            // An exception here leaves optData partly filled, and the array may not be attached.
            Log.e(LogTAG, e.getMessage());
        }
    }
}
