/*
 * Requests a type list for one parent id from the book type list endpoint and turns the JSON reply
 * into records for a screen's handler. PacketData puts only parentid into the request body; the
 * other public fields are not sent by this class. ParsReturnData then fills retData and prepares
 * dataMessage, whose arg1 is 0 on success and 1 on failure.
 */
package com.renvora.jngs.activity;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dangjian.all_single_dangjian_data;
import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_zcfg_typelist extends WorkFlowJsonBase {

    public static String optString = "get_zcfg_typelist";

    public String app_id = "0";
    public String app_tcapid = "0";
    public String app_userid = "";
    public String typeid = "";

    public String parentid = "";
    public String bookname = "";
    public String app_worktarget = "";
    public String tcap_group = "1";
    public int pageindex = 0;

    public ArrayList<all_single_dangjian_data> retData = new ArrayList<>();

    public get_zcfg_typelist() {
        // Passes the option name to the base class, then points the request at the book type list
        // endpoint.
        super(optString);
        interfaceUrl = Const.E_BOOKTYPELIST_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (this.outJsonObject != null)
        {
            try {
                // If the reply has no "result" array, ja is null and ja.length() throws; the catch
                // below turns that into a failure message.
                JSONArray ja = this.outJsonObject.optJSONArray("result");
                int i = ja.length();
                for (int j = 0; j < i; j++) {
                    all_single_dangjian_data sta = new all_single_dangjian_data();
                    sta.fromJson(ja.optJSONObject(j));
                    // Records are appended, so retData keeps entries from any earlier parse on the
                    // same instance.
                    retData.add(sta);
                }
                dataMessage.arg1 = 0;
                // arg2 carries pageindex on success and on a parse exception, but not when the
                // reply is null.
                dataMessage.arg2 = this.pageindex;
                dataMessage.obj = retData;
                return true;
            }
            catch (Exception e)
            {
                dataMessage.arg1 = 1;
                dataMessage.arg2 = this.pageindex;
                Log.e(LogTAG, e.getMessage());
            }
        }
        else
        {
            // A null reply leaves arg2 at its default of 0 and returns false.
            dataMessage.arg1 = 1;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("parentid", this.parentid);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
