/*
 * Fetches a page of workflow application records and turns the reply's "result" array into
 * ItemTousu objects. JsonBase.RunData calls PacketData to add filters to optData, posts the
 * request, and then calls ParsReturnData. ParsReturnData fills retData and builds the Message that
 * RunData hands to dataHandler: arg1 is 0 with the list in obj on success, 1 on failure, and arg2
 * echoes pageindex.
 */
package com.renvora.marketjgl;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetTousuTypess extends WorkFlowJsonBase {
    public static String optString = "get_workflow_applications_mr";//方法名

    public String app_id = "0";
    public String app_userid = "";
    public String app_workstep = "";
    public String app_worktargetgroup = "";
    public String app_worktarget = "";
    public String tcap_group = "1";
    public String uid = "";
    public int pageindex = 0;

    public GetTousuTypess() {
        super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }
    /**
     * retData is never cleared here, so parsing twice on one instance appends the second page
     * after the first.
     */
    public ArrayList<ItemTousu> retData = new ArrayList<ItemTousu>();
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray ja = outJsonObject.optJSONArray("result");
                // A reply without a "result" array leaves ja null, so length() throws and the
                // catch below reports arg1 = 1.
                int i, iCount = ja.length();
                ItemTousu sta;
                for (i = 0; i < iCount; i++) {
                    sta = new ItemTousu();
                    sta.fromJson(ja.optJSONObject(i));
                    retData.add(sta);
                }
                dataMessage.arg1 = 0;
                dataMessage.arg2 = pageindex;
                dataMessage.obj = retData;
                bRet = true;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.arg2 = pageindex;
                Log.e(LogTAG, e.getMessage());
            }
        }
        else{
            // arg2 keeps its default of 0 on this path, unlike the parse-failure path.
            dataMessage.arg1 = 1;
        }
        return bRet;
    }


    public void PacketData() {

        try {
            optData.put("app_workstep", app_workstep);
            // RunData puts strUserId under "uid" before calling PacketData, so this overwrites it
            // with the uid field, which is empty unless the caller sets it.
            optData.put("uid", uid);
            optData.put("app_worktargetgroup", app_worktargetgroup);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
