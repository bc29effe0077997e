/*
 * Builds the request that submits one scored inspection form and reads back the id the server
 * gives it. Callers fill the public fields and arrrightContent. PacketData copies them, along with
 * the per-item scores, into optData. ParsReturnData reads outJsonObject and reports success only
 * when the returned id is positive.
 */
package com.renvora.jings.baojianshipinshengchan;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendBaojianshipin extends JngsJsonBase {
    /**
     * 里面的提交的参数
     */

    public String lat = "";

    public String lng = "";

    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_phone_num;
    public String itemid = "";
    public String docname = "保健食品生产环节日常监督检查要点表";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String jianduyijian = "";
    public String checktype = "";
    public String level = "";
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

    public String check_main_person_id;
    public String check_minor_person_id;

    /**
     * Holds the id read from result.id by ParsReturnData; it stays 0 until a response with an id
     * has been parsed.
     */
    public int nRet = 0;

    /**
     * Passed to the JngsJsonBase constructor as this request's operation string.
     */
    public static String optString = "PostScoreItem";

    public sgySendBaojianshipin() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        this.dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                // A response without a result object or an integer id throws here; the exception
                // is logged and false is returned, the same outcome as an id of 0 or below.
                JSONObject robj = this.outJsonObject.getJSONObject("result");
                nRet = robj.getInt("id");
                if (nRet > 0) bRet = true;

            } catch (Exception ex) {
                Log.e(LogTAG, ex.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            JSONArray jARRAY = new JSONArray();

            // Each checked item becomes one element of checkscore, in list order; for example an
            // item with bSelectIndex 2 is sent with checkstate "2" beside its postscore and
            // itemId. An empty list sends an empty array.
            for (int i = 0; i < arrrightContent.size(); i++) {
                singleCheckItemJson sci = arrrightContent.get(i);


                JSONObject jsonObject = new JSONObject();

                String checkstate = String.valueOf(sci.bSelectIndex);

                jsonObject.put("score",sci.postscore);
                jsonObject.put("checkstate",checkstate);
                jsonObject.put("itemid", sci.itemId);
                jARRAY.put(i, jsonObject);
            }
            optData.put("unit_name",unit_name);
            optData.put("unit_corperator",unit_corperator);
            optData.put("unit_address",unit_address);
            optData.put("unit_phone_num",unit_phone_num);
            optData.put("check_main_person_id",check_main_person_id);
            optData.put("check_minor_person_id",check_minor_person_id);
            // The itemid field travels under the key tableindex, not itemid.
            optData.put("tableindex",itemid);
            optData.put("jianduyijian",jianduyijian);
            optData.put("lat",lat);
            optData.put("lng",lng);
            optData.put("docname",docname);
            optData.put("checktype",checktype);
            optData.put("level",level);
            optData.put("shuoming","");
            optData.put("checkscore",jARRAY);

        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }

}
