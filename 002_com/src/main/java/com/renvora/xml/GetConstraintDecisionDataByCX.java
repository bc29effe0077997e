/*
 * Fetches the restraint decision records for one unit and parses them into
 * singleConstraint_decisionData rows. PacketData sends real_id as unit_id, so real_id must be set
 * before it runs. ParsReturnData turns each element of the reply's result array into a row
 * appended to retRows. The constructor does not set interfaceUrl, so the target comes from
 * JsonBase.
 */
package com.renvora.xml;

import android.util.Log;

import com.renvora.mjson.singleConstraint_decisionData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取限制自由方案数据
 */
public class GetConstraintDecisionDataByCX extends JsonBase {
    public static String optString = "get_constraint_decision";
    /**
     * Replaced with an empty list by the constructor; parses only append to it.
     */
    public ArrayList<singleConstraint_decisionData> retRows = null;

    public GetConstraintDecisionDataByCX() {
        super(optString);

        retRows = new ArrayList<singleConstraint_decisionData>();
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
                // A null reply skips parsing and leaves the result false.
                if (jo != null) {

                    // A missing or non-array result throws here and the catch returns false.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    // An empty array also returns false, so callers cannot tell no data from a
                    // failure.
                    if (jaArray.length() == 0) {
                        return false;
                    }
                    for (int i = 0; i < jaArray.length(); i++) {
                        // Any missing key makes getString throw, which ends the parse with false
                        // but keeps the rows already added.
                        JSONObject js = jaArray.getJSONObject(i);
                        singleConstraint_decisionData snInfo = new singleConstraint_decisionData();
                        snInfo.id = js.getString("id");
                        snInfo.unit_reg_code = js.getString("unit_reg_code");
                        snInfo.unitid = js.getString("unit_id");
                        snInfo.taskid = js.getString("task_id");
                        snInfo.punishmentname = js.getString("punishmentname");
                        snInfo.punishmentcard = js.getString("punishmentcard");
                        snInfo.punishmentcompany = js.getString("punishmentcompany");
                        // Reads unit_reg_code again, so this field always equals unit_reg_code
                        // above.
                        snInfo.punishmentcompanynumber = js.getString("unit_reg_code");
                        snInfo.punishmentfuzhename = js.getString("punishmentfuzhename");
                        snInfo.punishmentphone = js.getString("punishmentphone");
                        snInfo.punishmentaddress = js.getString("punishmentaddress");
                        snInfo.punishmentpostnumber = js.getString("punishmentpostnumber");
                        snInfo.punishmentform1 = js.getString("punishmentform1");
                        snInfo.punishmentform2 = js.getString("punishmentform2");
                        snInfo.punishmentpeopleds = js.getString("punishmentpeopleds");
                        // The reply key is punishway, not punishmentway.
                        snInfo.punishmentway = js.getString("punishway");
                        snInfo.punishmentlianxiren = js.getString("punishmentlianxiren");
                        snInfo.punishmentdianhua = js.getString("punishmentdianhua");
                        snInfo.punishmentsongdizhi = js.getString("punishmentsongdizhi");
                        snInfo.punishmentpoststyle = js.getString("punishmentpoststyle");
                        snInfo.punishmentposter1 = js.getString("punishmentposter1");
                        snInfo.punishmentposter2 = js.getString("punishmentposter2");
                        snInfo.punishmentlog = js.getString("punishmentlog");
                        snInfo.btn_setcaijuetime = js.getString("btn_setcaijuetime");
                        snInfo.btn_setstarttime = js.getString("btn_setstarttime");
                        snInfo.btn_setleavetime = js.getString("btn_setleavetime");
                        this.retRows.add(snInfo);
                        // Set inside the loop, so true means at least one element parsed
                        // completely.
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
