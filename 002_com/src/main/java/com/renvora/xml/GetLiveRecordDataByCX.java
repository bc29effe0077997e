/*
 * Fetches the on-site inspection records for one unit and parses them into singleCheckRecordData
 * rows. PacketData sends real_id as unit_id, so real_id must be set before it runs. The
 * constructor sends the request to Const.JSON_INTERFACE_URL. ParsReturnData maps the reply's own
 * key names onto the row's fields and appends each row to retRows. It reports true only when at
 * least one row was added.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.mjson.singleCheckRecordData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取实地检查记录数据
 */
public class GetLiveRecordDataByCX extends JsonBase {
    public static String optString = "getliverecord";
    /**
     * Filled by appends only, so reusing an instance accumulates rows from several parses.
     */
    public ArrayList<singleCheckRecordData> retRows = null;


    public GetLiveRecordDataByCX() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleCheckRecordData>();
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
                // A null reply leaves bRet false without parsing anything.
                if (jo != null) {

                    // A missing result key throws and the catch returns false.
                    JSONArray jaArray = outJsonObject.getJSONArray("result");
                    // An empty result array returns false, the same as an error.
                    if (jaArray.length() == 0) {
                        return false;
                    }
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleCheckRecordData snInfo = new singleCheckRecordData();
                        // Reply keys differ from field names, for example start_date fills
                        // starttime and check_address fills recordaddress. Each key must match the
                        // reply exactly, because getString throws on a missing one and the parse
                        // then returns false.
                        snInfo.id = js.getString("id");
                        snInfo.unitid = js.getString("unit_id");
                        snInfo.starttime = js.getString("start_date");
                        snInfo.endtime = js.getString("end_date");
                        snInfo.recordaddress = js.getString("check_address");
                        snInfo.inspectorname1 = js.getString("check_main_person");
                        snInfo.inspectornumber1 = js.getString("main_number");
                        snInfo.inspectorname2 = js.getString("check_minor_person");
                        snInfo.inspectornumber2 = js.getString("minor_number");
                        snInfo.checkedname = js.getString("checked_man_name");
                        snInfo.checkednameNumber = js.getString("checked_man_ide");
                        snInfo.unitname = js.getString("unit_name");
                        snInfo.unitaddress = js.getString("unit_address");
                        snInfo.code = js.getString("post_code");
                        snInfo.contactPhone1 = js.getString("phone1");
                        snInfo.provename = js.getString("prover");
                        snInfo.provenameNumber = js.getString("prover_ide");
                        snInfo.proveaddress = js.getString("prover_unit");
                        snInfo.provecode = js.getString("prove_code");
                        snInfo.contactPhone2 = js.getString("phone2");
                        snInfo.checkedmanison_sm = js.getString("checked_man_on");
                        snInfo.identifymanison_sm = js.getString("card_display");
                        snInfo.tellmanison_sm = js.getString("notice_content");
                        snInfo.powerdo_sm = js.getString("check_deal_info");
                        snInfo.check_shuoming = js.getString("check_man_hassay");
                        // The key is read exactly as written here; a reply with any other spelling
                        // makes the whole parse fail.
                        snInfo.check_content = js.getString("chech_info_content");
                        snInfo.ct =js.getString("ct");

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
