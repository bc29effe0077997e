/*
 * Fetches the penalty decision records for one unit and parses them into
 * singlePunishment_decisionData rows. PacketData sends real_id as unit_id, so real_id must be set
 * before it runs. ParsReturnData appends one row per element of the reply's result array to
 * retRows. The constructor leaves interfaceUrl to JsonBase.
 */
package com.renvora.xml;

import android.util.Log;

import com.renvora.mjson.singlePunishment_decisionData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取处罚决定数据
 */
public class GetPunishDecisionDataByCX extends JsonBase {
    public static String optString = "get_punish_decision";
    /**
     * Created empty by the constructor and only ever appended to by parsing.
     */
    public ArrayList<singlePunishment_decisionData> retRows = null;

    public GetPunishDecisionDataByCX() {
        super(optString);
        retRows = new ArrayList<singlePunishment_decisionData>();
    }

    /**
     * 单位序号
     */
    public String real_id = "";


    //页码
    public String currentpage = "1";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        {
            JSONObject jo = outJsonObject;
            try {
                // Without a reply object the method returns false.
                if (jo != null) {

                    // getJSONArray throws when result is absent, and the catch turns that into
                    // false.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    // An empty array returns false before any row is built.
                    if (jaArray.length() == 0) {
                        return false;
                    }
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singlePunishment_decisionData snInfo = new singlePunishment_decisionData();


                        // Every key is read with getString, so one missing key aborts the parse
                        // with false and keeps the earlier rows.
                        snInfo.id = js.getString("id");
                        snInfo.unitid = js.getString("unit_id");
                        snInfo.taskid = js.getString("task_id");

                        snInfo.personalname = js.getString("personalname");
                        snInfo.personalidcard = js.getString("personalidcard");
                        snInfo.enterprisename = js.getString("enterprisename");
                        snInfo.licensenumber = js.getString("licensenumber");
                        snInfo.phonenumber = js.getString("phonenumber");
                        snInfo.principaladdress = js.getString("principaladdress");
                        snInfo.postalcode = js.getString("postalcode");
                        snInfo.punishmentdangshirenname = js.getString("punishmentdangshirenname");
                        snInfo.punishmentdangshirenname2 = js.getString("punishmentdangshirenname2");
                        snInfo.tvunlawactionreform = js.getString("tvunlawactionreform");
                        snInfo.forbidclause = js.getString("forbidclause");
                        snInfo.actionexplain = js.getString("actionexplain");
                        snInfo.basispunishment = js.getString("basispunishment");
                        snInfo.punishway = js.getString("punishway");
                        // The reply key is punishmoney while the field is finemoney.
                        snInfo.finemoney = js.getString("punishmoney");
                        snInfo.payway = js.getString("payway");
                        snInfo.finecollectionname = js.getString("finecollectionname");
                        snInfo.finecollectionadress = js.getString("finecollectionadress");
                        snInfo.punishmentlianxirenname = js.getString("punishmentlianxirenname");
                        snInfo.punishdate = js.getString("punishdate");


                        this.retRows.add(snInfo);
                        // Becomes true after the first complete row and stays true for the rest of
                        // the loop.
                        bRet = true;
                    }

                }
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
                return false;
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_id", real_id);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
