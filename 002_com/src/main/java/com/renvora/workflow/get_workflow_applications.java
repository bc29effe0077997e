/*
 * Fetches a list of workflow applications through the WorkFlowJsonBase request cycle: PacketData
 * copies the public filter fields into optData, and ParsReturnData turns the reply's "result"
 * array into single_tcap_application objects appended to retData. The outcome goes back in
 * dataMessage: arg1 is 0 on success and 1 on failure, arg2 echoes pageindex, and obj points at
 * retData. pageindex itself is not written into optData; it only comes back in arg2.
 */
package com.renvora.workflow;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_workflow_applications extends WorkFlowJsonBase {

    public static String optString = "get_workflow_applications_mr";

    public String app_id = "0";
    public String app_tcapid="0";
    public String app_userid="";
    public String app_workstep ="";
    public String app_worktarget ="";
    public String tcap_group="1";//教表分组
    public int pageindex =0;
    public String starttimestring="";
    public String endtimestring="";
    public String tasktitlestring="";

    /**
     * Never cleared here, so parsing a second reply on the same instance appends to the rows of
     * the first.
     */
    public ArrayList<single_tcap_application> retData = new ArrayList<single_tcap_application>();

    public get_workflow_applications() {
        super(optString);
    } // end of 构造方法get_workflow_applications

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (null != outJsonObject) {
            try {

                // optJSONArray gives null when "result" is missing or not an array; the length
                // call then throws, and the catch reports arg1 = 1.
                JSONArray ja=outJsonObject.optJSONArray("result");
                

                int i=ja.length();
                for(int j=0;j<i;++j){
                	single_tcap_application sta=new single_tcap_application();
                	sta.fromJson(ja.optJSONObject(j));
                	this.retData.add(sta);
                }

                bRet = true;
                dataMessage.arg1 = 0;  //0 成功，1 失败
                dataMessage.arg2=pageindex;
                dataMessage.obj = this.retData;
            } catch (Exception ex) { //解析错误
                dataMessage.arg1 = 1;  //0 成功，1 失败
                dataMessage.arg2=pageindex;
                Log.e(LogTAG, ex.getMessage());
            }
        } else {
            // With no reply at all, arg2 keeps the Message default of 0 instead of pageindex.
            dataMessage.arg1 = 1;  //0 成功，1 失败
        }

        return bRet;
    } // end of ParsReturnData()

    @Override
    public void PacketData() {
        try {

            optData.put("app_id", this.app_id);

            optData.put("app_tcapid", this.app_tcapid);
            optData.put("app_userid", this.app_userid);
            optData.put("app_workstep", this.app_workstep);
            optData.put("tcap_group", this.tcap_group);
            optData.put("app_worktarget", this.app_worktarget);
            // The three filter strings go out under the keys starttime, endtime and
            // tasktitlestring, and their empty defaults are sent as empty strings.
            optData.put("starttime", this.starttimestring);
            optData.put("endtime", this.endtimestring);
            optData.put("tasktitlestring", this.tasktitlestring);
            

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }




} // end of get_workflow_applications
