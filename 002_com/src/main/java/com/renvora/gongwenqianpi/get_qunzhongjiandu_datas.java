/*
 * Requests a list of single_tcap_application records filtered by gettype and app_tcapid, which
 * default to "0" and "51". PacketData copies both fields into the inherited optData.
 * ParsReturnData turns each entry of the reply's "result" array into a record and appends it to
 * retData. It then hands retData over as dataMessage.obj with arg1 0, or sets arg1 to 1 on
 * failure.
 */
package com.renvora.gongwenqianpi;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_qunzhongjiandu_datas extends WorkFlowJsonBase {
    public static String optString = "get_qunzhongjiandu_datas";

    public String app_tcapid = "51";
    public String strGettype = "0";
    public ArrayList<single_tcap_application> retData = new ArrayList<single_tcap_application>();
    public get_qunzhongjiandu_datas() {
        super(optString);
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray ja = outJsonObject.optJSONArray("result");
                // A missing or non-array "result" leaves ja null and this call throws, so arg1
                // becomes 1 and obj stays null.
                int alen = ja.length();
                dataMessage.arg1 = 0;
                for (int i = 0;i<alen;i++)
                {
                    single_tcap_application sta = new single_tcap_application();
                    sta.fromJson(ja.optJSONObject(i));
                    retData.add(sta);
                }
                dataMessage.obj = retData;
                bRet = true;
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                Log.e(LogTAG, ex.getMessage());
            }
        }else
            dataMessage.arg1 = 1;
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("gettype",strGettype);
            optData.put("app_tcapid",app_tcapid);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
