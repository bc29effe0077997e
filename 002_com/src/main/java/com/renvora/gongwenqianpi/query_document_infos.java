/*
 * Sends a document list query and turns the reply into single_gongwen_application records. The
 * public fields are the request filters, and PacketData copies them into optData under their keys.
 * ParsReturnData reads the reply's "result" array into retData and packs it into dataMessage, with
 * arg1 set to 0 on success or 1 on failure.
 */
package com.renvora.gongwenqianpi;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

//公文列表查询接口
public class query_document_infos extends WorkFlowJsonBase {
    public static String optString = "query_document_infos";

    public String app_id = "0";

    public String app_tcapid = "0";

    public String app_userid = "";

    public String app_workstep = "";

    public String app_worktarget = "";

    public String tcap_group = "1";

    public String gettype = "1";

    public String starttimestring = "";

    public String endtimestring = "";

    public String tasktitlestring = "";

    /**
     * retData is never cleared, so parsing a second reply with the same object appends to the
     * earlier records.
     */
    public ArrayList<single_gongwen_application> retData = new ArrayList<single_gongwen_application>();


    public query_document_infos() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // optJSONArray returns null when "result" is missing, so ja.length() throws, the
                // catch sets arg1 to 1, and dataMessage.obj stays unset.
                JSONArray ja = outJsonObject.optJSONArray("result");
                int i = ja.length();
                dataMessage.arg1 = 0;

                for (int j = 0; j < i; j++) {
                    single_gongwen_application sta = new single_gongwen_application();
                    sta.fromJson(ja.optJSONObject(j));
                    retData.add(sta);
                }

                dataMessage.obj = retData;
                bRet = true;
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                Log.e(LogTAG, ex.getMessage());
            }
        } else {
            // 发生了网络错误,网络获取失败,请检查网络状态
            dataMessage.arg1 = 1;
        }

        return bRet;
    }

    @Override
    public void PacketData() {

        try {
            optData.put("app_id", app_id);
            optData.put("app_tcapid", app_tcapid);
            optData.put("app_userid", app_userid);
            optData.put("app_workstep", app_workstep);
            optData.put("tcap_group", tcap_group);
            optData.put("app_worktarget", app_worktarget);
            optData.put("gettype", gettype);
            // Field names and keys differ here: starttimestring and endtimestring go out as
            // "starttime" and "endtime".
            optData.put("starttime", starttimestring);
            optData.put("endtime", endtimestring);
            optData.put("tasktitlestring", tasktitlestring);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }

    }

}
