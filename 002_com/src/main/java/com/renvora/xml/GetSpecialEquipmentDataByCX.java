/*
 * Fetches the special-equipment records for one unit and parses them into
 * singleSpecialEquipmentData rows. PacketData sends real_id as unit_id, so real_id must be set
 * before it runs. ParsReturnData appends one row per element of the reply's result array to
 * retRows. It returns true only if at least one element parsed with every key present.
 */
package com.renvora.xml;

import android.util.Log;

import com.renvora.mjson.singleSpecialEquipmentData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取特种设备数据
 */
public class GetSpecialEquipmentDataByCX extends JsonBase {
    public static String optString = "get_special_equipment";
    /**
     * Emptied only when the constructor creates it; each parse appends.
     */
    public ArrayList<singleSpecialEquipmentData> retRows = null;

    public GetSpecialEquipmentDataByCX() {
        super(optString);

        retRows = new ArrayList<singleSpecialEquipmentData>();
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
                // A null reply skips parsing and returns false.
                if (jo != null) {

                    // A missing result array throws and the catch returns false.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    // An empty array returns false as well.
                    if (jaArray.length() == 0) {
                        return false;
                    }
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleSpecialEquipmentData snInfo = new singleSpecialEquipmentData();
                        snInfo.id = js.getString("id");
                        snInfo.unitid = js.getString("unit_id");
                        // This reply uses the key taskid, not the task_id read by the other record
                        // queries.
                        snInfo.taskid = js.getString("taskid");
                        snInfo.punishmentname = js.getString("punishmentname");
                        snInfo.question = js.getString("question");
                        snInfo.punishmenttiaokuan = js.getString("punishmenttiaokuan");
                        snInfo.punishmentyiju = js.getString("punishmentyiju");
                        snInfo.cuoshi = js.getString("cuoshi");
                        snInfo.caijuetime = js.getString("caijuetime");
                        snInfo.endtime = js.getString("endtime");
                        snInfo.punishmentsongdizhi = js.getString("punishmentsongdizhi");
                        snInfo.punishmentpoststyle = js.getString("punishmentpoststyle");
                        snInfo.punishmentposter1 = js.getString("punishmentposter1");
                        snInfo.punishmentposter2 = js.getString("punishmentposter2");
                        snInfo.punishmentlog = js.getString("punishmentlog");
                        this.retRows.add(snInfo);
                        // Rows added before a later failure remain in retRows even though the
                        // method then returns false.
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
