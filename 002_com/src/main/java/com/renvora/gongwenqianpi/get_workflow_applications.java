/*
 * Sends the public filter fields as request parameters and turns each entry of the reply's
 * "result" array into a single_tcap_application kept in retData. PacketData copies every filter
 * into the inherited optData, mapping starttimestring and endtimestring onto the keys starttime
 * and endtime. ParsReturnData passes retData as dataMessage.obj with arg1 0, or sets arg1 1 when
 * there is no reply or the array cannot be read.
 */
package com.renvora.gongwenqianpi;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 获取流程申请列表
 */
public class get_workflow_applications extends WorkFlowJsonBase {
    public static String optString = "get_workflow_applications";

    public String app_id ="0";
    public String app_tcapid = "0";
    public String app_userid = "";
    public String app_workstep = "";
    public String app_worktarget = "";
    public String tcap_group = "1";
    /**
     开始时间和结束时间
     */
    public String starttimestring = "";
    public String endtimestring = "";
    //根据任务申请标题搜索
    public String tasktitlestring = "";

    public ArrayList<single_tcap_application> retData = new ArrayList<single_tcap_application>();
    public get_workflow_applications() {
        super(optString);
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray ja = outJsonObject.optJSONArray("result");
                // A missing or non-array "result" makes ja null and this call throw, giving arg1 1
                // with obj left null.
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
            // Empty-string filters are still put, so unset filters reach the server as keys with
            // empty values rather than being left out.
            optData.put("app_id", app_id);
            optData.put("app_tcapid",app_tcapid);
            optData.put("app_userid",app_userid);
            optData.put("app_workstep",app_workstep);
            optData.put("tcap_group",tcap_group);
            optData.put("app_worktarget",app_worktarget);
            //时间及标题搜索条件
            optData.put("starttime",starttimestring);
            optData.put("endtime",endtimestring);
            optData.put("tasktitlestring",tasktitlestring);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
