/*
 * Submits the per-item scores of an inspection together with unit and inspector details, and reads
 * back the numeric id the server assigns. PacketData turns each entry of arrrightContent into a
 * score object and then adds the scalar fields to optData. ParsReturnData stores result.id in nRet
 * and reports success only when that id is positive.
 */
package com.renvora.jings.zhongyaoyinpian;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendZhongyaoyinpian extends JngsJsonBase {
    public static String optString = "PostScoreItem";
    public String lng;
    public String lat;

    public String unit_name;// 单位名称
    public String unit_corperator;// 法定代表人
    public String unit_address;// 地址
    public String unit_phone_num;// 电话
    public String check_main_person_id;
    public String check_minor_person_id;
    public String itemid = "";

    public String docname = "中药饮片生产日常监督检记录";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";

    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";
    /**
     * Holds the last id read. A later reply that fails to parse does not reset it, so check the
     * returned flag rather than nRet alone.
     */
    public int nRet = 0;

    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public sgySendZhongyaoyinpian() {
        super(optString);

        lat = "";
        lng = "";
        itemid = "";

        navtitle = "";
        navcontent = "";
        navids = "";
    }

    @Override
    //解析json数据
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // getInt accepts a number or a numeric string. A missing result or id throws and
                // leaves bRet false, and an id of 0 or below also counts as failure.
                nRet = outJsonObject.getJSONObject("result").getInt("id");
                if (nRet > 0) {
                    bRet = true;
                }
            }catch (Exception ex) {
                Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    //打包数据。
    public void PacketData() {
        try {
            JSONArray jARRAY = new JSONArray();
            // The list is built before any optData.put. An entry that throws, such as a null
            // element, therefore skips every put below, and optData gets none of this request's
            // fields.
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);

                JSONObject jsonObject = new JSONObject();

                // checkstate is sent as the text form of bSelectIndex, while score keeps whatever
                // type postscore has.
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
            optData.put("check_main_person_id", check_main_person_id);// 主检
            optData.put("check_minor_person_id", check_minor_person_id);// 陪检

            optData.put("tableindex", itemid);
            optData.put("jianduyijian", jianduyijian);
            optData.put("lat", lat);
            optData.put("lng", lng);
            optData.put("docname", docname);
            optData.put("checktype", checktype);
            optData.put("level", level);

            // checkscore is put as a JSONArray, so it nests as an array; an empty arrrightContent
            // sends an empty array.
            optData.put("checkscore", jARRAY);
            // shuoming is always sent empty and has no field behind it.
            optData.put("shuoming", "");
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
