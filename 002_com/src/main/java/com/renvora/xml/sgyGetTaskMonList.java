/*
 * Queries the server for the task monitoring list under the "GetMoniList" operation and turns the
 * reply into task records. Callers set the public filter fields and strCurrentPage before calling
 * PacketData, which copies them into the request. After the reply arrives, ParsReturnData reads
 * the "result" array into retRows and hands the list to a handler through dataMessage. retRows is
 * created once in the constructor and is only appended to, so reusing one instance for a second
 * query keeps the rows of both.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 任务监视和监控
 */
public class sgyGetTaskMonList extends JngsJsonBase {
    public static String optString = "GetMoniList";

    public String strCurrentPage;
    public String settasktype = "";
    public String keshiid= "";
    public String receiverid= "";
    public String registerid= "";
    public String taskstate = "";

    public String gerenrenwu = "";
    public ArrayList<singleTaskInfo> retRows = null;

    public sgyGetTaskMonList() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleTaskInfo>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // A new Message is built on every parse, so arg1 reflects only this reply: 0 after a
        // complete parse, 1 when any lookup throws.
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                // getJSONArray throws if "result" is missing or is not an array; control then goes
                // to the catch with arg1 = 1 and the method returns false.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");

                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleTaskInfo snInfo = new singleTaskInfo();
                        // Every key is read with getString, so a single missing key in any row
                        // ends the loop, and rows added before it stay in retRows.
                        snInfo.taskid = js.getString("id");
                        snInfo.tasknumber = js.getString("task_name");
                        snInfo.task_source_id = js.getString("task_source_id");
                        snInfo.task_special = js.getString("task_special");
                        snInfo.task_content = js.getString("task_content");
                        snInfo.task_create_ct = js.getString("task_create_ct");
                        snInfo.task_createor_id = js.getString("task_createor");
                        snInfo.task_status= js.getString("task_status");
                        snInfo.task_finalreciever= js.getString("task_finalreciever");
                        snInfo.task_creator_leader= js.getString("task_creator_leader");
                        snInfo.task_creator_sleader= js.getString("task_creator_sleader");
                        snInfo.task_reject_remark= js.getString("task_reject_remark");
                        snInfo.task_reback_remark= js.getString("task_reback_remark");
                        snInfo.task_tabe_require= js.getString("task_tabe_require");
                        snInfo.task_complete_date= js.getString("task_complete_date");
                        snInfo.create_id= js.getString("create_id");
                        snInfo.task_paifa= js.getString("task_creator_leader");
                        retRows.add(snInfo);
                    }
                    bRet = true;
                // When outJsonObject is null, arg1 keeps its default of 0 and obj stays null, so
                // only the false return value shows that nothing was parsed.
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception e) {
            dataMessage.arg1 = 1;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // The page string goes into the inherited currentPage field, not into optData.
            currentPage = strCurrentPage;
            optData.put("settasktype", settasktype);
            optData.put("keshiid", keshiid);
            optData.put("receiverid", receiverid);
            optData.put("registerid", registerid);
            optData.put("taskstate", taskstate);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
