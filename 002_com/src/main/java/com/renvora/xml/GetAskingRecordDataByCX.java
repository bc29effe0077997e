/*
 * Fetches the questioning records for one unit and parses them into singleAskingData rows.
 * PacketData sends real_id as unit_id, so real_id must be set before it runs. ParsReturnData
 * appends one row per element of the reply's result array to retRows. It returns true only when at
 * least one row parsed with every key present.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.mjson.singleAskingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取询问记录数据
 */
public class GetAskingRecordDataByCX extends JsonBase {
    public static String optString = "getaskingrecord";
    /**
     * Created empty in the constructor; rows are appended by each parse and never removed here.
     */
    public ArrayList<singleAskingData> retRows = null;

    public GetAskingRecordDataByCX() {
        super(optString);
        // Points the request at Const.JSON_INTERFACE_URL instead of leaving the value JsonBase
        // gives.
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleAskingData>();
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
                // With no reply object nothing is parsed and bRet stays false.
                if (jo != null) {

                    // getJSONArray throws when result is missing or not an array; the catch then
                    // returns false.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    // An empty result array returns false, the same as a failure.
                    if (jaArray.length() == 0) {
                        return false;
                    }
                    for (int i = 0; i < jaArray.length(); i++) {
                        // getString throws on any missing key, so one incomplete element ends the
                        // parse with false, while the rows before it stay in retRows.
                        JSONObject js = jaArray.getJSONObject(i);
                        singleAskingData snInfo = new singleAskingData();
                        snInfo.id = js.getString("id");
                        snInfo.unitid = js.getString("unit_id");

                        snInfo.starttime = js.getString("starttime");
                        snInfo.endtime = js.getString("endtime");
                        snInfo.askingaddress = js.getString("askingaddress");
                        snInfo.inspectorname1 = js.getString("inspectorname1");
                        snInfo.inspectorname2 = js.getString("inspectorname2");
                        snInfo.inspectornumber = js.getString("inspectornumber");
                        snInfo.askedname = js.getString("askedname");
                        snInfo.askedminzhu = js.getString("askedminzhu");
                        snInfo.askedduty = js.getString("askedduty");
                        snInfo.askedsex = js.getString("askedsex");
                        snInfo.unitname = js.getString("unitname");
                        snInfo.askednumber = js.getString("askednumber");
                        snInfo.askedhomeaddress = js.getString("askedhomeaddress");
                        snInfo.is_haveheard = js.getString("is_haveheard");
                        snInfo.askinghaveheard_sm = js.getString("askinghaveheard_sm");
                        snInfo.is_askinghiden = js.getString("is_askinghiden");
                        snInfo.is_askinghiden_shuoming = js.getString("is_askinghiden_shuoming");
                        snInfo.askedcontactPhone1 = js.getString("askedcontactPhone1");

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
