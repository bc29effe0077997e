/*
 * Sends one inspection's scored check items under the operation name "PostScoreItem". PacketData
 * turns each entry of arrrightContent into a small JSON object and packs them as the "checkscore"
 * array, next to unit, checker, location and type fields. ParsReturnData reads the id from the
 * reply's result into nRet and counts any positive id as success.
 */
package com.renvora.jings.xiaocanyin;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendXiaocanyin extends JngsJsonBase {
    public static String optString = "PostScoreItem";// 重要标识

    public String unit_name; // 被检单位信息
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;

    public String check_main_person_id;// 检查人
    public String check_minor_person_id;
    public String lat = ""; // 定位经纬度
    public String lng = "";
    public String itemid = "";// 检查项目id
    public String docname = "食品销售日常检查监督结果记录表"; // 检查项目名称

    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";

    /**
     * Stays at its previous value if the reply has no readable id, because the assignment happens
     * only after getInt succeeds.
     */
    public int nRet = 0; // 返回值成功只返回id 所以赋了0值
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();

    public sgySendXiaocanyin() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        JSONObject jsonObject = outJsonObject;
        try {
            if (jsonObject != null) {// 如果数据未能成功获取，则为null
                // getJSONObject and getInt throw when their key is missing or the wrong type, and
                // the catch block turns that into a false return.
                JSONObject result = outJsonObject.getJSONObject("result");
                if (result != null) {
                    nRet = result.getInt("id");
                    // An id of 0 or less counts as failure; for example, an id of 57 gives true.
                    if (nRet > 0) {
                        bRet = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // 循环添加数组数据
            JSONArray jARRAY = new JSONArray();

            // Each item becomes {score, checkstate, itemid}, with bSelectIndex sent as text (2
            // becomes "2"). An empty list sends an empty array.
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson tmpSingleCheckItemJson = arrrightContent.get(i);
                JSONObject jsonTmpmember = new JSONObject();
                String nselectvalue = String.valueOf(tmpSingleCheckItemJson.bSelectIndex);
                jsonTmpmember.put("score", tmpSingleCheckItemJson.postscore);
                jsonTmpmember.put("checkstate", nselectvalue);
                jsonTmpmember.put("itemid", tmpSingleCheckItemJson.itemId);
                // Putting at index i keeps the array in the same order as arrrightContent.
                jARRAY.put(i, jsonTmpmember);
            }

            // These string fields default to null. With org.json, putting a null value removes the
            // key, so unset unit or checker fields are left out of the request.
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("unit_phone_num", unit_phone_num);

            optData.put("check_main_person_id", check_main_person_id);
            optData.put("check_minor_person_id", check_minor_person_id);

            // The check item id travels under the key "tableindex".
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
