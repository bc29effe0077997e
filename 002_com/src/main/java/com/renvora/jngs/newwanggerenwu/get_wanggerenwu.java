/*
 * Sends a request for operation "getgriddata" to Const.WangGe_URL, carrying roamstatus and page.
 * It turns the reply's "result" array into single_newwangge_datas rows. dataMessage gets arg1 0
 * with the list in obj on success, or arg1 1 when the reply is missing or cannot be parsed.
 */
package com.renvora.jngs.newwanggerenwu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_wanggerenwu extends WorkFlowJsonBase {

    public get_wanggerenwu() {
        super(optString);
        interfaceUrl = Const.WangGe_URL;
    }

    public static String optString = "getgriddata";

    public String roamstatus = "";//  来自流程的什么状态
    public String page = ""; 
    public ArrayList<single_newwangge_datas> retData = new ArrayList<single_newwangge_datas>();//返回的任务列表

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray ja = outJsonObject.optJSONArray("result");
                // If "result" is missing, optJSONArray returns null and length() throws. The catch
                // below then sets arg1 to 1.
                int i = ja.length();
                dataMessage.arg1 = 0;
                for (int j = 0; j < i; j++) {
                    single_newwangge_datas sta = new single_newwangge_datas();
                    sta.fromJson(ja.optJSONObject(j));
                    retData.add(sta);
                }
                // obj is retData itself, which also holds rows from any earlier parse on this
                // instance.
                dataMessage.obj = retData;
                bRet = true;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                Log.e(LogTAG, e.getMessage());
            }
        } else {
            dataMessage.arg1 = 1;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
		/* 根据传递进来的状态，来对应字段表中的来区分 */
        try {
            optData.put("roamstatus", roamstatus);
            optData.put("page", page);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }

}
