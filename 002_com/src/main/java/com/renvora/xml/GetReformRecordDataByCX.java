/*
 * Fetches the correction records for one unit and parses them into singleReform_recordData rows.
 * PacketData sends real_id as unit_id, so real_id must be set before it runs. ParsReturnData maps
 * the reply keys onto fields and appends each row to retRows. It returns true once at least one
 * row is added.
 */
package com.renvora.xml;

import android.util.Log;

import com.renvora.mjson.singleReform_recordData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取整改记录数据
 */
public class GetReformRecordDataByCX extends JsonBase {
    public static String optString = "get_reform_record";
    /**
     * The constructor replaces this null with an empty list, and parsing only appends to it.
     */
    public ArrayList<singleReform_recordData> retRows = null;

    public GetReformRecordDataByCX() {
        super(optString);


        retRows = new ArrayList<singleReform_recordData>();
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
                if (jo != null) {

                    // A missing result key throws and the method returns false through the catch.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    // No rows in the reply also yields false.
                    if (jaArray.length() == 0) {
                        return false;
                    }
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleReform_recordData snInfo = new singleReform_recordData();
                        // Rows are kept in retRows even if a later element is missing a key and
                        // the parse returns false.
                        snInfo.id = js.getString("id");
                        snInfo.unitid = js.getString("unit_id");
                        snInfo.taskid = js.getString("task_id");
                        snInfo.poster1 = js.getString("poster1");
                        snInfo.poster2 = js.getString("poster2");
                        // Most fields take differently named keys, for example punished_unit fills
                        // tvreformunitname and daowei fills is_daowei.
                        snInfo.tvreformunitname = js.getString("punished_unit");
                        snInfo.tvunlawactionreform = js.getString("unlaw_action");
                        snInfo.tvprohibitreform = js.getString("forbid_regular");
                        snInfo.tvaciontshuomingreform = js.getString("action_remark");
                        snInfo.tvpunishbyreason = js.getString("punished_of_regular");
                        snInfo.tvreformtime = js.getString("revise_date");
                        snInfo.tvsendaddress = js.getString("sended_address");
                        snInfo.tvsendtype = js.getString("sended_type");
                        snInfo.tvreform_shuoming = js.getString("remark");
                        snInfo.tvcourtname = js.getString("court_name");
                        snInfo.is_daowei = js.getString("daowei");
                        this.retRows.add(snInfo);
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
