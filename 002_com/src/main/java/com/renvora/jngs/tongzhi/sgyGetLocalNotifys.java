/*
 * Sends the istatus, keshiid and searchname values set on the public fields and parses the
 * returned "result" array into singleLocalNotifyInfo rows. The constructor points the request at
 * the general JSON interface and captures the current user id. ParsReturnData appends one row per
 * element to retRows and publishes them through dataMessage with arg1 0, or publishes recvString
 * with arg1 1 on error.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 通知列表获取
 */
public class sgyGetLocalNotifys extends JngsJsonBase {

    public ArrayList<singleLocalNotifyInfo> retRows;
    public String retDatasString = "";
    public String keshiid ="";
    public String currentpage ="";
    public String searchname ="";
    public String istatus ="";

    public static String optString = "get_local_notify";

    public sgyGetLocalNotifys() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleLocalNotifyInfo>();
        // The user id is read once at construction, so an instance kept across a change of
        // logged-in user still carries the earlier id.
        strUserId = Const.curUserInfo.UserId;
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject json = outJsonObject;
        try {
            if (json != null) {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleLocalNotifyInfo snInfo = new singleLocalNotifyInfo();
                    // optString returns an empty string for an absent key, so a missing field does
                    // not abort parsing the way it does in the getString-based parsers.
                    snInfo.id = js.optString("id");
                    snInfo.name = js.optString("name");
                    snInfo.navtitle = js.optString("navtitle");
                    snInfo.postdate = js.optString("postdate");
                    // The response key "isread" is stored in hasread.
                    snInfo.hasread = js.optString("isread");
                    snInfo.readcount = js.optString("readcount");
                    snInfo.postuserid = js.optString("postuserid");
                    snInfo.fenlei_name = js.optString("fenlei_name");
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception exp) {
            // Failure leaves bRet false, and rows added before the error remain in retRows.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, exp.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try{


            // currentpage is set on the instance but not sent, because only these three fields go
            // into optData.
            optData.put("istatus", istatus);
            optData.put("keshiid", keshiid);
            optData.put("searchname", searchname);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
