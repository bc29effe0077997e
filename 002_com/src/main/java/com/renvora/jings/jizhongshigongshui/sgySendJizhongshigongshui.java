/*
 * Sends the scored check items of one inspection together with the unit and inspector details, and
 * reads back the id the server assigns. Callers fill arrrightContent and the public fields.
 * PacketData then turns each item into a score, checkstate and itemid entry of the checkscore
 * array, and ParsReturnData stores the returned result.id in nRet.
 */
package com.renvora.jings.jizhongshigongshui;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendJizhongshigongshui extends JngsJsonBase
{
    public static String optString = "PostScoreItem";

	public sgySendJizhongshigongshui() {
		super(optString);

        arrrightContent = new ArrayList<singleCheckItemJson>();
	}

    public ArrayList<singleCheckItemJson> arrrightContent;
    public String unit_name;
    public String unit_corperator;
    public String check_main_person_id;
    public String check_minor_person_id;
    public String lat = "";
    public String lng = "";
    public String unit_address;
    public String unit_phone_num;
    public String itemid = "";
    public String docname = "食品销售日常检查监督结果记录表";
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String jianduyijian = "";

    public String checktype = "";
    public String level = "";
    /**
     * Holds the id from the last parsed reply. It keeps its previous value, 0 at first, when the
     * reply is missing or lacks result.id.
     */
    public int nRet = 0;

    @Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        if (null != outJsonObject)
        {
            try {
                nRet = outJsonObject.getJSONObject("result").getInt("id");
                // Ids of 0 or below count as failure, even though they are still kept in nRet.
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
	public void PacketData()
    {
        try {
            JSONArray jARRAY = new JSONArray();
            for (int j = 0; j < arrrightContent.size(); j++) {
                singleCheckItemJson sci = arrrightContent.get(j);

                JSONObject jsonObject = new JSONObject();

                // bSelectIndex is sent as text, so an index of 2 goes out as the string 2.
                String checkstate = "" + sci.bSelectIndex;
                jsonObject.put("score", sci.postscore);
                jsonObject.put("checkstate", checkstate);
                jsonObject.put("itemid", sci.itemId);

                jARRAY.put(j, jsonObject);
            }

            // Fields without a default, such as unit_name, are still null if never set. org.json
            // drops a key whose value is null rather than sending it.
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
