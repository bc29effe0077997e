/*
 * Packs a food-sales inspection into the inherited optData: unit details, inspector ids,
 * coordinates, opinion, check type, level and a checkscore array built from arrrightContent.
 * ParsReturnData reads the inherited outJsonObject and succeeds only when the server returns a
 * positive result id. Callers set the fields and item list before PacketData runs.
 */
package com.renvora.jings.ercigongshui;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendShipinxiaoshou extends JngsJsonBase {
    public static String optString = "PostScoreItem";
    public int nRet = 0;

    public String lat = "";//纬度
    public String lng = "";//经度
    public String itemid = "";//主表id
    public String docname = "食品销售日常检查监督结果记录表";//文书名称
    public String unit_name;//单位名称
    public String unit_corperator;//单位联系人
    public String unit_address;//单位地址
    public String unit_phone_num;//单位电话
    public String check_main_person_id;//主检查人员
    public String check_minor_person_id;//次检查人员
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";//导航id编号
    public String jianduyijian = "";
    public String checktype="";
    public String level="";


    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();


    public sgySendShipinxiaoshou() {
        super(optString);
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // The new Message gets no fields here, so success shows only in the boolean return and
        // nRet.
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // A missing result or id throws, is logged and returns false; an id of 0 or below
                // also returns false.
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
            // Each item becomes an object of score, checkstate (the string form of bSelectIndex)
            // and itemid; an empty list sends an empty checkscore array.
            for (int ii = 0; ii < arrrightContent.size(); ii++) {
                singleCheckItemJson sci = arrrightContent.get(ii);
                JSONObject jsonObject = new JSONObject();
                String checkstate = String.valueOf(sci.bSelectIndex);
                jsonObject.put("score", sci.postscore);
                jsonObject.put("checkstate", checkstate);
                jsonObject.put("itemid", sci.itemId);
                jARRAY.put(ii, jsonObject);
            }
            // JSONObject.put drops keys whose value is null, so unset unit or inspector fields are
            // omitted.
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
            // shuoming is always sent as an empty string at the top level.
            optData.put("shuoming","");
        } catch (Exception e) {
            // Any exception ends packing early, leaving only the keys already put.
            Log.e(LogTAG, e.getMessage());
        }
    }
}
