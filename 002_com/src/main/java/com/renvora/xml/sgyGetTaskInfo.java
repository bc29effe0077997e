/*
 * Requests task records for taskid on behalf of the current user and parses each element of the
 * result array into a singleTaskInfo with fifteen fields. PacketData needs Const.curUserold to be
 * set, because it reads its id into both strUserId and the uid parameter. ParsReturnData returns
 * true only when at least one row was read and no key was missing, so an empty array also gives
 * false.
 */
package com.renvora.xml;

import android.util.Log;

import com.renvora.jngs.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取安全生产考核列表
 *
 */
public class sgyGetTaskInfo extends JsonBase {

    public static String optString = "GetTaskInfo";

    public ArrayList<singleTaskInfo> retRows = null;
    /**
     * Sent as the taskid parameter by PacketData.
     */
    public String taskid = "";
    public String tasknumber = "";
    public String task_source_id = "";
    public String task_special = "";
    public String task_content = "";
    public String task_create_ct = "";
    public String task_createor_id = "";
    public String task_status = "";
    public String task_finalreciever = "";
    public String task_creator_leader = "";
    public String task_creator_sleader = "";
    public String task_reject_remark = "";
    public String task_reback_remark = "";
    public String task_tabe_require = "";
    public String task_complete_date = "";
    public String class_sub_id = "";
    public String unit_name = "";
    public String unit_corperator = "";
    public String unit_address = "";
    public String moni_keshi_id = "";
    public String unit_reg_code = "";
    public String unit_company_code = "";
    public String unit_may_code = "";
    public String unit_phone_num = "";

    public sgyGetTaskInfo() {

        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleTaskInfo>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    // Every field is read with getString, so a row missing any of the fifteen keys
                    // throws and ends the loop. The server key names differ in three places: id
                    // fills taskid, task_name fills tasknumber and task_createor fills
                    // task_createor_id.
                    JSONObject js = jaArray.getJSONObject(index);
                    singleTaskInfo snInfo = new singleTaskInfo();

                    //隐患id
                    snInfo.taskid = js.getString("id");

                    //检查任务
                    snInfo.tasknumber = js.getString("task_name");

                    //任务来源
                    snInfo.task_source_id = js.getString("task_source_id");

                    //检查事项
                    snInfo.task_special = js.getString("task_special");

                    //检查内容
                    snInfo.task_content = js.getString("task_content");

                    //隐患下发时间
                    snInfo.task_create_ct = js.getString("task_create_ct");

                    //下发人
                    snInfo.task_createor_id = js.getString("task_createor");

                    //隐患状态
                    snInfo.task_status = js.getString("task_status");

                    //最终接受者
                    snInfo.task_finalreciever = js.getString("task_finalreciever");

                    //下发者领导
                    snInfo.task_creator_leader = js.getString("task_creator_leader");

                    //下发者副领导
                    snInfo.task_creator_sleader = js.getString("task_creator_sleader");

                    //退回理由
                    snInfo.task_reject_remark = js.getString("task_reject_remark");

                    //驳回理由
                    snInfo.task_reback_remark = js.getString("task_reback_remark");

                    //整改记录
                    snInfo.task_tabe_require = js.getString("task_tabe_require");

                    //整改日期
                    snInfo.task_complete_date = js.getString("task_complete_date");

                    retRows.add(snInfo);
                    // bRet is set per row, so it becomes true only after the first row is added;
                    // with an empty result it stays false.
                    bRet = true;
                }
                // An exception after some rows returns false, even with a partial list.
                return bRet;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
                // bRet is reset because earlier rows may have set it to true; rows already added
                // stay in retRows.
                bRet = false;
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {

        // This line is outside the try, so a null Const.curUserold throws out of PacketData
        // instead of being logged.
        this.strUserId = Const.curUserold.id;
        try {

            // The same id goes into strUserId and into the uid parameter, so both always match for
            // a request.
            optData.put("uid", Const.curUserold.id);
            optData.put("taskid", taskid);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
